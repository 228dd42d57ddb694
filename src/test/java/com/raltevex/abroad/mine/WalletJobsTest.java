/*
 * Walks the wallet, recharge, withdrawal, VIP, project-quota and promotion screens the way a user
 * reaches them: from the splash screen, through MainActivity's Mine tab, to the tapped row. It
 * checks both what the screens show and the Backend records they change. fromMine sets the main
 * controller and the Mine fragment's view, which tap and the record helpers then reuse, so it runs
 * first in every test. Balance payments are confirmed by typing into the pay-password popup.
 * PayPal and WeChat activities are built from captured intents so the app's handling of their
 * results can be observed. Assertions on user read the seeded user record and check that Cash and
 * VIP change only when a purchase or withdrawal goes through.
 */
package com.raltevex.abroad.mine;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.raltevex.abroad.AppTestCase;
import com.raltevex.abroad.R;
import com.raltevex.abroad.utils.FileCache;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.MainActivity;
import com.raltevex.abroad.views.activity.SplashActivity;
import com.raltevex.abroad.views.activity.home.SelectBuyProjectCityListActivity;
import com.raltevex.abroad.views.activity.mine.BuyProjectInfoActivity;
import com.raltevex.abroad.views.activity.mine.MyApplyMoneyActivity;
import com.raltevex.abroad.views.activity.mine.MyBuyProjectActivity;
import com.raltevex.abroad.views.activity.mine.MyBuyProjectRecordActivity;
import com.raltevex.abroad.views.activity.mine.MyChongZhiInfoActivity;
import com.raltevex.abroad.views.activity.mine.MyChongZhiRecordActivity;
import com.raltevex.abroad.views.activity.mine.MyStatisticsActivity;
import com.raltevex.abroad.views.activity.mine.MyWalletActivity;
import com.raltevex.abroad.views.activity.mine.UserVipInfoActivity;
import com.raltevex.abroad.views.activity.mine.UserVipPayActivity;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.fragment.MyFragment;
import com.raltevex.abroad.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 41-47: wallet, recharge, withdrawal, VIP, project quota, promotion; fee, minimum and balance rules. */
public class WalletJobsTest extends AppTestCase {
    private static final String[] PAY_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE"};
    /**
     * The Backend record of the user under test. fromMine logs in with its Token, so a test that
     * switches users reassigns it first.
     */
    private JsonObject user;
    /**
     * Set by fromMine and reused by tap and by later taps on the Mine tab.
     */
    private ActivityController<MainActivity> main;
    private View mine;

    @Before
    public void seededVip() {
        // Defaults to the user with this token. Tests may replace or edit it before calling
        // fromMine.
        user = Backend.find("users", "Token", "token-13800000000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PAY_PERMISSIONS);
    }

    /** From the program's start (splash, agreements accepted) to Mine, where the row is tapped. */
    private <T extends Activity> T fromMine(int row, Class<T> type) {
        loginAs(user.get("Token").getAsString());
        // Set before the splash screen is built, so the splash sees the flag on its first run.
        FileCache.get(RuntimeEnvironment.getApplication()).put("SHOW_MESSAGE", "YES");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // MainActivity is built from the splash's own intent, so any extras the splash adds reach
        // it.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        // menu_item_five switches to the Mine tab. The loop then keeps MyFragment's root view, or
        // the last one if there are several.
        main.get().findViewById(R.id.menu_item_five).performClick();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                mine = f.getView();
            }
        }
        return tap(row, type);
    }

    private <T extends Activity> T tap(int row, Class<T> type) {
        // Relies on mine and main from fromMine, and calling it earlier fails with a
        // NullPointerException. The launch is read from MainActivity because the fragment starts
        // activities through its host.
        mine.findViewById(row).performClick();
        return open(main.get(), type);
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The intent is popped and its target class checked. The activity is then fully set up
        // from that intent, so extras passed by the source arrive as they would in the app.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the six digits into the pay password popup. */
    private static void payPassword(String digits) {
        // Only the latest popup is used. No button is pressed after the digits are set, so setting
        // the text is expected to submit the payment.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.pop_psw_view)).setText(digits);
    }

    /** The list of a record tab (its "orderType"). */
    private static RecyclerView rows(FragmentActivity a, int page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The default of -1 skips fragments whose arguments lack the key, so only a tab with
            // an explicit orderType equal to page matches.
            if (f.getArguments() != null && f.getArguments().getInt("orderType", -1) == page) {
                return f.getView().findViewById(R.id.recycle_view);
            }
        }
        // Thrown as an assertion error so that a missing tab fails the test with its number.
        throw new AssertionError("no tab " + page);
    }

    private static String cell(RecyclerView rows, int row, int id) {
        // getChildAt indexes attached children, not adapter positions, so row n is the n-th row
        // currently laid out.
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void balanceRecordsAndStatistics() {
        MyWalletActivity wallet = fromMine(R.id.tv_wdqb, MyWalletActivity.class);
        waitFor(() -> text(wallet, R.id.tv_money).equals("￥ 5,000.00"));
        wallet.findViewById(R.id.tv_jilu).performClick();
        MyChongZhiRecordActivity records = open(wallet, MyChongZhiRecordActivity.class);
        waitFor(() -> rows(records, 0).getChildCount() == 1 && rows(records, 1).getChildCount() == 2);
        assertEquals("+6600.00", cell(rows(records, 0), 0, R.id.tv_money));
        assertEquals("美国项目名额", cell(rows(records, 1), 0, R.id.tv_name));
        records.findViewById(R.id.ib_right).performClick();
        MyStatisticsActivity stats = open(records, MyStatisticsActivity.class);
        waitFor(() -> text(stats, R.id.tv_in_money).equals("总收入: 6600.00"));
        assertEquals("总支出: 1600.00", text(stats, R.id.tv_out_money));
        assertEquals(View.VISIBLE, stats.findViewById(R.id.ssv_content).getVisibility());
    }

    /** The recharge form, reached from Mine and the wallet, with 100 yuan typed in. */
    private MyChongZhiInfoActivity rechargeForm() {
        MyWalletActivity wallet = fromMine(R.id.tv_wdqb, MyWalletActivity.class);
        wallet.findViewById(R.id.tv_chongzhi).performClick();
        MyChongZhiInfoActivity pay = open(wallet, MyChongZhiInfoActivity.class);
        // Every recharge order made from this form is later expected to carry this amount, 100.
        type(pay, R.id.et_money, "100");
        return pay;
    }

    /** Chooses a payment channel and submits; waits for the order, the n-th, that this makes. */
    private static void submitWith(Activity pay, int channel, int n) {
        pay.findViewById(channel).performClick();
        pay.findViewById(R.id.tv_pingjia).performClick();
        // n is the total order count expected after this submission. The wait also requires the
        // latest dialog to be closed, so the next submission starts from an idle form.
        waitFor(() -> Backend.data().getAsJsonArray("orders").size() == n && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rechargeStaysUnpaidWithEveryProvider() {
        MyChongZhiInfoActivity pay = rechargeForm();
        JsonArray orders = Backend.data().getAsJsonArray("orders");
        // The channels are submitted in this order and expect PayType i + 2: 2 for Alipay, 3 for
        // WeChat and 4 for PayPal.
        int[] providers = {R.id.lly_pay_type_alipay, R.id.lly_pay_type_weixin, R.id.lly_pay_type_paypal};
        for (int i = 0; i < providers.length; i++) {
            submitWith(pay, providers[i], i + 1);
            assertEquals(i + 2, orders.get(i).getAsJsonObject().get("PayType").getAsInt());
        }
        // The PayPal launch is awaited with peek so that the following line can still take it.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent paypal = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), paypal.getComponent().getClassName());
        // Robolectric creates the service, and its binder is registered so that bindService from
        // PaymentActivity receives it.
        PayPalService service = Robolectric.buildService(PayPalService.class, paypal).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(pay, PayPalService.class), service.onBind(paypal));
        assertFalse(Robolectric.buildActivity(PaymentActivity.class, paypal).setup().get().isFinishing()); // PayPal's page opens
        // A cancelled PayPal result must leave the recharge form open.
        shadowOf(pay).receiveResult(paypal, Activity.RESULT_CANCELED, null);
        assertFalse(pay.isFinishing());
        // All three orders stay at Status 0 with Amount 100, and the balance stays at 5000.
        for (int i = 0; i < 3; i++) {
            assertEquals(0, orders.get(i).getAsJsonObject().get("Status").getAsInt());
            assertEquals(100.0, orders.get(i).getAsJsonObject().get("Amount").getAsDouble(), 0);
        }
        assertEquals(5000, user.get("Cash").getAsDouble(), 0);
    }

    /** WeChat hands its pay result to WXPayEntryActivity, which tells the paying screen. */
    @Test
    public void weChatSuccessReachesThePayingScreen() {
        MyChongZhiInfoActivity pay = rechargeForm();
        submitWith(pay, R.id.lly_pay_type_weixin, 1);

        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = pay.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // A successful PayResp is written into a bundle and sent with MMessageActV2 to
        // WXPayEntryActivity. The resulting start is then taken from the application's shadow.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent fromWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token"); // the mark that WeChat adds
        // The entry activity finishes once it has handled the response, and the paying form it
        // notifies finishes as well.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get().isFinishing());
        assertTrue(pay.isFinishing());
        assertTrue(ShadowToast.showedToast("充值成功"));
    }

    @Test
    public void withdrawToAlipayWithFee() {
        MyWalletActivity wallet = fromMine(R.id.tv_wdqb, MyWalletActivity.class);
        wallet.findViewById(R.id.tv_tixian).performClick();
        MyApplyMoneyActivity apply = open(wallet, MyApplyMoneyActivity.class);
        waitFor(() -> text(apply, R.id.login_user_name).equals("张伟"));
        assertEquals("可提现金额：5000.00元", text(apply, R.id.tv_syjf));
        type(apply, R.id.et_money, "200");
        // The preview subtracts a fee: 200 minus 2.00 gives 198.00, which is 1%.
        assertEquals("实际到账金额：198.00元", text(apply, R.id.tv_get_money_sj));
        type(apply, R.id.login_user, "zhang.wei@alipay.example");
        apply.findViewById(R.id.tv_pingjia).performClick();
        waitFor(apply::isFinishing);
        // The withdrawal is found by the typed account. Type 1 marks this Alipay path, and Fee
        // holds the 2.00 from the preview.
        JsonObject w = Backend.find("withdrawals", "BankAccount", "zhang.wei@alipay.example");
        assertEquals(1, w.get("Type").getAsInt());
        assertEquals("张伟", w.get("RealName").getAsString());
        assertEquals(2.0, w.get("Fee").getAsDouble(), 0);
        // 5000 minus 200 gives 4800, so the full amount leaves the balance, not the 198 paid out.
        assertEquals(4800, user.get("Cash").getAsDouble(), 0);
    }

    /** The fee preview, the 1 yuan minimum, the bank fields and MoneyTextWatcher on the amount. */
    @Test
    public void withdrawalFormRules() {
        MyWalletActivity wallet = fromMine(R.id.tv_wdqb, MyWalletActivity.class);
        wallet.findViewById(R.id.tv_tixian).performClick();
        MyApplyMoneyActivity apply = open(wallet, MyApplyMoneyActivity.class);
        // An amount below 1 shows the minimum toast and leaves the preview empty.
        type(apply, R.id.et_money, "0.5");
        assertTrue(ShadowToast.showedToast("可提现金额至少是1元"));
        assertEquals("", text(apply, R.id.tv_get_money_sj));
        type(apply, R.id.et_money, "12.345");
        // Input is trimmed to two decimals: 12.345 becomes 12.34. A leading dot gets a zero, and
        // leading zeros are dropped.
        assertEquals("12.34", text(apply, R.id.et_money));
        type(apply, R.id.et_money, ".5");
        assertEquals("0.5", text(apply, R.id.et_money));
        type(apply, R.id.et_money, "0150");
        assertEquals("150", text(apply, R.id.et_money));
        // 150 minus the 1% fee of 1.50 gives 148.50.
        assertEquals("实际到账金额：148.50元", text(apply, R.id.tv_get_money_sj));
        apply.findViewById(R.id.rrl_red_bank).performClick();
        // rrl_red_bank reveals the bank fields. With a card number but no branch name, submitting
        // shows the branch-name toast.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.lly_bank).getVisibility());
        type(apply, R.id.et_bank_number, "6222021234567890123");
        apply.findViewById(R.id.tv_pingjia).performClick();
        assertTrue(ShadowToast.showedToast("请输入开户行全称"));
        type(apply, R.id.et_bank_name, "中国工商银行广州天河支行");
        type(apply, R.id.et_username, "张伟");
        // 6000 is more than the 5000 balance, so submitting is refused and no withdrawal is
        // stored.
        type(apply, R.id.et_money, "6000");
        apply.findViewById(R.id.tv_pingjia).performClick();
        waitFor(() -> ShadowToast.showedToast("余额不足"));
        assertEquals(0, Backend.data().getAsJsonArray("withdrawals").size());
    }

    /** The seeded certified project-side legal person buys VIP with one quota for Canada, from the balance. */
    @Test
    public void buyVipWithProjectQuota() {
        // The user is switched before fromMine, because fromMine logs in with this record's token.
        user = Backend.find("users", "Token", "token-13500000000");
        UserVipPayActivity pay = fromMine(R.id.tv_vip_user, UserVipPayActivity.class);
        waitFor(() -> text(pay, R.id.tv_get_city).equals("美国") && text(pay, R.id.tv_price).equals("1000.00元/年"));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.lly_number_bg).getVisibility());
        // The total starts at 1300.0 with the default country and the 1000.00 yearly price.
        assertEquals("合计支付1300.0元", text(pay, R.id.tv_add_order));
        pay.findViewById(R.id.tv_get_city).performClick();
        SelectBuyProjectCityListActivity countries = open(pay, SelectBuyProjectCityListActivity.class);
        RecyclerView rows = countries.findViewById(R.id.recycle_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 4 && rows.getChildCount() > 1);
        assertEquals("加拿大", cell(rows, 1, R.id.tv_title));
        rows.getChildAt(1).findViewById(R.id.lly_select_ico).performClick();
        countries.findViewById(R.id.tv_ok).performClick();
        // Choosing the second country lowers the total to 1260.0, so the country chosen changes
        // the amount due.
        waitFor(() -> text(pay, R.id.tv_add_order).equals("合计支付1260.0元"));
        pay.findViewById(R.id.tv_add_order).performClick();
        payPassword("123456");
        waitFor(pay::isFinishing);
        assertEquals(1, UserDataUtil.getUser(pay).getVIP());
        // Paying 1260 leaves 1740, so this user's balance must start at 3000.
        assertEquals(1740, user.get("Cash").getAsDouble(), 0);
        // The bought quota is stored for UserId 4 under the field name Contry.
        assertEquals("加拿大", Backend.find("quotas", "UserId", "4").get("Contry").getAsString());
    }

    /** Balance payments need the right pay password and enough balance; nothing is bought otherwise. */
    @Test
    public void vipPaymentRefusedWithWrongPasswordOrSmallBalance() {
        user.addProperty("VIP", 0);
        // VIP and Cash are set before fromMine logs in, so the screen loads the 100 balance.
        user.addProperty("Cash", 100);
        UserVipPayActivity pay = fromMine(R.id.tv_vip_user, UserVipPayActivity.class);
        waitFor(() -> text(pay, R.id.tv_money_yue).contains("100.00"));
        pay.findViewById(R.id.tv_add_order).performClick();
        // The first attempt uses a wrong password. The second uses the right password, and the 100
        // balance is too small.
        payPassword("654321");
        waitFor(() -> ShadowToast.showedToast("支付密码错误"));
        pay.findViewById(R.id.tv_add_order).performClick();
        payPassword("123456");
        waitFor(() -> ShadowToast.showedToast("余额不足"));
        assertFalse(pay.isFinishing());
        assertEquals(0, user.get("VIP").getAsInt());
        assertEquals(100, user.get("Cash").getAsDouble(), 0);
        // Neither attempt may change VIP or Cash or create an order.
        assertEquals(0, Backend.data().getAsJsonArray("orders").size());
    }

    @Test
    public void myVipStatus() {
        UserVipInfoActivity info = fromMine(R.id.tv_vip_user, UserVipInfoActivity.class);
        // The expiry shown comes from the seeded user's VIP end time.
        waitFor(() -> text(info, R.id.tv_vip_time).equals("有效期至：2035-12-31 23:59:59"));
        assertTrue(text(info, R.id.tv_vip_tag).startsWith("VIP会员有效期一年"));
    }

    @Test
    public void buyProjectQuotaAndSeeRecords() {
        MyBuyProjectActivity quota = fromMine(R.id.tv_buy_project, MyBuyProjectActivity.class);
        RecyclerView rows = quota.findViewById(R.id.recycle_view);
        // One quota row is expected, with a count of 1.
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("美国", cell(rows, 0, R.id.tv_title));
        assertEquals("1次", cell(rows, 0, R.id.tv_project_number));
        quota.findViewById(R.id.tv_chongzhi).performClick();
        BuyProjectInfoActivity buy = open(quota, BuyProjectInfoActivity.class);
        waitFor(() -> text(buy, R.id.tv_money).equals(" ¥ 300.00"));
        // Raising the count from 1 to 2 doubles the 300.00 unit price to 600.00.
        buy.findViewById(R.id.tv_p_number_right).performClick();
        assertEquals(" ¥ 600.00", text(buy, R.id.tv_money));
        buy.findViewById(R.id.tv_pingjia).performClick();
        payPassword("123456");
        // texts is inherited from AppTestCase. The wait is on the success message that the paying
        // screen shows.
        waitFor(() -> texts(buy).contains("购买项目次数成功，您可前往https://web.example(账号密码同您APP账号密码)进行发布。"));
        // 5000 minus 600 gives 4400.
        assertEquals(4400, user.get("Cash").getAsDouble(), 0);
        quota.findViewById(R.id.tv_jilu).performClick();
        MyBuyProjectRecordActivity records = open(quota, MyBuyProjectRecordActivity.class);
        waitFor(() -> rows(records, 0).getChildCount() == 2);
        // The first row of record tab 0 is expected to be this purchase of 2 quotas for 600.00.
        assertEquals("使用600.00元购买2次", cell(rows(records, 0), 0, R.id.tv_money));

        // leaving the paying screen stops the PayPal service that it started
        quota.findViewById(R.id.tv_chongzhi).performClick();
        // A fresh paying screen is built and destroyed at once. The next stopped service must then
        // be PayPalService.
        Robolectric.buildActivity(BuyProjectInfoActivity.class, shadowOf(quota).getNextStartedActivity()).setup().destroy();
        assertEquals(PayPalService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void promotionAndAboutPages() {
        SysetmWebActivity promote = fromMine(R.id.tv_wytg, SysetmWebActivity.class);
        // backend.url() comes from AppTestCase. The promotion page is agreement type 9, and the
        // about page is type 8.
        assertEquals(backend.url() + "/agreement?type=9", promote.getIntent().getStringExtra("url"));
        assertEquals("我要推广", promote.getIntent().getStringExtra("title"));
        SysetmWebActivity about = tap(R.id.tv_about, SysetmWebActivity.class);
        assertEquals(backend.url() + "/agreement?type=8", about.getIntent().getStringExtra("url"));
        assertEquals("关于我们", about.getIntent().getStringExtra("title"));
    }
}
