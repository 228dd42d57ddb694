/*
 * Robolectric tests of the account flows: logging in, registering, resetting and changing
 * passwords, setting a pay password, changing the phone number, deleting the account, the settings
 * pages, the update check, feedback and the handling of a 401 reply. Each test builds a screen
 * directly or through the shared login and start helpers, types into fields, clicks, and checks
 * toasts, started intents and Backend records. The cached user from UserDataUtil shows whether the
 * app counts as logged in. Verification codes go through code(), which must run after the account
 * field is filled, since the code is requested for that account.
 */
package com.raltevex.abroad.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raltevex.abroad.AppTestCase;
import com.raltevex.abroad.R;
import com.raltevex.abroad.StartJobsTest;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.MainActivity;
import com.raltevex.abroad.views.activity.mine.MySugggestionActivity;
import com.raltevex.abroad.views.activity.setting.HomeUpdateTelActivity;
import com.raltevex.abroad.views.activity.setting.SettingMainActivity;
import com.raltevex.abroad.views.activity.user.ClearUserActivity;
import com.raltevex.abroad.views.activity.user.ForgetPasswordActivity;
import com.raltevex.abroad.views.activity.user.LoginActivity;
import com.raltevex.abroad.views.activity.user.PayPasswordSMSActivity;
import com.raltevex.abroad.views.activity.user.RegistActivity;
import com.raltevex.abroad.views.activity.user.UpadtePasswordActivity;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.widget.ProgressNewWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2-12: log in, register, passwords, phone, account, agreements, update, feedback. */
public class AccountJobsTest extends AppTestCase {
    /**
     * Token of the account whose record has Id "1", which several tests read back with user("1").
     */
    private static final String TOKEN = "token-13800000000";

    private static <T extends Activity> T open(Intent intent, Class<T> c) {
        // setup() takes the activity through create, start and resume, so views and first requests
        // are running on return.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> c) {
        // Builds a plain explicit intent from the application context for screens that need no
        // extras.
        return open(new Intent(RuntimeEnvironment.getApplication(), c), c);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the next screen the activity starts and returns it. */
    private static Intent next(Activity a) {
        // Starts often follow an asynchronous reply, so this polls with peek first; the returned
        // intent is consumed and cannot be fetched again.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> c, Intent intent) {
        assertEquals(c.getName(), intent.getComponent().getClassName());
    }

    /** Requests a code with the button and types the one the replacement made for the account. */
    private static void code(Activity a, String account) {
        // Clicking get-code makes the backend create a code; the loop waits until it is there,
        // then types exactly that code.
        click(a, R.id.bt_get_verify);
        waitFor(() -> Backend.code(account) != null);
        type(a, R.id.et_forget_verify, Backend.code(account));
    }

    private static JsonObject user(String id) {
        return Backend.find("users", "Id", id);
    }

    private static UserPro cachedUser() {
        return UserDataUtil.getUser(RuntimeEnvironment.getApplication());
    }

    /** The seeded user, after the start has fetched the settings, in Settings. */
    private static SettingMainActivity settings() {
        // Logs in and runs the start flow before Settings is built directly, so settings from the
        // backend are already fetched.
        loginAs(TOKEN);
        StartJobsTest.launch();
        return open(SettingMainActivity.class);
    }

    // ---- log in ----

    /** Fills the login form, ticks the agreement and submits. */
    private static Activity logIn(String account, String password) {
        // Returns the login screen so the caller can check its toast or the screen it starts next.
        Activity login = open(LoginActivity.class);
        type(login, R.id.login_user_name, account);
        type(login, R.id.login_user_pwd, password);
        click(login, R.id.ck_user_xy);
        click(login, R.id.login_user_btn);
        return login;
    }

    @Test
    public void logInShowsTheServersMessageThenCachesTheUserAndOpensMain() {
        Activity login = logIn("li.na@example.com", "654321");
        // A wrong password shows the server's own message and starts nothing.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        // The same screen is reused; only the password is retyped and the agreement stays ticked.
        type(login, R.id.login_user_pwd, "123456");
        click(login, R.id.login_user_btn);
        assertOpens(MainActivity.class, next(login));
        assertEquals("token-li.na@example.com", cachedUser().getToken());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginFormNeedsAccountPasswordAndTick() {
        Activity login = open(LoginActivity.class);
        click(login, R.id.login_user_btn);
        assertEquals("请输入手机号或邮箱", toast());
        type(login, R.id.login_user_name, "13800000000");
        click(login, R.id.login_user_btn);
        assertEquals("请输入登录密码", toast());
        type(login, R.id.login_user_pwd, "123456");
        click(login, R.id.login_user_btn);
        assertEquals("请勾选用户协议和隐私协议", toast());
        // Idling the main looper runs any posted work, so a delayed start would already show up in
        // the next check.
        shadowOf(login.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(cachedUser());
    }

    // ---- register ----

    private static Activity register() {
        Activity login = open(LoginActivity.class);
        click(login, R.id.tv_reg);
        // Register is started for a result with request code 200, so the login screen can act when
        // it returns.
        ShadowActivity.IntentForResult reg = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(200, reg.requestCode);
        Activity regist = open(reg.intent, RegistActivity.class);
        TextView spinner = regist.findViewById(R.id.nice_spinner);
        // The country spinner is shown only after its list has loaded.
        waitFor(() -> spinner.getVisibility() == View.VISIBLE);
        return regist;
    }

    @Test
    public void registerStoresTheAccountAndReturnsToLogin() {
        Activity regist = register();
        regist.findViewById(R.id.nice_spinner).performClick();
        // Item 3 of the country list is the one with code 61, which is stored with the code
        // request.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(3);
        assertEquals("澳大利亚+61", ((TextView) regist.findViewById(R.id.nice_spinner)).getText().toString());
        type(regist, R.id.et_forget_phonenum, "0412345678");
        // The account-type option clicked here is stored as UserType 3.
        click(regist, R.id.tv_company_user);
        code(regist, "0412345678");
        assertEquals("61", Backend.find("codes", "Target", "0412345678").get("CountryCode").getAsString());
        type(regist, R.id.et_forget_newpsw, "abc123");
        click(regist, R.id.ck_user_xy);
        click(regist, R.id.ck_user_gy);
        click(regist, R.id.bt_forget_confirm);
        waitFor(regist::isFinishing);
        assertEquals("注册成功", toast());
        JsonObject u = Backend.find("users", "Mobile", "0412345678");
        assertEquals("abc123", u.get("Password").getAsString());
        assertEquals(3, u.get("UserType").getAsInt());
    }

    @Test
    public void registerFormChecksPasswordTicksAndCode() {
        Activity regist = register();
        type(regist, R.id.et_forget_phonenum, "13700000000");
        type(regist, R.id.et_forget_verify, "000000");
        type(regist, R.id.et_forget_newpsw, "12345");
        click(regist, R.id.bt_forget_confirm);
        assertEquals("请输入6位以上的密码", toast());
        type(regist, R.id.et_forget_newpsw, "123456");
        click(regist, R.id.bt_forget_confirm);
        assertEquals("请勾选用户协议", toast());
        click(regist, R.id.ck_user_xy);
        click(regist, R.id.bt_forget_confirm);
        assertEquals("请勾选出入境行业诚信公约", toast());
        click(regist, R.id.ck_user_gy);
        click(regist, R.id.bt_forget_confirm);
        waitFor(() -> "验证码错误".equals(toast()));
        // A rejected code leaves no account behind.
        assertNull(Backend.find("users", "Mobile", "13700000000"));
    }

    // ---- forgotten password ----

    @Test
    public void forgottenPasswordIsResetWithACode() {
        Activity login = open(LoginActivity.class);
        click(login, R.id.login_modify_pwd);
        Activity forget = open(shadowOf(login).getNextStartedActivity(), ForgetPasswordActivity.class);
        // the keyboard's trailing spaces are trimmed from the account and both passwords alike
        type(forget, R.id.login_user_name, "13800000000 ");
        // The code is requested for the account without the space, so the backend keys it on the
        // trimmed value.
        code(forget, "13800000000");
        type(forget, R.id.et_forget_newpsw, "abcdef ");
        type(forget, R.id.et_forget_newpsw1, "abcdef ");
        click(forget, R.id.bt_forget_confirm);
        waitFor(forget::isFinishing);
        assertEquals("密码找回成功", toast());
        assertEquals("abcdef", user("1").get("Password").getAsString());
    }

    // ---- log out, from Mine -> Settings ----

    @Test
    public void logOutFromSettingsClearsTheUserAndOpensLogin() {
        loginAs(TOKEN);
        Activity splash = StartJobsTest.launch();
        // Here the start shows a dialog; confirming it lets the splash start the main screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        Activity main = open(shadowOf(splash).getNextStartedActivity(), MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bviv_bar)).setSelectedItemId(R.id.menu_item_five);
        click(main, R.id.tv_setting);
        Activity settings = open(next(main), SettingMainActivity.class);
        click(settings, R.id.lly_exit);
        // The latest dialog is the exit confirmation opened by the click above.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(settings).contains("确认退出应用?"));
        confirm.findViewById(R.id.sure_btn).performClick();
        assertOpens(LoginActivity.class, next(settings));
        assertNull(cachedUser());
        assertTrue(settings.isFinishing());
        // Both Settings and the main screen finish, so the login screen is left alone.
        assertTrue(main.isFinishing());
    }

    // ---- login password ----

    @Test
    public void changeLoginPasswordWithACodeLogsOut() {
        loginAs(TOKEN);
        Activity a = open(UpadtePasswordActivity.class);
        // The phone field is filled from the cached user, not typed.
        assertEquals("13800000000", ((TextView) a.findViewById(R.id.tv_tel)).getText().toString());
        code(a, "13800000000");
        type(a, R.id.et_forget_newpsw, "newpw1 ");
        type(a, R.id.et_forget_newpsw1, "newpw1 ");
        click(a, R.id.bt_forget_confirm);
        assertOpens(LoginActivity.class, next(a));
        assertNull(cachedUser());
        assertEquals("newpw1", user("1").get("Password").getAsString());
        // The backend drops the account's token when the password changes, so the old session
        // ends.
        assertNull(user("1").get("Token"));
    }

    // ---- pay password ----

    @Test
    public void payPasswordIsSetWithACode() {
        loginAs(TOKEN);
        Activity a = open(PayPasswordSMSActivity.class);
        assertEquals("我们将发送验证码到你的手机13800000000", ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        code(a, "13800000000");
        type(a, R.id.pswView, "654321");
        click(a, R.id.bt_forget_confirm);
        waitFor(a::isFinishing);
        assertEquals("支付密码设置成功", toast());
        assertEquals("654321", user("1").get("PayPassword").getAsString());
    }

    // ---- phone number ----

    @Test
    public void changePhoneNumberChecksItThenLogsOut() {
        loginAs(TOKEN);
        Activity a = open(HomeUpdateTelActivity.class);
        // A number starting with 2 is refused on the device; the toast is read at once without
        // waiting for a reply.
        type(a, R.id.et_forget_phonenum, "23700000001");
        click(a, R.id.bt_get_verify);
        assertEquals("手机号无效，请重新输入", toast());
        type(a, R.id.et_forget_phonenum, "13700000001");
        code(a, "13700000001");
        click(a, R.id.bt_forget_confirm);
        assertOpens(LoginActivity.class, next(a));
        assertEquals("13700000001", user("1").get("Mobile").getAsString());
        assertNull(cachedUser());
    }

    // ---- delete the account ----

    @Test
    public void deleteAnEmailAccountAfterConfirming() {
        // Logs in as the email account; waiting for the main screen to start ensures that user is
        // cached.
        next(logIn("li.na@example.com", "123456"));
        Activity a = open(ClearUserActivity.class);
        // The prompt names the email box because the logged-in account is an email account.
        assertEquals("我们将发送验证码到你的邮箱li.na@example.com", ((TextView) a.findViewById(R.id.tv_user_phone)).getText().toString());
        code(a, "li.na@example.com");
        click(a, R.id.bt_forget_confirm);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Deletion asks for confirmation after the code is entered, before anything is sent.
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.sure_btn).performClick();
        assertOpens(LoginActivity.class, next(a));
        // The email account's record has Id "2" and is gone after confirming.
        assertNull(user("2"));
        assertNull(cachedUser());
    }

    // ---- agreements and personal-information lists ----

    @Test
    public void settingsOpenTheAgreementsAndInformationLists() {
        SettingMainActivity s = settings();
        // Expected titles and URLs are read from the backend's settings record, which the start
        // flow fetched.
        JsonObject pages = Backend.data().getAsJsonObject("settings");
        int[] rows = {R.id.tv_zcxy, R.id.tv_ys, R.id.tv_hygy};
        String[] titles = {"注册协议", "隐私协议", "出入境行业诚信公约"};
        String[] keys = {"Protocol", "PrivateInfo", "Yue"};
        // The three agreement rows each start the web screen with a title and the URL stored under
        // the matching key.
        for (int i = 0; i < rows.length; i++) {
            click(s, rows[i]);
            Intent web = shadowOf(s).getNextStartedActivity();
            assertOpens(SysetmWebActivity.class, web);
            assertEquals(titles[i], web.getStringExtra("title"));
            assertEquals(pages.get(keys[i]).getAsString(), web.getStringExtra("url"));
        }
        // The information list is passed as HTML, not a URL, so the web screen is opened and its
        // loadDataWithBaseURL call is checked.
        click(s, R.id.tv_syqd);
        Intent list = next(s);
        assertEquals("样例App收集个人信息清单", list.getStringExtra("title"));
        Activity page = open(list, SysetmWebActivity.class);
        assertTrue(shadowOf(((ProgressNewWebView) page.findViewById(R.id.wv_webView)).getmWebView())
                .getLastLoadDataWithBaseURL().data.contains("个人信息收集清单"));
        // The sharing list carries its HTML in the htmlData extra; the intent alone is checked
        // here.
        click(s, R.id.tv_gxqd);
        list = next(s);
        assertEquals("样例App与第三方共享个人信息", list.getStringExtra("title"));
        assertTrue(list.getStringExtra("htmlData").contains("第三方信息共享清单"));
    }

    // ---- update check ----

    @Test
    public void updateCheckInSettingsAndAtTheStart() throws Exception {
        SettingMainActivity s = settings();
        assertEquals("v1.6.9", ((TextView) s.findViewById(R.id.tv_version)).getText().toString());
        click(s, R.id.tv_version);
        // With the seeded version data the check finds nothing newer.
        waitFor(() -> "已是最新版本".equals(toast()));

        JsonObject v = Backend.data().getAsJsonObject("version");
        // Raising the backend's version makes the check that MainActivity runs on creation find a
        // newer release.
        v.addProperty("VersionCode", 70);
        v.addProperty("VersionName", "v1.7.0");
        v.addProperty("ApkUrl", backend.url() + "/files/abroad-v1.7.0.apk");
        Activity main = open(MainActivity.class);
        // The upgrade dialog appears after an asynchronous reply, so both its existence and
        // visibility are awaited.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否升级到v1.7.0版本？", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting hands the APK URL to a viewer with ACTION_VIEW instead of downloading in the
        // app.
        Intent download = next(main);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(v.get("ApkUrl").getAsString(), download.getDataString());
        // Fetches that URL from the test backend to prove it serves a real file.
        HttpURLConnection apk = (HttpURLConnection) new URL(download.getDataString()).openConnection();
        assertEquals(200, apk.getResponseCode());
        assertEquals("PK", new String(apk.getInputStream().readNBytes(2), StandardCharsets.US_ASCII)); // an APK is a zip
    }

    // ---- feedback ----

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        loginAs(TOKEN);
        Activity a = open(MySugggestionActivity.class);
        click(a, R.id.login_user_btn);
        // An empty message is refused on the device before any request.
        assertEquals("请输入要反馈的问题", toast());
        type(a, R.id.et_suggestion_info, "希望增加英文界面");
        click(a, R.id.login_user_btn);
        waitFor(a::isFinishing);
        assertEquals("提交成功", toast());
        JsonArray all = Backend.data().getAsJsonArray("feedback");
        // New feedback is appended, so the last entry is the one just sent.
        JsonObject last = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("希望增加英文界面", last.get("Content").getAsString());
        assertEquals("1", last.get("UserId").getAsString());
    }

    // ---- the 401 rule of HttpApi ----

    @Test
    public void aReplyOf401LogsOutAndOpensLogin() {
        loginAs(TOKEN);
        // Removing the stored token makes the backend answer the next request with 401, which
        // HttpApi turns into logging out and opening the login screen.
        user("1").remove("Token");
        Activity a = open(MySugggestionActivity.class);
        type(a, R.id.et_suggestion_info, "反馈");
        click(a, R.id.login_user_btn);
        assertOpens(LoginActivity.class, next(a));
        assertEquals("登录已失效，请重新登录", toast());
        assertNull(cachedUser());
    }
}
