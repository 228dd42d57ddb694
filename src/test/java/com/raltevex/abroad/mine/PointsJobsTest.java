/*
 * Drives the referral, points, statistics, order, bank-card, rebate and message screens under
 * Robolectric. Each activity is started directly, and what it shows is compared with the records
 * the test Backend holds. Every test logs in through the @Before hook and may add rows to
 * Backend.data() arrays before it builds a screen. It then hands a condition to the inherited
 * waitFor and reads labels and RecyclerView rows by view id. Navigation is checked by popping the
 * next started intent from the source activity and building the target from it, so intents must be
 * taken in the order the clicks produce them. Deletions go through a simulated swipe and the
 * latest dialog's confirm button, and are checked in both the list and the Backend arrays.
 */
package com.raltevex.abroad.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltevex.abroad.AppTestCase;
import com.raltevex.abroad.R;
import com.raltevex.abroad.views.activity.home.HomeMessageActivity;
import com.raltevex.abroad.views.activity.home.HomeSystemMessageActivity;
import com.raltevex.abroad.views.activity.home.HomeXCMessageActivity;
import com.raltevex.abroad.views.activity.home.HomeXFMessageActivity;
import com.raltevex.abroad.views.activity.home.MoneyDetailActivity;
import com.raltevex.abroad.views.activity.home.XFMessageDetailActivity;
import com.raltevex.abroad.views.activity.mine.MyAddBankActivity;
import com.raltevex.abroad.views.activity.mine.MyBankListActivity;
import com.raltevex.abroad.views.activity.mine.MyFanLiActivity;
import com.raltevex.abroad.views.activity.mine.MyInvitationUserListActivity;
import com.raltevex.abroad.views.activity.mine.MyJiFenInfoActivity;
import com.raltevex.abroad.views.activity.mine.MyJiFenInfoDetailActivity;
import com.raltevex.abroad.views.activity.mine.MyJiFenListActivity;
import com.raltevex.abroad.views.activity.mine.MyJiFenShaiXuanListActivity;
import com.raltevex.abroad.views.activity.mine.MyJiFenTjDetailActivity;
import com.raltevex.abroad.views.activity.mine.MyJiFenTjListActivity;
import com.raltevex.abroad.views.activity.mine.MyJiangLiRecordActivity;
import com.raltevex.abroad.views.activity.mine.MyOrderTjDetailActivity;
import com.raltevex.abroad.views.activity.mine.MyOrderTjListActivity;
import com.raltevex.abroad.views.activity.mine.MyRedRecordActivity;
import com.raltevex.abroad.views.activity.mine.MyTiXianRecordActivity;
import com.raltevex.abroad.views.activity.mine.MyToDayCountGetMoneyActivity;
import com.raltevex.abroad.views.activity.mine.MyToDayGetMoneyActivity;
import com.raltevex.abroad.views.activity.web.SysetmDataWebActivity;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.fragment.HomeOrderListFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, referral, points, orders, bank cards and the older message screens. */
public class PointsJobsTest extends AppTestCase {

    @Before
    public void login() {
        // Every test runs under this token, so each balance, count and list asserted below is what
        // the Backend returns for that login.
        loginAs("token-13800000000");
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and any
        // load started in those callbacks has begun when this returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    private static String text(View root, int id) {
        // Casts to TextView, so the id must name a TextView or a subclass in the given tree. An id
        // that is not found fails with a NullPointerException, not an assertion error.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searches from the decor view, so it also reaches views inside fragments attached to the
        // activity's window.
        return text(a.getWindow().getDecorView(), id);
    }

    /** The list under the root, laid out so that its rows exist. */
    private static RecyclerView list(View root) {
        // Each count and row lookup goes through here, so the list is measured again before every
        // read. With several recycle_view lists under one root, findViewById returns the first it
        // meets, which is why tabbed screens pass a page root instead.
        return laidOut((RecyclerView) root.findViewById(R.id.recycle_view));
    }

    private static int rows(View root) {
        // Counts adapter items, not attached children, so rows that would lie off screen are
        // counted as well.
        return list(root).getAdapter().getItemCount();
    }

    private static View row(View root, int position) {
        // findViewHolderForAdapterPosition returns null for a position without a bound holder, so
        // asking for a row outside the laid-out area fails with a NullPointerException.
        return list(root).findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent next(Activity a, Class<?> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue. Each call therefore
        // sees the next launch in click order, and skipping one misaligns every later check.
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Only the target class name is compared. The intent is returned so the caller can read
        // its extras or build the target screen from it.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The page fragment of a tabbed screen. */
    private static View page(Activity a, int index) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // The returned view is the page fragment's root, so list() then finds that page's own
        // recycle_view. This keeps tabs apart when each one holds a list with the same id.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Swipes a row of a swipe-menu list to the left and taps the delete item it shows. */
    private static void swipeDelete(RecyclerView rv, int position) {
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // getTop is relative to the RecyclerView that receives the events, so y is the row's
        // vertical middle in the list's own coordinates.
        float y = row.getTop() + row.getHeight() / 2f;
        // The down at 900 and a short move to 850 start the drag. The move to 100 then carries the
        // row 800 pixels to the left before the up.
        touch(rv, MotionEvent.ACTION_DOWN, 900, y);
        touch(rv, MotionEvent.ACTION_MOVE, 850, y);
        touch(rv, MotionEvent.ACTION_MOVE, 100, y);
        touch(rv, MotionEvent.ACTION_UP, 100, y);
        // A separate tap near the right edge, at x 990, is aimed at the item the swipe uncovered.
        touch(rv, MotionEvent.ACTION_DOWN, 990, y);
        touch(rv, MotionEvent.ACTION_UP, 990, y);
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time and event time are the same instant, and metaState 0 means no modifier keys
        // are held.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private static void confirmDialog() {
        // Only the most recently shown dialog is used. It must be the confirmation that the
        // preceding action opened, and its layout must contain sure_btn.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
    }

    private static String toast() {
        // Robolectric keeps the text of the last toast shown, so a check made right after an
        // action that shows no toast still sees an older one.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void referralPageShowsCodeCountsAndIncomes() {
        // The current time is formatted so the added record falls on today. The today screen can
        // then count it and compare its time label with this same string.
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Added before the activity starts so that the first load includes it. The today and
        // cumulative totals below are asserted with this record present.
        Backend.data().getAsJsonArray("incomeRecords").add(JsonParser.parseString(
                "{\"Id\":\"2\",\"UserId\":\"1\",\"LogTypeStr\":\"邀请奖励\",\"Cash\":10,\"CashStr\":\"+10.00\",\"CreateTime\":\"" + today + "\"}"));
        MyFanLiActivity a = start(MyFanLiActivity.class);
        // The other header labels are read once the invite code appears, so they must be filled by
        // the same load.
        waitFor(() -> text(a, R.id.tv_yqm).equals("ZW8888"));
        assertEquals("2", text(a, R.id.tv_yq_user));
        assertEquals("10.00", text(a, R.id.tv_jr_sy));
        assertEquals("60.00", text(a, R.id.tv_lj_sy));

        a.findViewById(R.id.llt_yq1).performClick();
        MyInvitationUserListActivity f = start(MyInvitationUserListActivity.class, next(a, MyInvitationUserListActivity.class));
        assertEquals("2", text(f, R.id.tv_ye));
        // The invited-users screen has three tabs. The first two hold one invitee each, and the
        // third is checked for emptiness only after the other two have loaded.
        waitFor(() -> rows(page(f, 0)) == 1 && rows(page(f, 1)) == 1);
        assertEquals(0, rows(page(f, 2)));
        assertEquals("李娜", text(row(page(f, 0), 0), R.id.tv_name));
        assertEquals("小芳", text(row(page(f, 1), 0), R.id.tv_name));

        a.findViewById(R.id.llt_yq2).performClick();
        MyToDayGetMoneyActivity day = start(MyToDayGetMoneyActivity.class, next(a, MyToDayGetMoneyActivity.class));
        assertEquals("10.00", text(day, R.id.tv_ye));
        waitFor(() -> rows(day.getWindow().getDecorView()) == 1);
        View todayRow = row(day.getWindow().getDecorView(), 0);
        assertEquals("邀请奖励", text(todayRow, R.id.tv_name));
        // The row shows CreateTime unchanged, which is why the string formatted above can be
        // compared directly.
        assertEquals(today, text(todayRow, R.id.tv_time));
        assertEquals("+10.00", text(todayRow, R.id.tv_money));

        a.findViewById(R.id.llt_yq3).performClick();
        MyToDayCountGetMoneyActivity total = start(MyToDayCountGetMoneyActivity.class, next(a, MyToDayCountGetMoneyActivity.class));
        assertEquals("60.00", text(total, R.id.tv_ye));
        // The cumulative list holds two rows, and the second one shows the invitee's name joined
        // to the record type.
        waitFor(() -> rows(total.getWindow().getDecorView()) == 2);
        assertEquals("李娜 邀请奖励", text(row(total.getWindow().getDecorView(), 1), R.id.tv_name));

        a.findViewById(R.id.tv_right).performClick();
        // Only the URL suffix is checked, which leaves the host to whatever backend the test
        // configures.
        assertTrue(next(a, SysetmWebActivity.class).getStringExtra("url").endsWith("agreement?type=5"));
    }

    @Test
    public void pointsMenuShowsBalanceAndRecordsByType() {
        MyJiFenListActivity menu = start(MyJiFenListActivity.class);
        // Only the launch of the bank list is checked. The intent is still popped so that the next
        // lookup on menu sees the points info launch.
        menu.findViewById(R.id.tv_my_back).performClick();
        next(menu, MyBankListActivity.class);
        menu.findViewById(R.id.tv_jifen).performClick();
        MyJiFenInfoActivity info = start(MyJiFenInfoActivity.class, next(menu, MyJiFenInfoActivity.class));
        waitFor(() -> text(info, R.id.tv_my_jf).equals("5000.00"));

        // The filter screen and both detail screens pop intents from their own source activity, so
        // menu and filter keep separate queues.
        menu.findViewById(R.id.tv_jf_detail).performClick();
        MyJiFenShaiXuanListActivity filter = start(MyJiFenShaiXuanListActivity.class, next(menu, MyJiFenShaiXuanListActivity.class));
        filter.findViewById(R.id.tv_jifen).performClick();
        // Both filter entries open the same detail activity with different intents. The first
        // entry yields one row worth +50.0, and the second yields two rows.
        MyJiFenInfoDetailActivity invites = start(MyJiFenInfoDetailActivity.class, next(filter, MyJiFenInfoDetailActivity.class));
        View list = invites.getWindow().getDecorView();
        waitFor(() -> rows(list) == 1);
        assertEquals("邀请好友注册", text(row(list, 0), R.id.tv_name));
        assertEquals("+50.0", text(row(list, 0), R.id.tv_price));

        filter.findViewById(R.id.tv_order_price).performClick();
        MyJiFenInfoDetailActivity signIns = start(MyJiFenInfoDetailActivity.class, next(filter, MyJiFenInfoDetailActivity.class));
        waitFor(() -> rows(signIns.getWindow().getDecorView()) == 2);
    }

    @Test
    public void pointsStatisticsByPeriodOpenTheirRecords() {
        MyJiFenTjListActivity a = start(MyJiFenTjListActivity.class);
        // All four period tabs are awaited together, with 3, 2, 2 and 1 rows. The first tab titles
        // a row with a single day, and the second with a "start ~ end" week range.
        waitFor(() -> rows(page(a, 0)) == 3 && rows(page(a, 1)) == 2 && rows(page(a, 2)) == 2 && rows(page(a, 3)) == 1);
        assertEquals("2025-06-02", text(row(page(a, 0), 0), R.id.tv_title));
        assertEquals("2025-05-19 ~ 2025-05-25", text(row(page(a, 1), 1), R.id.tv_title));
        assertEquals("+60.00", text(row(page(a, 1), 1), R.id.tv_price));
        assertEquals("+70.00", text(row(page(a, 3), 0), R.id.tv_price));

        // The second row of the third tab opens a detail screen that lists two records.
        row(page(a, 2), 1).performClick();
        MyJiFenTjDetailActivity d = start(MyJiFenTjDetailActivity.class, next(a, MyJiFenTjDetailActivity.class));
        View list = d.getWindow().getDecorView();
        waitFor(() -> rows(list) == 2);
        assertEquals("邀请好友注册", text(row(list, 0), R.id.tv_orderid));
        assertEquals("张伟 13800000000", text(row(list, 0), R.id.tv_sj_name));
    }

    @Test
    public void orderStatisticsByPeriodOpenTheirOrders() {
        MyOrderTjListActivity a = start(MyOrderTjListActivity.class);
        // Only the first and fourth tabs are awaited. The fourth tab shows its period's count as
        // an order total in the asserted text.
        waitFor(() -> rows(page(a, 0)) == 2 && rows(page(a, 3)) == 1);
        assertEquals("+ 2单", text(row(page(a, 3), 0), R.id.tv_price));

        // The second row of the first tab opens a detail screen that holds a single order.
        row(page(a, 0), 1).performClick();
        MyOrderTjDetailActivity d = start(MyOrderTjDetailActivity.class, next(a, MyOrderTjDetailActivity.class));
        View list = d.getWindow().getDecorView();
        waitFor(() -> rows(list) == 1);
        assertEquals("F20250301001", text(row(list, 0), R.id.tv_order));
        assertEquals("王芳 13900000000", text(row(list, 0), R.id.tv_sjname));
    }

    @Test
    public void ordersAreListedWithTheirPaymentState() {
        // The fragment needs a FragmentActivity host. A FrameLayout with a generated id gives it a
        // container without any app layout.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout box = new FrameLayout(host);
        box.setId(View.generateViewId());
        host.setContentView(box);
        // commitNow attaches the fragment and creates its view before returning, so box already
        // holds the list when waitFor starts.
        host.getSupportFragmentManager().beginTransaction().add(box.getId(), new HomeOrderListFragment()).commitNow();
        waitFor(() -> rows(box) == 2);
        assertEquals("F20250302002", text(row(box, 0), R.id.tv_orderid));
        // The two rows must carry different payment-state labels, in the asserted order.
        assertEquals("未支付", text(row(box, 0), R.id.tv_pay_state));
        assertEquals("已支付", text(row(box, 1), R.id.tv_pay_state));
    }

    @Test
    public void rewardRedPacketAndWithdrawRecordsShowTotals() {
        // Seeds a withdrawal with Status 1 and Cash 300 before the withdrawal screen loads. Its
        // row then shows the name joined to the status label and the amount negated as -300.00.
        Backend.data().getAsJsonArray("withdrawals").add(JsonParser.parseString(
                "{\"Id\":\"1\",\"UserId\":\"1\",\"Cash\":300,\"Status\":1,\"RealName\":\"张伟\",\"CreateTime\":\"2025-06-01 10:00:00\"}"));
        MyJiangLiRecordActivity reward = start(MyJiangLiRecordActivity.class);
        View rl = reward.getWindow().getDecorView();
        // The total and the row count are awaited in one condition, because both come from loads
        // that finish at unknown times.
        waitFor(() -> text(reward, R.id.tv_ye).equals("20.00") && rows(rl) == 1);
        assertEquals("1", text(reward, R.id.tv_zc_money));
        assertEquals("推广奖励", text(row(rl, 0), R.id.tv_name));

        MyRedRecordActivity red = start(MyRedRecordActivity.class);
        View pl = red.getWindow().getDecorView();
        waitFor(() -> text(red, R.id.tv_ye).equals("8.80") && rows(pl) == 2);
        assertEquals("20.00", text(red, R.id.tv_zc_money));
        assertEquals("+8.80", text(row(pl, 0), R.id.tv_money));

        MyTiXianRecordActivity out = start(MyTiXianRecordActivity.class);
        waitFor(() -> text(out, R.id.tv_ye).equals("300.00") && rows(out.getWindow().getDecorView()) == 1);
        assertEquals("1", text(out, R.id.tv_zc_money));
        View withdrawal = row(out.getWindow().getDecorView(), 0);
        assertEquals("张伟 提现审核中", text(withdrawal, R.id.tv_name));
        assertEquals("-300.00", text(withdrawal, R.id.tv_money));
        // The row's own tv_showpage opens a web page, and the asserted title arrives there as an
        // extra.
        withdrawal.findViewById(R.id.tv_showpage).performClick();
        assertEquals("失败原因", next(out, SysetmDataWebActivity.class).getStringExtra("title"));
    }

    @Test
    public void bankCardIsListedAndDeleted() {
        // The controller is kept so that the same instance can be paused and resumed later.
        ActivityController<MyBankListActivity> c = Robolectric.buildActivity(MyBankListActivity.class).setup();
        MyBankListActivity a = c.get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> rows(root) == 1);
        assertEquals("中国工商银行", text(row(root, 0), R.id.tv_backname));
        assertEquals("0123", text(row(root, 0), R.id.tv_number));
        a.findViewById(R.id.ib_right).performClick();
        next(a, MyAddBankActivity.class);
        // back from adding a card, the list shows it too
        JsonObject added = Backend.find("bankCards", "Id", "1").deepCopy();
        // Copies card 1 under Id 2 so that the Backend holds a second card without using the add
        // screen. deepCopy keeps the original record unchanged.
        added.addProperty("Id", "2");
        Backend.data().getAsJsonArray("bankCards").add(added);
        // Pausing and resuming the same instance must make the list show the new card, so the
        // screen has to reload in its resume path.
        c.pause().resume();
        waitFor(() -> rows(root) == 2);

        // Deleting the first row through the swipe menu and the confirm dialog should leave one
        // row on screen and one card in the Backend.
        swipeDelete(list(root), 0);
        confirmDialog();
        waitFor(() -> rows(root) == 1);
        assertEquals("删除成功", toast());
        assertEquals(1, Backend.data().getAsJsonArray("bankCards").size());
    }

    @Test
    public void bankCardIsAddedAfterItsBankIsLookedUp() {
        MyAddBankActivity a = start(MyAddBankActivity.class);
        // Submitting the empty form only shows the asserted toast.
        a.findViewById(R.id.login_user_btn).performClick();
        assertEquals("请输入账号", toast());

        TextView card = a.findViewById(R.id.et_card_number);
        // A known card number fills in the bank name, and a short unknown number clears it again,
        // so the lookup follows each text change.
        card.setText("6217001234567890");
        waitFor(() -> text(a, R.id.tv_yh_name).equals("中国建设银行"));
        card.setText("9999");
        waitFor(() -> text(a, R.id.tv_yh_name).isEmpty());
        // The card number is typed again, together with the two other fields, before the form is
        // submitted.
        card.setText("6217001234567890");
        ((TextView) a.findViewById(R.id.et_kkhh)).setText("中国建设银行");
        ((TextView) a.findViewById(R.id.login_user_name)).setText("张伟");
        a.findViewById(R.id.login_user_btn).performClick();
        waitFor(a::isFinishing);
        assertEquals("添加成功", toast());
        // The new card is looked up by its account number, and its holder name is expected under
        // account_name.
        assertEquals("张伟", Backend.find("bankCards", "account", "6217001234567890").get("account_name").getAsString());

    }

    @Test
    public void rebateTierReachedIsAppliedForOnce() {
        MoneyDetailActivity a = start(MoneyDetailActivity.class);
        // The tier rows are added into lly_tab at run time, so the wait is on its child count.
        waitFor(() -> ((ViewGroup) a.findViewById(R.id.lly_tab)).getChildCount() == 2);
        assertEquals("1200.00", text(a, R.id.tv_jq_money));
        assertEquals("300.00", text(a, R.id.tv_jq_money1));
        View reached = ((ViewGroup) a.findViewById(R.id.lly_tab)).getChildAt(0);
        View notYet = ((ViewGroup) a.findViewById(R.id.lly_tab)).getChildAt(1);
        assertEquals("10.00", text(reached, R.id.tv_title3));
        assertEquals(View.VISIBLE, reached.findViewById(R.id.tv_title4).getVisibility());
        // The unreached tier's button is INVISIBLE, not GONE, so it still takes up its space in
        // the row.
        assertEquals(View.INVISIBLE, notYet.findViewById(R.id.tv_title4).getVisibility());

        reached.findViewById(R.id.tv_title4).performClick();
        confirmDialog();
        // The constant is placed first because the latest toast text is null until a toast
        // appears.
        waitFor(() -> "申请成功".equals(toast()));
        // The application is stored against user 1 with RebateId 1.
        assertEquals("1", Backend.find("rebateApplies", "UserId", "1").get("RebateId").getAsString());
        // After applying, the reached tier's button turns INVISIBLE, which is the single
        // application the test name refers to.
        waitFor(() -> ((ViewGroup) a.findViewById(R.id.lly_tab)).getChildAt(0).findViewById(R.id.tv_title4).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void messageCentreShowsUnreadCountsAndMarksAClassReadAndOpensIt() {
        ActivityController<HomeMessageActivity> c = Robolectric.buildActivity(HomeMessageActivity.class).setup();
        HomeMessageActivity a = c.get();
        // The two badges show the unread counts of two message classes, 2 and 1.
        waitFor(() -> text(a, R.id.tv_msg_number).equals("2") && text(a, R.id.tv_msg_number2).equals("1"));
        a.findViewById(R.id.tv_xf_msg).performClick();
        next(a, HomeXFMessageActivity.class);
        // Opening the spend-message class marks its message read in the Backend.
        waitFor(() -> Backend.find("spendMsgs", "Id", "1").get("ReadStatus").getAsBoolean());
        // Resuming refreshes the badges. The second drops to 0 while the first stays at 2.
        c.pause().resume();
        waitFor(() -> text(a, R.id.tv_msg_number2).equals("0"));
        assertEquals("2", text(a, R.id.tv_msg_number));
        a.findViewById(R.id.tv_ststem).performClick();
        next(a, HomeSystemMessageActivity.class);
        // Opening system messages marks message 2 read but leaves message 4 unread, so not every
        // message of the class is marked.
        waitFor(() -> Backend.find("messages", "Id", "2").get("ReadStatus").getAsBoolean());
        assertTrue(!Backend.find("messages", "Id", "4").get("ReadStatus").getAsBoolean());
    }

    @Test
    public void spendMessageIsOpenedThenDeleted() {
        HomeXFMessageActivity a = start(HomeXFMessageActivity.class);
        View root = a.getWindow().getDecorView();
        waitFor(() -> rows(root) == 1);
        RecyclerView rv = list(root);
        View r = row(root, 0);
        assertEquals("余额支付提醒", text(r, R.id.tv_title));
        // The tap goes through the list's touch handling, one pixel below the row's top edge, the
        // same path the swipe menu uses.
        touch(rv, MotionEvent.ACTION_DOWN, 500, r.getTop() + 1);
        touch(rv, MotionEvent.ACTION_UP, 500, r.getTop() + 1);
        Intent open = next(a, XFMessageDetailActivity.class);
        // The detail intent carries the message id as a string extra.
        assertEquals("1", open.getStringExtra("REQUEST_CODE_ID"));
        start(XFMessageDetailActivity.class, open);
        // Building the detail screen from that intent is what marks message 1 read.
        waitFor(() -> Backend.find("spendMsgs", "Id", "1").get("ReadStatus").getAsBoolean());

        swipeDelete(list(root), 0);
        confirmDialog();
        waitFor(() -> rows(root) == 0);
        // Backend.find returns null once the record has been removed.
        assertNull(Backend.find("spendMsgs", "Id", "1"));
    }

    @Test
    public void taskMessagesShowTheirRowsAndAskBeforeDeleting() {
        HomeXCMessageActivity a = start(HomeXCMessageActivity.class);
        View root = a.getWindow().getDecorView();
        // No wait is used here, because the three rows are present as soon as setup returns.
        assertEquals(3, rows(root));
        swipeDelete(list(root), 0);
        // The delete confirmation is shown but never answered, so nothing is deleted.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
