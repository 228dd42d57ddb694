/*
 * Drives the splash screen's agreement dialog against the per-test backend. launch() starts the
 * launcher activity and waits until the dialog shows or a next screen is queued, and each test
 * then acts on that result. The links in the agreement open web pages whose addresses come from
 * the backend's settings. Agreeing stores a flag in the FileCache, which cached() reads, so a
 * later launch skips the dialog; exiting leaves the flag unset.
 */
package com.raltevex.abroad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.raltevex.abroad.utils.FileCache;
import com.raltevex.abroad.utils.ShowMessagDialog;
import com.raltevex.abroad.views.activity.MainActivity;
import com.raltevex.abroad.views.activity.SplashActivity;
import com.raltevex.abroad.views.activity.user.LoginActivity;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.widget.ProgressNewWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first start, its agreement dialog, and the start after it. */
public class StartJobsTest extends AppTestCase {

    /** Launches what the launcher launches and waits for the agreement dialog or the next screen. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails early if the manifest's launcher is not SplashActivity, since every test here
        // drives that screen.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Either outcome ends the wait: the dialog showing on a first start, or a queued next
        // activity when the dialog is skipped, as on the second launch and in the test without the
        // privacy setting.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowMessagDialog && ShadowDialog.getLatestDialog().isShowing()
                || shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    private static String cached(String key) {
        return FileCache.get(RuntimeEnvironment.getApplication()).getAsString(key);
    }

    @Test
    public void agreementLinksOpenTheirPagesAndAgreeOpensLoginOnce() {
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(splash).containsAll(List.of("《注册协议》", "《隐私协议》", "《出入境行业诚信公约》", "同意", "退出")));
        int[] links = {R.id.tv_show_msg, R.id.tv_show_msg_yszc, R.id.tv_show_msg_yhgy};
        String[] titles = {"注册协议", "隐私协议", "出入境行业诚信公约"};
        String[] keys = {"Protocol", "PrivateInfo", "Yue"};
        for (int i = 0; i < links.length; i++) {
            dialog.findViewById(links[i]).performClick();
            // getNextStartedActivity removes the intent from Robolectric's queue, so each pass of
            // the loop checks only the page its own click opened.
            Intent web = shadowOf(splash).getNextStartedActivity();
            assertEquals(SysetmWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("title"));
            // links, titles and keys are parallel arrays, and the expected url is read from the
            // backend's settings under keys[i].
            assertEquals(Backend.data().getAsJsonObject("settings").get(keys[i]).getAsString(), web.getStringExtra("url"));
            Activity page = Robolectric.buildActivity(SysetmWebActivity.class, web).setup().get();
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tv_pagetitle)).getText().toString());
            ProgressNewWebView view = page.findViewById(R.id.wv_webView);
            assertEquals(web.getStringExtra("url"), shadowOf(view.getmWebView()).getLastLoadedUrl());
        }
        // Opening the three pages leaves the agreement dialog open.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.sure_btn).performClick();
        assertEquals("YES", cached("SHOW_MESSAGE"));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The count of shown dialogs is taken before the second launch, so the check after it
        // proves that no new dialog appeared once the flag was cached.
        int shown = ShadowDialog.getShownDialogs().size();
        Activity again = launch();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void agreeWithACachedUserOpensMain() {
        loginAs("token-13800000000");
        Activity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutThePrivacyAgreementTheStartGoesOn() {
        // Removing the privacy setting from the backend's data makes the start go straight to
        // login, with no click on any dialog.
        Backend.data().getAsJsonObject("settings").remove("PrivateInfo");
        Activity splash = launch();
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitClosesTheApp() {
        Activity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.out_btn).performClick();
        // The main looper is advanced 300 ms after the click, so posted or delayed close steps
        // have run before the checks.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Exiting must not record agreement, so the next start would ask again.
        assertNull(cached("SHOW_MESSAGE"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
