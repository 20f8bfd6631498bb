/*
 * Launches JtGameActivity under Robolectric with different startType extras. Each test then checks
 * which fragment ends up in the view tagged "content" and what argument that fragment carries.
 * Other tests cover the agreement prompt and how the WebView URL is loaded.
 */
package com.ralrevex.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JtGameActivityTest {

    private JtGameActivity start(Intent intent) {
        // setup() takes the activity through create, start and resume, so fragment transactions
        // committed while starting have already run.
        return Robolectric.buildActivity(JtGameActivity.class, intent).setup().get();
    }

    private Fragment shown(JtGameActivity activity) {
        // The container is found by its tag, and the fragment is then looked up by that view's ID;
        // the result is null when nothing was added.
        View content = activity.getWindow().getDecorView().findViewWithTag("content");
        return activity.getSupportFragmentManager().findFragmentById(content.getId());
    }

    private Fragment shown(int startType) {
        return shown(start(new Intent().putExtra("startType", startType)));
    }

    /**
     * The start type must come back unchanged under the given key, which is "type" for some
     * fragments and "startType" for others.
     */
    private void assertShows(int startType, Class<?> fragmentClass, String key) {
        Fragment fragment = shown(startType);
        assertEquals(fragmentClass, fragment.getClass());
        assertEquals(startType, fragment.getArguments().getInt(key));
    }

    @Test
    public void bindMobile() {
        assertShows(1, BindMobileFragment.class, "type");
    }

    @Test
    public void changePassword() {
        assertShows(2, ChangePasswordFragment.class, "type");
    }

    @Test
    public void bindIdCard() {
        assertShows(1004, BindIdCardFragment.class, "type");
    }

    @Test
    public void setSp() {
        assertShows(4, SetSpFragment.class, "type");
    }

    @Test
    public void updateAccountForEachOfItsBranches() {
        // Three different start types all lead to the same fragment, and each keeps its own value.
        assertShows(11002, UpdateAccountFragment.class, "type");
        assertShows(100, UpdateAccountFragment.class, "type");
        assertShows(5, UpdateAccountFragment.class, "type");
    }

    @Test
    public void setPassword() {
        // From here on the value is expected under "startType" instead of "type".
        assertShows(10, SetPasswordFragment.class, "startType");
    }

    @Test
    public void antiAddiction() {
        assertShows(8, AntiAddictionFragment.class, "startType");
    }

    @Test
    public void loginSuccess() {
        assertShows(9, LoginSuccessFragment.class, "startType");
    }

    @Test
    public void unmatchedStartTypeLeavesTheContainerEmpty() {
        // Start type 3 matches no fragment, so the container must have neither a fragment nor any
        // child view.
        JtGameActivity activity = start(new Intent().putExtra("startType", 3));
        assertNull(shown(activity));
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewWithTag("content");
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void agreeingOnThePromptLeadsToTheMainScreen() {
        // With no startType and no stored agreement, since each Robolectric test starts with fresh
        // preferences, the prompt appears.
        JtGameActivity activity = start(new Intent());
        assertEquals(WramPromptFragment.class, shown(activity).getClass());
        activity.getWindow().getDecorView().findViewWithTag("agree").performClick();
        // The click's replace was only committed, so it is forced to run before the check.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(MainFragment.class, shown(activity).getClass());
        // A second launch in the same test reads the stored flag and skips the prompt.
        assertEquals(MainFragment.class, shown(start(new Intent())).getClass());
    }

    @Test
    public void userAgreementLoadsShowUrl() {
        Intent intent = new Intent().putExtra("startType", 7).putExtra("showUrl", "https://agreement.test/terms");
        Fragment fragment = shown(start(intent));
        assertEquals(UserArgeementFragment.class, fragment.getClass());
        // The WebView is taken as the first child of the fragment's root view.
        WebView webView = (WebView) ((ViewGroup) fragment.getView()).getChildAt(0);
        // Robolectric's shadow records the last URL passed to loadUrl.
        assertEquals("https://agreement.test/terms", shadowOf(webView).getLastLoadedUrl());
        Fragment blank = shown(7);
        // Without showUrl, loadUrl is never called, so no URL is recorded.
        assertNull(shadowOf((WebView) ((ViewGroup) blank.getView()).getChildAt(0)).getLastLoadedUrl());
    }
}
