/*
 * Robolectric tests that drive the vote-gift, group red packet and older account screens against
 * the seeded `Backend`, logging in through `loginAs` where a screen needs a user. The static
 * helpers cover the common steps: launch an activity with extras, pop and check the next launched
 * intent, click, type, fill the pay-password popup and wait for a toast. Most tests work through
 * the real UI, then read the outcome from three places: `Backend` records (votes, cash, orders,
 * red packets, passwords), the `FileCache` login entry, and the intents each screen starts.
 * `waitFor` covers results that arrive after the UI action, such as list loads, toasts and screens
 * finishing.
 */
package com.raltevex.abroad.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltevex.abroad.AppTestCase;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.ChatInfoPo;
import com.raltevex.abroad.model.entity.home.GameInfoPo;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.model.entity.im.ImGroupInfoPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.utils.AddGroupDialog;
import com.raltevex.abroad.utils.AddUserRemarkDialog;
import com.raltevex.abroad.utils.FileCache;
import com.raltevex.abroad.utils.VersionDialog;
import com.raltevex.abroad.views.activity.adapter.ApplyGroupChatListAdapter;
import com.raltevex.abroad.views.activity.adapter.ChatListAdapter;
import com.raltevex.abroad.views.activity.home.ChatRoomUserListActivity;
import com.raltevex.abroad.views.activity.home.MessageDetailActivity;
import com.raltevex.abroad.views.activity.home.RedDetailActivity;
import com.raltevex.abroad.views.activity.home.SendRedActivity;
import com.raltevex.abroad.views.activity.home.image.ImagePagerActivity;
import com.raltevex.abroad.views.activity.home.vote.VoteAddSuccessActivity;
import com.raltevex.abroad.views.activity.home.vote.VoteDetailActivity;
import com.raltevex.abroad.views.activity.home.vote.VoteUserListActivity;
import com.raltevex.abroad.views.activity.mine.AboutActivity;
import com.raltevex.abroad.views.activity.mine.HelpListActivity;
import com.raltevex.abroad.views.activity.mine.SJMessageTSActivity;
import com.raltevex.abroad.views.activity.setting.FixPassWordActivity;
import com.raltevex.abroad.views.activity.setting.HelpCenterActivity;
import com.raltevex.abroad.views.activity.setting.HomeUpdateTelActivity;
import com.raltevex.abroad.views.activity.setting.SysNumberActivity;
import com.raltevex.abroad.views.activity.setting.UpdateTelActivity;
import com.raltevex.abroad.views.activity.user.ForgetPasswordAddActivity;
import com.raltevex.abroad.views.activity.user.LoginActivity;
import com.raltevex.abroad.views.activity.user.PayPasswordSMSActivity;
import com.raltevex.abroad.views.activity.user.PayPasswordSetActivity;
import com.raltevex.abroad.views.activity.user.RegistMsgActivity;
import com.raltevex.abroad.views.activity.user.RegistSecondActivity;
import com.raltevex.abroad.views.activity.user.UpadtePasswordActivity;
import com.raltevex.abroad.views.activity.web.SysetmDataWebActivity;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.fragment.HomeAdminWebFragment;
import com.raltevex.abroad.views.widget.ProgressNewWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 48 (vote gifts), 49 (group red packets) and the older account screens. */
public class OlderScreensJobsTest extends AppTestCase {
    /**
     * Login token for the account whose record has Id "1"; the tests expect that account to start
     * with a cash balance of 5000 and pay password 123456, and its phone matches the seeded code
     * targets and the masked 138****0000.
     */
    private static final String TOKEN = "token-13800000000";

    /**
     * Builds an explicit intent for the class, copies any extras onto it and runs `setup()`, so
     * the activity has gone through create, start and resume before the test touches its views;
     * pass null for no extras.
     */
    private static <T extends Activity> T start(Class<T> c, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * `getNextStartedActivity` removes the intent it returns, so successive calls check successive
     * launches. If nothing was started, `getComponent()` is called on null and the test fails with
     * an exception rather than an assertion.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Uses `performClick`, which runs the view's click listener at once with no touch event; if
     * the id is not in the layout, the call fails on null.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * `setText` fires any `TextWatcher` on the field, which is what updates live previews such as
     * the red packet amount.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads the latest popup window the application has shown, which must be the pay-password
     * popup when this runs. No confirm click follows anywhere, so the tests rely on filling the
     * field alone to submit the payment.
     */
    private static void payPassword(String pw) {
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.pop_psw_view)).setText(pw);
    }

    /**
     * `String.valueOf` turns a missing toast into "null" instead of throwing, so the wait can
     * start before any toast exists and simply keeps polling.
     */
    private static void toast(String text) {
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Reads the live backend record, so assertions see changes the screens made through the
     * backend.
     */
    private static JsonObject user() {
        return Backend.find("users", "Id", "1");
    }

    /**
     * Current `Vote` count of one vote entry, looked up by its `Id` string.
     */
    private static int votes(String entry) {
        return Backend.find("voteEntries", "Id", entry).get("Vote").getAsInt();
    }

    // ---- vote with paid gifts ----

    @Test
    public void freeVoteCountsOnceADayThenTheGiftScreenOpens() {
        // Login comes first because voting is tied to a user.
        loginAs(TOKEN);
        VoteDetailActivity detail = start(VoteDetailActivity.class, new Intent().putExtra(VoteDetailActivity.REQUEST_CODE_ID, "3"));
        waitFor(() -> texts(detail).contains("2025年度最受信赖移民服务机构评选"));
        click(detail, R.id.tv_add);
        VoteUserListActivity list = Robolectric.buildActivity(VoteUserListActivity.class,
                next(detail, VoteUserListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        // The seeded vote has four entries; the count is polled because the list fills
        // asynchronously.
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertTrue(texts(list).containsAll(Arrays.asList("环球移民咨询有限公司", "1280票", "编号: 001")));

        EditText search = list.findViewById(R.id.et_search);
        // Setting the text alone does not filter; the IME search action starts the query, and the
        // list narrows to the single matching entry, Id "3".
        search.setText("枫叶");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The same row is clicked twice. The first vote moves entry "3" from 1102 to 1103 and
        // shows the first banner. The second click shows the second banner, and the count stays at
        // 1103, which proves the vote counts only once per day.
        for (String banner : new String[]{"投票成功！", "今日已投过票啦！"}) {
            rows.getChildAt(0).findViewById(R.id.tv_add_vote).performClick();
            // Peeks without consuming, so `next` below can still pop and check the same intent.
            waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
            Intent opened = next(list, VoteAddSuccessActivity.class);
            assertEquals("3", opened.getStringExtra(VoteAddSuccessActivity.REQUEST_CODE_ID));
            assertEquals(1102 + 1, votes("3"));
            // Opens the success screen with the intent the list produced, so its banner reflects
            // that vote's outcome.
            assertEquals(banner, ((TextView) start(VoteAddSuccessActivity.class, opened).findViewById(R.id.tv_tag)).getText().toString());
            // The list row is expected to show the new total, 1103, after the success screen has
            // been shown.
            waitFor(() -> texts(list).contains("1103票"));
        }
    }

    @Test
    public void giftPaidFromTheBalanceAddsItsVotes() {
        loginAs(TOKEN);
        VoteAddSuccessActivity a = start(VoteAddSuccessActivity.class, new Intent().putExtra(VoteAddSuccessActivity.REQUEST_CODE_ID, "2"));
        waitFor(() -> texts(a).containsAll(Arrays.asList("送皇冠88元", "¥ 88", "余额支付（余额: 5000.00元)")));
        // Choosing this gift changes the price from 88 to 9, as the displayed total shows.
        click(a, R.id.rrl_red_flag);
        assertTrue(texts(a).contains("¥ 9"));
        click(a, R.id.tv_add_order);
        payPassword("123456");
        waitFor(a::isFinishing);
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        // The ¥9 gift adds 10 votes: 956 + 10 = 966, and the balance drops 5000 − 9 = 4991.
        assertEquals(956 + 10, votes("2"));
        assertEquals(4991, user().get("Cash").getAsDouble(), 0.001);
    }

    @Test
    public void giftNeedsTheRightPayPasswordAndOtherPaymentsStayUnpaid() {
        loginAs(TOKEN);
        VoteAddSuccessActivity a = start(VoteAddSuccessActivity.class, new Intent().putExtra(VoteAddSuccessActivity.REQUEST_CODE_ID, "2"));
        waitFor(() -> texts(a).contains("余额支付（余额: 5000.00元)") && texts(a).contains("¥ 88"));
        click(a, R.id.tv_add_order);
        // Wrong pay password: only a toast appears, and no payment is made.
        payPassword("654321");
        toast("支付密码错误");
        // Switches the payment method away from balance; the checkout then reports a
        // user-cancelled payment.
        click(a, R.id.lly_pay_type_alipay);
        click(a, R.id.tv_add_order);
        toast("支付失败：用户取消支付");
        assertFalse(a.isFinishing());
        assertEquals(956, votes("2"));
        assertEquals(5000, user().get("Cash").getAsDouble(), 0.001);
        // The order created for the non-balance payment (`PayType` "2") stays at `Status` 0, so
        // votes and cash remain unchanged.
        assertEquals(0, Backend.find("orders", "PayType", "2").get("Status").getAsInt());
    }

    // ---- group red packets ----

    @Test
    public void redPacketSentIntoAGroupFromTheBalance() {
        loginAs(TOKEN);
        SendRedActivity a = start(SendRedActivity.class, new Intent().putExtra(SendRedActivity.REQUEST_CODE_ID, "G1"));
        waitFor(() -> texts(a).contains("余额支付（余额: 5000.00元)"));
        // Count and amount fields; `login_user_name` is the amount input on this screen.
        type(a, R.id.tv_red_number, "3");
        type(a, R.id.login_user_name, "12.5");
        // The preview echoes the amount as typed, "12.5", without padding it to two decimals.
        assertTrue(texts(a).contains("￥12.5"));
        click(a, R.id.tv_send);
        payPassword("123456");
        waitFor(a::isFinishing);
        assertEquals("红包发送成功", ShadowToast.getTextOfLatestToast());
        // The packet record is keyed by the group id passed in the intent. A status of 1 marks it
        // paid, and the balance falls 5000 − 12.5 = 4987.5.
        JsonObject red = Backend.find("redPackets", "GroupId", "G1");
        assertEquals(3, red.get("RedPacketCount").getAsInt());
        assertEquals(1, red.get("RedPacketStatus").getAsInt());
        assertEquals(4987.5, user().get("Cash").getAsDouble(), 0.001);
    }

    @Test
    public void redPacketFormChecksAndPayPasswordGate() {
        loginAs(TOKEN);
        SendRedActivity a = start(SendRedActivity.class, new Intent().putExtra(SendRedActivity.REQUEST_CODE_ID, "G1"));
        waitFor(() -> texts(a).contains("余额支付（余额: 5000.00元)"));
        // The form checks the count before the amount, so each empty field gets its own toast in
        // that order.
        click(a, R.id.tv_send);
        toast("请输入红包个数");
        type(a, R.id.tv_red_number, "2");
        click(a, R.id.tv_send);
        toast("请输入红包金额");
        click(a, R.id.lly_pay_type_alipay);
        type(a, R.id.login_user_name, "5");
        click(a, R.id.tv_send);
        toast("支付失败：用户取消支付");
        // The cancelled payment leaves the packet at status 0 and the balance untouched.
        assertEquals(0, Backend.find("redPackets", "GroupId", "G1").get("RedPacketStatus").getAsInt());
        assertEquals(5000, user().get("Cash").getAsDouble(), 0.001);

        // A second account with a 0.00 balance and no pay password set. Sending opens a prompt
        // dialog instead of the password popup, and confirming it leads to the SMS screen for
        // setting a pay password.
        loginAs("token-li.na@example.com");
        SendRedActivity b = start(SendRedActivity.class, new Intent().putExtra(SendRedActivity.REQUEST_CODE_ID, "G1"));
        waitFor(() -> texts(b).contains("余额支付（余额: 0.00元)"));
        type(b, R.id.tv_red_number, "1");
        type(b, R.id.login_user_name, "1");
        click(b, R.id.tv_send);
        assertTrue(texts(b).contains("当前未设置支付密码 前往设置？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        next(b, PayPasswordSMSActivity.class);
    }

    @Test
    public void redPacketDetailShowsItsTakers() {
        loginAs(TOKEN);
        RedDetailActivity a = start(RedDetailActivity.class, new Intent().putExtra(RedDetailActivity.REQUEST_CODE_ID, "1")
                .putExtra(RedDetailActivity.REQUEST_CODE_NICKNAME, "张伟"));
        // The header shows three packets totalling 10.0, and the rows list each taker with their
        // share: 6.5 and 2.3 for the two checked.
        waitFor(() -> texts(a).contains("3个红包共10.0元"));
        assertTrue(texts(a).containsAll(Arrays.asList("张伟的红包", "李娜", "6.5元", "2025-06-01 10:00:05", "小芳", "2.3元")));
    }

    @Test
    public void chatRoomMembersListedUnderTheRoomName() {
        loginAs(TOKEN);
        // The room is built in the test and passed as a serializable extra. The title joins its
        // name with `fake_member_num`, giving the name followed by "(2)".
        GameInfoPo room = new GameInfoPo();
        room.setId(2);
        room.setName("项目合作群");
        room.setFake_member_num(2);
        ChatRoomUserListActivity a = start(ChatRoomUserListActivity.class, new Intent().putExtra(ChatRoomUserListActivity.INTENT_REQUEST_DATA, room));
        RecyclerView rows = a.findViewById(R.id.recycle_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Forces layout so that both member rows are bound before their texts are read.
        laidOut(rows);
        assertTrue(texts(a).containsAll(Arrays.asList("项目合作群(2)", "项目合作群", "张伟", "周强")));
    }

    @Test
    public void chatRowsShowRedPacketAndGroupApplyStates() {
        // The two adapters are tested on a bare host activity, with no screen or backend involved.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatInfoPo.Packet taken = new ChatInfoPo.Packet();
        taken.setIs_take(1);
        ChatInfoPo red = new ChatInfoPo();
        red.setItemType(2);
        red.setType(1);
        red.setContent("恭喜发财");
        red.setUser_nickname("李娜");
        red.setPacket(taken);
        ImGroupInfoPo applied = new ImGroupInfoPo();
        applied.setName("加拿大移民群");
        applied.setQunCount(8);
        applied.setStatus(1);
        List<String> shown = new ArrayList<>();
        // Each adapter gets a fresh `RecyclerView` that replaces the host content, so each
        // `texts(host)` call reads only that adapter's row, and `shown` collects both.
        for (RecyclerView.Adapter<?> adapter : Arrays.asList(new ChatListAdapter(new ArrayList<>(Arrays.asList(red))),
                new ApplyGroupChatListAdapter(new ArrayList<>(Arrays.asList(applied))))) {
            RecyclerView rv = new RecyclerView(host);
            rv.setLayoutManager(new LinearLayoutManager(host));
            rv.setAdapter(adapter);
            host.setContentView(rv);
            waitFor(() -> rv.getChildCount() == 1);
            shown.addAll(texts(host));
        }
        assertTrue(shown.containsAll(Arrays.asList("恭喜发财", "李娜", "红包已被领取", "加拿大移民群", "8人", "审核中")));
        // Status 1 shows the pending label in place of the apply button text.
        assertFalse(shown.contains("申请加入"));
    }

    @Test
    public void addGroupDialogHandsOverTheNote() {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> got = new ArrayList<>();
        AddGroupDialog dialog = new AddGroupDialog(host);
        // The callback receives the note text; collecting it in a list shows how many times it
        // fired and with what.
        dialog.setItemClick(got::add);
        dialog.show();
        // An empty note gives a toast, keeps the dialog open and fires no callback.
        dialog.findViewById(R.id.sure_btn).performClick();
        toast("请输入备注信息");
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_suggestion_info)).setText("我是张伟");
        dialog.findViewById(R.id.sure_btn).performClick();
        assertEquals(Arrays.asList("我是张伟"), got);
        // After handing over the note, the dialog dismisses itself.
        waitFor(() -> !dialog.isShowing());
    }

    // ---- older account screens ----

    @Test
    public void passwordChangedWithTheOldOne() {
        loginAs(TOKEN);
        FixPassWordActivity a = start(FixPassWordActivity.class, null);
        type(a, R.id.et_psw, "123456");
        type(a, R.id.et_fixpsw_newpsw, "abc12345");
        // Confirmation mismatch is checked before the old password, so this toast comes first.
        type(a, R.id.et_fixpsw_queren_newpsw, "abc1234");
        click(a, R.id.bt_fixpsw_confirm);
        toast("输入两次密码不一致");
        type(a, R.id.et_fixpsw_queren_newpsw, "abc12345");
        // A matching pair with a wrong old password is rejected by the backend check.
        type(a, R.id.et_psw, "999999");
        click(a, R.id.bt_fixpsw_confirm);
        toast("原密码错误");
        type(a, R.id.et_psw, "123456");
        click(a, R.id.bt_fixpsw_confirm);
        waitFor(a::isFinishing);
        assertEquals("abc12345", user().get("Password").getAsString());
        // A successful change clears the cached login user, so the user must sign in again.
        assertNull(FileCache.get(a).getAsObject("LOGIN_USER_DATA"));
    }

    @Test
    public void accountScreenShowsThePhoneAndLeadsToItsChange() {
        loginAs(TOKEN);
        SysNumberActivity a = start(SysNumberActivity.class, null);
        // The phone number is shown masked, keeping its first three and last four digits.
        assertTrue(texts(a).contains("138****0000"));
        click(a, R.id.tv_system);
        next(a, UpadtePasswordActivity.class);
        click(a, R.id.tv_tel);
        // The phone-change screen is started from the captured intent and shows the same masked
        // number with a +86 prefix.
        UpdateTelActivity tel = Robolectric.buildActivity(UpdateTelActivity.class, next(a, UpdateTelActivity.class)).setup().get();
        assertTrue(texts(tel).contains("+86 138****0000"));
        click(tel, R.id.login_user_btn);
        next(tel, HomeUpdateTelActivity.class);
    }

    @Test
    public void forgottenPasswordResetWithTheCodeFromTheIntent() {
        // Seeds a verification code record for the phone. No login is needed, because the phone
        // and code travel in the intent.
        Backend.data().getAsJsonArray("codes").add(JsonParser.parseString("{\"Target\":\"13800000000\",\"Code\":\"246810\"}"));
        ForgetPasswordAddActivity a = start(ForgetPasswordAddActivity.class, new Intent()
                .putExtra(ForgetPasswordAddActivity.INTENT_REQUEST_CODE_PHONE, "13800000000")
                .putExtra(ForgetPasswordAddActivity.INTENT_REQUEST_CODE_CODE, "246810"));
        type(a, R.id.et_forget_newpsw, "newpass1");
        click(a, R.id.bt_forget_confirm);
        waitFor(a::isFinishing);
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", user().get("Password").getAsString());
    }

    @Test
    public void payPasswordSetWithTheCodeFromTheIntent() {
        UserPro me = loginAs(TOKEN);
        // The code is seeded after login. The screen receives the user object and code as extras
        // and submits as soon as six digits are entered.
        Backend.data().getAsJsonArray("codes").add(JsonParser.parseString("{\"Target\":\"13800000000\",\"Code\":\"135790\"}"));
        PayPasswordSetActivity a = start(PayPasswordSetActivity.class, new Intent()
                .putExtra(PayPasswordSetActivity.REUQEST_INDETENT_DATA, me).putExtra("Code", "135790"));
        type(a, R.id.pswView, "777777");
        waitFor(a::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("777777", user().get("PayPassword").getAsString());

        // Without a user extra, entering the password sends the app to the login screen instead.
        PayPasswordSetActivity b = start(PayPasswordSetActivity.class, null);
        type(b, R.id.pswView, "777777");
        next(b, LoginActivity.class);
    }

    @Test
    public void submittedNoticeShowsTheReviewTextAndCloses() {
        loginAs(TOKEN);
        SystemPo confirm = new SystemPo();
        confirm.setContent("平台将在1-3个工作日内完成审核");
        SystemPo system = new SystemPo();
        system.setConfirmInfo(confirm);
        // The review text comes from the cached system settings under `SYSTEM_LIST`, not from the
        // backend, so it is cached before the screen starts.
        FileCache.get(RuntimeEnvironment.getApplication()).put("SYSTEM_LIST", system);
        RegistMsgActivity a = start(RegistMsgActivity.class, null);
        assertTrue(texts(a).containsAll(Arrays.asList("平台将在1-3个工作日内完成审核", "提交成功")));
        // The close button's listener is attached after startup, so the test waits for it before
        // clicking.
        waitFor(() -> a.findViewById(R.id.tv_del_order).hasOnClickListeners());
        click(a, R.id.tv_del_order);
        assertTrue(a.isFinishing());
    }

    @Test
    public void secondRegistrationStepChecksItsFields() {
        RegistSecondActivity a = start(RegistSecondActivity.class, null);
        assertTrue(texts(a).contains("个人信息"));
        // The name is checked first. Once name and contact are filled, the intro is the next
        // required field.
        click(a, R.id.regist_user_regist);
        toast("请输入注册名");
        type(a, R.id.regist_user_name, "张伟");
        type(a, R.id.regist_user_contact, "13800000000");
        click(a, R.id.regist_user_regist);
        toast("请输入简介");
    }

    @Test
    public void submittedNoticeRefreshesTheUserAndOffersLogin() {
        loginAs(TOKEN);
        // Renames the user on the backend only. The screen fetches the user again and rewrites the
        // cached login entry with the new nickname.
        Backend.find("users", "Id", "1").addProperty("NickName", "张总");
        SJMessageTSActivity a = start(SJMessageTSActivity.class, null);
        waitFor(() -> "张总".equals(((UserPro) FileCache.get(a).getAsObject("LOGIN_USER_DATA")).getNickName()));
        click(a, R.id.tv_right);
        next(a, LoginActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutOffersANewerVersionAndTheIntroPage() {
        // Raises the backend's version name so the about screen finds a newer release.
        Backend.data().getAsJsonObject("version").addProperty("VersionName", "v9.0.0");
        AboutActivity a = start(AboutActivity.class, null);
        click(a, R.id.tv_jianjie);
        assertEquals("APP简介", next(a, SysetmWebActivity.class).getStringExtra("title"));
        // The click is retried until the version dialog appears, since the version check completes
        // asynchronously.
        waitFor(() -> {
            click(a, R.id.lly_banben);
            return ShadowDialog.getLatestDialog() instanceof VersionDialog;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        // Confirming the dialog opens the download link from the backend's version data in a
        // `VIEW` intent.
        Intent download = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/files/abroad-v1.6.9.apk"));
    }

    @Test
    public void helpListOpensAnAnswerAndCallsTheServicePhone() {
        // Calling permission is granted up front so the phone icon can start the dial intent
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        HelpListActivity a = start(HelpListActivity.class, null);
        waitFor(() -> texts(a).contains("如何设置支付密码？"));
        RecyclerView rows = a.findViewById(R.id.recycle_view);
        // Row index 1 is the password question; its answer opens in a web screen with the title
        // and HTML passed as extras.
        rows.getChildAt(1).performClick();
        Intent answer = next(a, SysetmDataWebActivity.class);
        assertEquals("如何设置支付密码？", answer.getStringExtra("title"));
        assertTrue(answer.getStringExtra("htmlData").contains("6位数字密码"));
        // Clicks until a dial intent for the service number is seen, since that number arrives
        // asynchronously.
        waitFor(() -> {
            click(a, R.id.iv_tel);
            Intent dial = shadowOf(a).getNextStartedActivity();
            return dial != null && "tel:400-800-1234".equals(dial.getDataString());
        });

        HelpCenterActivity help = start(HelpCenterActivity.class, null);
        click(help, R.id.iv_help_back);
        assertTrue(help.isFinishing());
    }

    @Test
    public void messageDetailShowsItsPageAndLabels() {
        // `mContent` is a page URL, which the screen loads into its web view rather than showing
        // as text.
        MessageDetailActivity a = start(MessageDetailActivity.class, new Intent().putExtra("mTitle", "审核通过")
                .putExtra("mContent", "https://app.example/page/msg/1").putExtra("mTime", "2025-06-01 10:00")
                .putStringArrayListExtra("categories", new ArrayList<>(Arrays.asList("系统消息"))));
        assertTrue(texts(a).containsAll(Arrays.asList("审核通过", "2025-06-01 10:00", "系统消息")));
        ProgressNewWebView web = a.findViewById(R.id.wv_webView);
        assertEquals("https://app.example/page/msg/1", shadowOf(web.getmWebView()).getLastLoadedUrl());
    }

    @Test
    public void adminWebFragmentLoadsTheSite() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeAdminWebFragment f = HomeAdminWebFragment.newInstance();
        // `commitNow` attaches the fragment synchronously, so its view and web view exist on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ProgressNewWebView web = f.getView().findViewById(R.id.wv_webView);
        assertEquals("https://app.example", shadowOf(web.getmWebView()).getLastLoadedUrl());
    }

    @Test
    public void imagePageShowsItsPlaceOffersSavingAndCloses() {
        // The same seeded image twice makes a two-page pager, so the indicator reads 1/2.
        String seeded = backend.url() + "/files/seed/licence-1.jpg";
        ImagePagerActivity a = start(ImagePagerActivity.class, new Intent()
                .putExtra("image_urls", new String[]{seeded, seeded}));
        assertTrue(texts(a).contains("1/2"));
        ImageView image = a.findViewById(R.id.image);
        waitFor(() -> image.getDrawable() != null);
        // Only a down event is sent, with no up. The save prompt appears while the test waits,
        // i.e. the image is held as a long press.
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(a).contains("是否要保存图片？"));
        ((View) image.getParent()).findViewById(R.id.ib_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void remarkDialogHandsOverTheRemark() {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> got = new ArrayList<>();
        // The note is filled before the first confirm, so only the hand-over path of this dialog
        // is covered.
        AddUserRemarkDialog dialog = new AddUserRemarkDialog(host);
        dialog.setItemClick(got::add);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_suggestion_info)).setText("老客户");
        dialog.findViewById(R.id.sure_btn).performClick();
        assertEquals(Arrays.asList("老客户"), got);
    }
}
