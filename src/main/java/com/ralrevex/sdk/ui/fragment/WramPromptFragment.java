/*
 * Inflates the prompt layout, which is looked up by name at run time, and wires up the view tagged
 * "agree". A tap first stores the agreement flag through JtUtil. It then swaps this fragment for
 * MainFragment in the container it sits in.
 */
package com.ralrevex.sdk.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrevex.sdk.util.JtUtil;
import com.ralrevex.sdk.util.ResourceUtil;

/**
 * Asks the user to agree to the user agreement; agreeing records it and opens the main screen
 * in the same container.
 */
public class WramPromptFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getIdentifier gives 0 when no layout has this name, and inflating 0 fails.
        int layoutId = ResourceUtil.getLayoutId(getActivity(), "jt_sdk_wram_prompt_fragment");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(layoutId, container, false);
        view.findViewWithTag("agree").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before the swap, so any later read sees the agreement as
                // given.
                JtUtil.setArgeeInfo(getActivity());
                // commit runs asynchronously, which is why the test calls
                // executePendingTransactions before checking.
                getFragmentManager().beginTransaction().replace(getId(), new MainFragment()).commit();
            }
        });
        return view;
    }
}
