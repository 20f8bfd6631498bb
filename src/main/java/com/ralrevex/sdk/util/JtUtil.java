/*
 * Holds one boolean under "argee" in the private preferences file "jt_sdk". The only writer sets
 * it to true, so once set it stays true.
 */
package com.ralrevex.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps whether the user agreed to the user agreement in the app's SharedPreferences.
 */
public class JtUtil {
    private static final String ARGEE_KEY = "argee";

    /**
     * Android caches preferences per file name, so both methods work on the same instance.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("jt_sdk", Context.MODE_PRIVATE);
    }

    /** False until setArgeeInfo has recorded the agreement. */
    public static boolean getArgeeInfo(Context context) {
        return getPreferences(context).getBoolean(ARGEE_KEY, false);
    }

    public static void setArgeeInfo(Context context) {
        // apply updates the in-memory copy at once and writes to disk later, so an immediate
        // getArgeeInfo already returns true.
        getPreferences(context).edit().putBoolean(ARGEE_KEY, true).apply();
    }
}
