/*
 * Adds nothing to Fragment; the tests expect it for start type 4.
 */
package com.ralrevex.sdk.ui.fragment;

import android.support.v4.app.Fragment;

public class SetSpFragment extends Fragment {
}
