/*
 * An Android activity that shows one SDK screen, chosen by the integer "startType" extra of the
 * Intent that launched it. onCreate inflates a layout looked up by name and finds a FrameLayout
 * tagged "content". It then calls one helper for the given startType. Each helper creates a
 * fragment, usually with an argument Bundle, and puts it into that container with a single replace
 * transaction. The startType is kept in a field so the binding and password helpers can forward
 * it. A value that matches no branch leaves the container empty.
 */
package com.ralrevex.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ralrevex.sdk.ui.fragment.AntiAddictionFragment;
import com.ralrevex.sdk.ui.fragment.BindIdCardFragment;
import com.ralrevex.sdk.ui.fragment.BindMobileFragment;
import com.ralrevex.sdk.ui.fragment.ChangePasswordFragment;
import com.ralrevex.sdk.ui.fragment.LoginSuccessFragment;
import com.ralrevex.sdk.ui.fragment.MainFragment;
import com.ralrevex.sdk.ui.fragment.SetPasswordFragment;
import com.ralrevex.sdk.ui.fragment.SetSpFragment;
import com.ralrevex.sdk.ui.fragment.UpdateAccountFragment;
import com.ralrevex.sdk.ui.fragment.UserArgeementFragment;
import com.ralrevex.sdk.ui.fragment.WramPromptFragment;
import com.ralrevex.sdk.util.JtUtil;
import com.ralrevex.sdk.util.ResourceUtil;

public class JtGameActivity extends FragmentActivity {
    /**
     * Read once in onCreate, and 0 when the extra is absent. doBindMoblie, doChangePassword,
     * doBindIdCard and doSetSp copy it into their Bundle under "type".
     */
    private int startType;
    /**
     * Container whose id is the target of every replace. onCreate assigns it before dispatching,
     * so the helpers can rely on it being set.
     */
    private FrameLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView; Android throws if content was
        // already added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so input fields in the
        // hosted fragments stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The layout id is resolved from its name through ResourceUtil instead of a compiled R
        // constant.
        int layoutId = ResourceUtil.getLayoutId(this, "jt_sdk_main_activity");
        View rootLayout = LayoutInflater.from(this).inflate(layoutId, null);
        // The container is located by tag, not id; findViewWithTag returns null when no view
        // carries "content", and the helpers' getId calls would then fail.
        contentLayout = (FrameLayout) rootLayout.findViewWithTag("content");
        setContentView(rootLayout);

        Intent intent = getIntent();
        // savedInstanceState is not checked, so on recreation this dispatch runs again and the new
        // fragment replaces any the manager restored.
        startType = intent.getIntExtra("startType", 0);
        // Example: startType 11001 skips every branch up to the 11001/11002 test and calls
        // doUpdateAccount(11001), whose Bundle then carries type=11001. A value such as 3 matches
        // no branch and nothing is shown.
        if (startType == 0) {
            doMainFragment();
        }else if(startType == 1){
            doBindMoblie();
        }else if(startType == 2){
            doChangePassword();
        }else if(startType == 1004){
            doBindIdCard();
        }else if(startType == 11001 || startType == 11002){
            doUpdateAccount(startType);
        }else if(startType == 100){
            doUpdateAccount(startType);
        }else if(startType == 4){
            doSetSp();
        }else if(startType == 5 || startType == 6){
            doUpdateAccount(startType);
        }else if(startType == 10){
            doSetPassword();
        }else if(startType == 8){
            doAntiAddiction();
        }else if(startType == 9){
            doLoginSuccessWelcome();
        }else if(startType == 7){
            // For startType 7 a second extra is read; if "showUrl" is missing, getStringExtra
            // returns null and null is passed on.
            String showUrl = intent.getStringExtra("showUrl");
            doUserArgeement(showUrl);
        }
    }

    /**
     * Puts the fixed value 10 under the key "startType", whereas the binding helpers use the key
     * "type".
     */
    private void doSetPassword() {
        FragmentManager myFragmentManager = getSupportFragmentManager();
        FragmentTransaction myFragmentTransaction = myFragmentManager.beginTransaction();
        SetPasswordFragment setPwdFragment = new SetPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("startType",10);
        setPwdFragment.setArguments(bundle);
        myFragmentTransaction.replace(contentLayout.getId(),setPwdFragment);
        // commit only schedules the transaction; the fragment is attached later when the main
        // thread runs it.
        myFragmentTransaction.commit();
    }

    private void doLoginSuccessWelcome() {
        FragmentManager myFragmentManager = getSupportFragmentManager();
        FragmentTransaction myFragmentTransaction = myFragmentManager.beginTransaction();
        LoginSuccessFragment loginSuccessFragment = new LoginSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("startType",9);
        loginSuccessFragment.setArguments(bundle);
        myFragmentTransaction.replace(contentLayout.getId(),loginSuccessFragment);
        myFragmentTransaction.commit();
    }

    /**
     * Passes showUrl through unchanged, possibly null, together with a fixed startType of 7.
     */
    private void doUserArgeement(String showUrl) {

        FragmentManager myFragmentManager = getSupportFragmentManager();
        FragmentTransaction myFragmentTransaction = myFragmentManager.beginTransaction();
        UserArgeementFragment userArgeementFragment = new UserArgeementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("showUrl",showUrl);
        bundle.putInt("startType",7);
        userArgeementFragment.setArguments(bundle);
        myFragmentTransaction.replace(contentLayout.getId(),userArgeementFragment);
        myFragmentTransaction.commit();
    }

    private void doAntiAddiction() {
        FragmentManager myFragmentManager = getSupportFragmentManager();
        FragmentTransaction myFragmentTransaction = myFragmentManager.beginTransaction();
        AntiAddictionFragment antiAddictionFragment = new AntiAddictionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("startType",8);
        antiAddictionFragment.setArguments(bundle);
        myFragmentTransaction.replace(contentLayout.getId(),antiAddictionFragment);
        myFragmentTransaction.commit();
    }

    /**
     * Chooses the screen from JtUtil.getArgeeInfo: true shows MainFragment, false shows
     * WramPromptFragment. Neither fragment receives an argument Bundle.
     */
    private void doMainFragment() {
        FragmentManager myFragmentManager = getSupportFragmentManager();
        FragmentTransaction myFragmentTransaction = myFragmentManager.beginTransaction();
        if (JtUtil.getArgeeInfo(this)) {
            MainFragment mainFragment = new MainFragment();
            myFragmentTransaction.replace(contentLayout.getId(), mainFragment);
            myFragmentTransaction.commit();
        }else {
            WramPromptFragment wramPromptFragment = new WramPromptFragment();
            myFragmentTransaction.replace(contentLayout.getId(), wramPromptFragment);
            myFragmentTransaction.commit();
        }
    }


    /**
     * Only startType 1004 reaches this helper, so "type" is always 1004 here.
     */
    private void doBindIdCard() {
        FragmentManager myFragmentManager = getSupportFragmentManager();
        FragmentTransaction myFragmentTransaction = myFragmentManager.beginTransaction();
        BindIdCardFragment bindIdCardFragment = new BindIdCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",startType);
        bindIdCardFragment.setArguments(bundle);
        myFragmentTransaction.replace(contentLayout.getId(),bindIdCardFragment);
        myFragmentTransaction.commit();
    }
    /**
     * Reached only for startType 4, which becomes the "type" argument.
     */
    private void doSetSp() {
        FragmentManager myFragmentManager = getSupportFragmentManager();
        FragmentTransaction myFragmentTransaction = myFragmentManager.beginTransaction();
        SetSpFragment setSpFragment = new SetSpFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",startType);
        setSpFragment.setArguments(bundle);
        myFragmentTransaction.replace(contentLayout.getId(),setSpFragment);
        myFragmentTransaction.commit();
    }

    /**
     * Reached only for startType 2, so the fragment receives type=2.
     */
    private void doChangePassword() {
        FragmentManager myFragmentManager = getSupportFragmentManager();
        FragmentTransaction myFragmentTransaction = myFragmentManager.beginTransaction();
        ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",startType);
        changePasswordFragment.setArguments(bundle);
        myFragmentTransaction.replace(contentLayout.getId(),changePasswordFragment);
        myFragmentTransaction.commit();
    }

    /**
     * Takes the type as a parameter because five different startType values share this screen.
     */
    private void doUpdateAccount(int type) {
        FragmentManager myFragmentManager = getSupportFragmentManager();
        FragmentTransaction myFragmentTransaction = myFragmentManager.beginTransaction();
        UpdateAccountFragment updateAccountFragment = new UpdateAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        updateAccountFragment.setArguments(bundle);
        myFragmentTransaction.replace(contentLayout.getId(),updateAccountFragment);
        myFragmentTransaction.commit();
    }

    /**
     * Reached only for startType 1; the fragment receives type=1 from the field.
     */
    private void doBindMoblie() {
        FragmentManager myFragmentManager = getSupportFragmentManager();
        FragmentTransaction myFragmentTransaction = myFragmentManager.beginTransaction();
        BindMobileFragment bindMobileFragment = new BindMobileFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",startType);
        bindMobileFragment.setArguments(bundle);
        myFragmentTransaction.replace(contentLayout.getId(),bindMobileFragment);
        myFragmentTransaction.commit();
    }

}
