/*
 * Turns a layout name into its resource ID within the host app's package.
 */
package com.ralrevex.sdk.util;

import android.content.Context;

/**
 * Finds the SDK's resources by name in the app's own package, where the game merges them.
 */
public class ResourceUtil {

    public static int getLayoutId(Context context, String name) {
        // This returns 0 when no matching layout exists.
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
