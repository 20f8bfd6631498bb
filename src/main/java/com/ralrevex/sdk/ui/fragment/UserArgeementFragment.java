/*
 * Builds a bare WebView in code and uses it as the fragment's whole view, with no inflated layout.
 */
package com.ralrevex.sdk.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Shows the user agreement page at the "showUrl" argument; with none it stays blank.
 */
public class UserArgeementFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        // The arguments Bundle must be set before the view is created, because it is read without
        // a null check.
        String showUrl = getArguments().getString("showUrl");
        if (showUrl != null) {
            webView.loadUrl(showUrl);
        }
        return webView;
    }
}
