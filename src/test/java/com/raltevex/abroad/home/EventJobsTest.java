/*
 * Runs the event screens against the per-test backend: browsing and searching events, meeting
 * details, favourites, reservations, paid sign-up, cancellation with refund, sign-in and ticket
 * scans, votes and sharing. Each test first caches the seeded user, then starts activities with
 * start() and follows them through next(), which consumes the intents they queue. Pager pages,
 * list rows and dialog views are reached through page(), rows(), clickRow() and texts(), and every
 * asynchronous reply is awaited with waitFor. Tests seed or change backend records directly
 * through Backend.data() and Backend.find(), and then check the records that the screens write.
 */
package com.raltevex.abroad.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.raltevex.abroad.AppTestCase;
import com.raltevex.abroad.R;
import com.raltevex.abroad.utils.DelDialog;
import com.raltevex.abroad.utils.InspectSignMessagDialog;
import com.raltevex.abroad.utils.InspectTicketMessagDialog;
import com.raltevex.abroad.utils.ShareDialog;
import com.raltevex.abroad.utils.ShowBuyProjectDialog;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.MainActivity;
import com.raltevex.abroad.views.activity.camera.CaptureYdyActivity;
import com.raltevex.abroad.views.activity.home.AddMeetinglActivity;
import com.raltevex.abroad.views.activity.home.AddMeetinglSuccessActivity;
import com.raltevex.abroad.views.activity.home.AddMeetinglSuccessDetailActivity;
import com.raltevex.abroad.views.activity.home.AddMeetinglUpdateActivity;
import com.raltevex.abroad.views.activity.home.CompanyListActivity;
import com.raltevex.abroad.views.activity.home.MeetingDetailActivity;
import com.raltevex.abroad.views.activity.home.SearchExhibitionListActivity;
import com.raltevex.abroad.views.activity.home.vote.VoteDetailActivity;
import com.raltevex.abroad.views.activity.home.vote.VoteUserResultListActivity;
import com.raltevex.abroad.views.activity.mine.MyCollectionListActivity;
import com.raltevex.abroad.views.activity.mine.MyMeetingListActivity;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.fragment.ExhibitionHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EventJobsTest extends AppTestCase {

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * views exist and its first requests are sent when this returns.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The root must contain a list with id recycle_view; that list is returned measured and laid
     * out, so rows in its first 5000 pixels have view holders.
     */
    private static RecyclerView laidOut(View root) {
        return laidOut((RecyclerView) root.findViewById(R.id.recycle_view));
    }

    /**
     * Counts adapter items rather than laid-out rows, and gives 0 while no adapter is set, so
     * waitFor can poll it while the data is still loading.
     */
    private static int rows(View root) {
        RecyclerView rv = root.findViewById(R.id.recycle_view);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * The list is laid out first because findViewHolderForAdapterPosition finds holders only for
     * laid-out rows; a position outside that area gives a null holder and a NullPointerException.
     */
    private static void clickRow(View root, int position) {
        laidOut(root).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Removes the oldest queued started intent and asserts its target class, so repeated calls
     * step through the started screens in order; an empty queue fails with a NullPointerException.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The detail screens read the event id from this string extra; the vote detail takes the same
     * extra.
     */
    private static Intent meeting(String id) {
        return new Intent().putExtra("REQUEST_CODE_ID", id);
    }

    // The events tab lists every event; a tab searches its own type; a row opens its screen.
    @Test
    public void browseAndSearchEvents() {
        loginAs("token-13800000000");
        MainActivity main = start(MainActivity.class, new Intent());
        // Selecting this tab puts the events fragment among the attached fragments that find()
        // searches.
        main.findViewById(R.id.menu_item_two).performClick();
        View home = find(main.getSupportFragmentManager().getFragments(), ExhibitionHomeFragment.class).getView();
        View all = page(home, 0);
        // Page 0 must reach five rows and page 2 must reach one, which are the seeded counts for
        // those tabs.
        waitFor(() -> rows(all) == 5);
        View votes = page(home, 2);
        waitFor(() -> rows(votes) == 1);
        clickRow(all, 0);
        // Row 0 of the full list is event 1 and row 0 of the vote page is event 3; each id arrives
        // as a string extra.
        assertEquals("1", next(main, MeetingDetailActivity.class).getStringExtra("REQUEST_CODE_ID"));
        clickRow(votes, 0);
        assertEquals("3", next(main, VoteDetailActivity.class).getStringExtra("REQUEST_CODE_ID"));

        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The search button passes the pager's current page as INTENT_REQUEST_TYPE; page 1 was
        // selected just before, so the search screen gets 1.
        home.findViewById(R.id.ib_right).performClick();
        Intent search = next(main, SearchExhibitionListActivity.class);
        assertEquals(1, search.getIntExtra("INTENT_REQUEST_TYPE", -1));
        SearchExhibitionListActivity s = start(SearchExhibitionListActivity.class, search);
        EditText et = s.findViewById(R.id.et_search);
        et.setText("2025");
        // Firing IME_ACTION_SEARCH on the field runs the search the way the keyboard's search key
        // would. The term matches one event, and that row then opens as event 1.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = s.getWindow().getDecorView();
        waitFor(() -> rows(root) == 1);
        assertTrue(texts(s).contains("2025中国国际移民投资与留学展（广州站）"));
        clickRow(root, 0);
        assertEquals("1", next(s, MeetingDetailActivity.class).getStringExtra("REQUEST_CODE_ID"));
    }

    // A meeting's detail, its guest and web tabs, its information pages and its companies.
    @Test
    public void viewMeetingAndItsPages() {
        loginAs("token-13800000000");
        MeetingDetailActivity a = start(MeetingDetailActivity.class, meeting("1"));
        waitFor(() -> texts(a).contains("2025中国国际移民投资与留学展（广州站）"));
        assertTrue(texts(a).contains("广州 广州市海珠区阅江中路380号广交会展馆B区"));
        assertTrue(texts(a).contains("2025-11-15 09:00 至 2025-11-16 18:00"));
        View root = a.getWindow().getDecorView();
        // Page 2 of the detail pager holds the guest list, which is laid out so its rows exist
        // before texts() collects them.
        laidOut(page(root, 2));
        assertTrue(texts(a).contains("Michael Zhou"));
        WebView notice = page(root, 0).findViewById(R.id.wv_webView);
        // The notice tab's WebView loads a backend page whose path ends in the event id and the
        // Notice field.
        assertTrue(shadowOf(notice).getLastLoadedUrl().endsWith("/page/events/1/Notice"));

        a.findViewById(R.id.tv_qianyan).performClick();
        Intent web = next(a, SysetmWebActivity.class);
        assertEquals("前言", web.getStringExtra("title"));
        // Pages for a meeting are addressed by event id and field name under the backend's page
        // path, here Foreword.
        assertTrue(web.getStringExtra("url").endsWith("/page/events/1/Foreword"));
        a.findViewById(R.id.tv_danwei).performClick();
        CompanyListActivity c = start(CompanyListActivity.class, next(a, CompanyListActivity.class));
        View kinds = c.getWindow().getDecorView();
        // The company list has two tab pages of two rows each; page 1 is laid out so a name from
        // its rows can be read.
        waitFor(() -> rows(page(kinds, 0)) == 2 && rows(page(kinds, 1)) == 2);
        laidOut(page(kinds, 1));
        assertTrue(texts(c).contains("枫叶国际教育移民"));
    }

    // Favouriting a meeting toggles it and lists it under my favourites.
    @Test
    public void favouriteAnEvent() {
        loginAs("token-13800000000");
        MeetingDetailActivity a = start(MeetingDetailActivity.class, meeting("1"));
        TextView sc = a.findViewById(R.id.tv_sc);
        // The add-favourite label shows that the detail has loaded and that the event is not yet a
        // favourite.
        waitFor(() -> sc.getText().toString().equals("添加收藏"));
        sc.performClick();
        waitFor(() -> sc.getText().toString().equals("取消收藏"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Backend.data().getAsJsonArray("favourites").size());

        // Activity a stays alive while the favourites list runs, so sc can be clicked again
        // afterwards to remove the favourite.
        MyCollectionListActivity list = start(MyCollectionListActivity.class, new Intent());
        View root = list.getWindow().getDecorView();
        waitFor(() -> rows(root) == 1);
        clickRow(root, 0);
        assertEquals("1", next(list, MeetingDetailActivity.class).getStringExtra("REQUEST_CODE_ID"));

        sc.performClick();
        waitFor(() -> sc.getText().toString().equals("添加收藏"));
        // The second click on the same label removes the backend favourite, so the count goes 0,
        // then 1, then 0.
        assertEquals(0, Backend.data().getAsJsonArray("favourites").size());
    }

    // Jobs 29 and 32: a free meeting is reserved, then shown under my meetings' reserved tab.
    @Test
    public void reserveAFreeMeetingAndSeeMyMeetings() {
        loginAs("token-13800000000");
        MeetingDetailActivity a = start(MeetingDetailActivity.class, meeting("2"));
        TextView add = a.findViewById(R.id.tv_add);
        // Event 2 offers a reservation rather than a sign-up. After the click the label switches,
        // and the reservation row for event 2 carries user id 1, the user cached above.
        waitFor(() -> add.getText().toString().equals("我要预约"));
        add.performClick();
        waitFor(() -> add.getText().toString().equals("已预约"));
        assertEquals("1", Backend.find("reservations", "EventId", "2").get("UserId").getAsString());

        // seedSignup adds a paid registration for event 1, so the my-meetings screen has one row
        // per tab: page 0 holds that registration and page 1 the reservation of event 2.
        seedSignup();
        MyMeetingListActivity mine = start(MyMeetingListActivity.class, new Intent());
        View tabs = mine.getWindow().getDecorView();
        waitFor(() -> rows(page(tabs, 0)) == 1 && rows(page(tabs, 1)) == 1);
        clickRow(page(tabs, 1), 0);
        assertEquals("2", next(mine, MeetingDetailActivity.class).getStringExtra("REQUEST_CODE_ID"));
        clickRow(page(tabs, 0), 0);
        assertEquals("1", next(mine, MeetingDetailActivity.class).getStringExtra("REQUEST_CODE_ID"));
    }

    // Sign up from the meeting, pay from the balance with the pay password, see the success screen.
    @Test
    public void signUpAndPayFromBalance() {
        loginAs("token-13800000000");
        AddMeetinglActivity form = start(AddMeetinglActivity.class, signUpIntent());
        TextView yue = form.findViewById(R.id.tv_money_yue);
        // The balance text reaching the seeded 5000.00 shows that the form's data has arrived; the
        // name field is prefilled from the cached user.
        waitFor(() -> yue.getText().toString().contains("5000.00"));
        assertEquals("张伟", ((TextView) form.findViewById(R.id.et_user_name)).getText().toString());
        ((EditText) form.findViewById(R.id.et_daoda_banci)).setText("CZ3101");
        // Choosing tv_sex_women is stored as Sex 0. No arrival time is picked, so ArriveTime is
        // saved as an empty string.
        form.findViewById(R.id.tv_sex_women).performClick();
        form.findViewById(R.id.tv_add_order).performClick();
        enterPayPassword("123456");
        // peek leaves the intent queued, so next() on the following line can still consume and
        // check it.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        AddMeetinglSuccessActivity ok = start(AddMeetinglSuccessActivity.class, next(form, AddMeetinglSuccessActivity.class));
        JsonObject su = Backend.find("signups", "MeetingId", "1");
        assertEquals(1, su.get("Paid").getAsInt());
        assertEquals(0, su.get("Sex").getAsInt());
        assertEquals("CZ3101", su.get("ArriveNo").getAsString());
        assertEquals("", su.get("ArriveTime").getAsString());
        // Paying the 500 fee from the balance leaves 5000 - 500 = 4500 in the user's Cash,
        // compared with a 0.001 tolerance because the value is a double.
        assertEquals(4500.0, Backend.find("users", "Id", "1").get("Cash").getAsDouble(), 0.001);
        waitFor(() -> ((ImageView) ok.findViewById(R.id.iv_ewm)).getDrawable() != null);
        assertTrue(texts(ok).contains("¥500.00"));
        // The QR code on the success screen is read back with zxing and must equal the Qr stored
        // on the new signup.
        assertEquals(Backend.find("signups", "MeetingId", "1").get("Qr").getAsString(), decode(ok.findViewById(R.id.iv_ewm)));

        // Only the leaving flight number is changed in the update form, so LeaveNo is saved and
        // LeaveTime stays empty.
        ok.findViewById(R.id.tv_update).performClick();
        AddMeetinglUpdateActivity edit = start(AddMeetinglUpdateActivity.class, next(ok, AddMeetinglUpdateActivity.class));
        EditText leave = edit.findViewById(R.id.et_likai_banci);
        waitFor(() -> texts(edit).contains("CZ3101"));
        leave.setText("CZ3102");
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(edit::isFinishing);
        assertEquals("CZ3102", Backend.find("signups", "MeetingId", "1").get("LeaveNo").getAsString());
        assertEquals("", Backend.find("signups", "MeetingId", "1").get("LeaveTime").getAsString());
    }

    // The price follows the options chosen in the sign-up dialog: role, room, nights and persons.
    @Test
    public void priceOfTheOptionsChosen() {
        loginAs("token-13800000000");
        MeetingDetailActivity a = start(MeetingDetailActivity.class, meeting("1"));
        TextView add = a.findViewById(R.id.tv_add);
        waitFor(() -> add.getText().toString().equals("我要报名"));
        add.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowBuyProjectDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        TextView price = d.findViewById(R.id.tv_count_price);
        waitFor(() -> price.getText().toString().equals("¥500.00"));
        // Price trace: the default option gives 500. Row 1 of the dialog's list raises it to 1500.
        // Label 2 of labels2 adds one unit of 520, giving 2020. Each stepper increase doubles the
        // units: 2 × 520 = 1040 gives 2540, then 4 × 520 = 2080 gives 3580.
        clickRow(d.getWindow().getDecorView(), 1);
        waitFor(() -> price.getText().toString().equals("¥1500.00"));
        ((ViewGroup) d.findViewById(R.id.labels2)).getChildAt(2).performClick();
        waitFor(() -> price.getText().toString().equals("¥2020.00"));
        d.findViewById(R.id.amountView_member).findViewById(R.id.btnIncrease).performClick();
        waitFor(() -> price.getText().toString().equals("¥2540.00"));
        d.findViewById(R.id.amountView).findViewById(R.id.btnIncrease).performClick();
        waitFor(() -> price.getText().toString().equals("¥3580.00"));
        // The dialog's summary lines are among the texts of activity a because texts() reads the
        // latest dialog while it is showing. They show 1500 for the role and 2 × 2 × 520 = 2080
        // for the rooms.
        assertTrue(texts(a).containsAll(List.of("VIP参会：¥1500.00", "大床房 2间×2晚：¥2080.00")));
    }

    // The balance payment checks the pay password and the balance; WeChat, Alipay and PayPal stay unpaid.
    @Test
    public void payPasswordBalanceAndUnpaidChannels() {
        loginAs("token-13800000000");
        Intent intent = signUpIntent();
        AddMeetinglActivity form = start(AddMeetinglActivity.class, intent);
        TextView yue = form.findViewById(R.id.tv_money_yue);
        waitFor(() -> yue.getText().toString().contains("5000.00"));
        form.findViewById(R.id.tv_add_order).performClick();
        enterPayPassword("654321");
        // A wrong pay password is reported by a toast, and the same form is used for the next
        // attempt.
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Lowering the backend user's Cash to 100, below the 500 fee, makes the correct password
        // fail on the balance, and no signup is written.
        Backend.find("users", "Id", "1").addProperty("Cash", 100);
        form.findViewById(R.id.tv_add_order).performClick();
        enterPayPassword("123456");
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Backend.data().getAsJsonArray("signups").size());

        // For each of the three external channels one new order is created. The attempt ends when
        // its loading dialog closes, the user's Cash stays 100 and every order keeps Status 0.
        for (int channel : new int[]{R.id.lly_pay_type_weixin, R.id.lly_pay_type_alipay, R.id.lly_pay_type_paypal}) {
            int before = Backend.data().getAsJsonArray("orders").size();
            form.findViewById(channel).performClick();
            form.findViewById(R.id.tv_add_order).performClick();
            // The loading dialog is captured right after the click, so the wait tracks that dialog
            // rather than a later one.
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor(() -> !loading.isShowing());
            assertEquals(before + 1, Backend.data().getAsJsonArray("orders").size());
        }
        waitFor(() -> "支付失败：用户取消支付".equals(ShadowToast.getTextOfLatestToast()));
        for (JsonElement o : Backend.data().getAsJsonArray("orders")) {
            assertEquals(0, o.getAsJsonObject().get("Status").getAsInt());
        }
        assertEquals(100, Backend.find("users", "Id", "1").get("Cash").getAsInt());
        // Drains every queued started intent and checks that none is the success screen, so no
        // channel was treated as paid.
        for (Intent i; (i = shadowOf(form).getNextStartedActivity()) != null; ) {
            assertNotEquals(AddMeetinglSuccessActivity.class.getName(), i.getComponent().getClassName());
        }
    }

    // My registration shows its details and a sign-in QR code; the remark is saved; cancelling refunds.
    @Test
    public void viewEditAndCancelMyRegistration() {
        loginAs("token-13800000000");
        seedSignup();
        MeetingDetailActivity m = start(MeetingDetailActivity.class, meeting("1"));
        TextView add = m.findViewById(R.id.tv_add);
        // With the seeded paid registration, the detail's button shows the registration-info
        // label, and clicking it opens the registration detail screen.
        waitFor(() -> add.getText().toString().equals("报名信息"));
        add.performClick();
        AddMeetinglSuccessDetailActivity a = start(AddMeetinglSuccessDetailActivity.class, next(m, AddMeetinglSuccessDetailActivity.class));
        waitFor(() -> ((ImageView) a.findViewById(R.id.iv_ewm)).getDrawable() != null);
        assertTrue(texts(a).contains("CZ3101"));
        String first = decode(a.findViewById(R.id.iv_ewm));
        assertEquals(Backend.find("signups", "OrderId", "O1").get("Qr").getAsString(), first);
        // The main looper's clock is moved on 61 seconds, after which the shown code must decode
        // to something other than the first code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor(() -> !decode(a.findViewById(R.id.iv_ewm)).equals(first));

        ((EditText) a.findViewById(R.id.et_beizhu)).setText("需要翻译");
        a.findViewById(R.id.tv_update).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The remark typed into et_beizhu is saved as Remark1 on the seeded order O1.
        assertEquals("需要翻译", Backend.find("signups", "OrderId", "O1").get("Remark1").getAsString());

        loginAs("token-13800000000"); // cached again without CanPay, which only b's own refresh brings back
        add.performClick();
        AddMeetinglSuccessDetailActivity b = start(AddMeetinglSuccessDetailActivity.class, next(m, AddMeetinglSuccessDetailActivity.class));
        waitFor(() -> texts(b).contains("CZ3101") && UserDataUtil.getUser(b).getCanPay() == 1);
        b.findViewById(R.id.tv_del_order).performClick();
        assertTrue(texts(b).contains("撤销报名后,报名费退回余额，请确定是否需要继续？"));
        // Confirming the dialog leads to the pay password popup. Entering the password completes
        // the cancellation, which finishes b.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        enterPayPassword("123456");
        waitFor(b::isFinishing);
        assertEquals("取消报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Backend.data().getAsJsonArray("signups").size());
        // Refund trace: the seeded PayPrice of 500 returns to the 5000 balance, giving 5500, and
        // the signups list ends empty.
        assertEquals(5500.0, Backend.find("users", "Id", "1").get("Cash").getAsDouble(), 0.001);
    }

    // Scanning the meeting's sign-in code signs the attendee in.
    @Test
    public void signInByScanningTheMeetingCode() {
        loginAs("token-13800000000");
        seedSignup();
        // With REQUEST_CODE_TYPE 1, scanning a code that names meeting 1 marks the seeded order O1
        // as Signed 1 and shows the sign dialog.
        CaptureYdyActivity a = start(CaptureYdyActivity.class, new Intent().putExtra(CaptureYdyActivity.REQUEST_CODE_TYPE, 1));
        scan(a, "ABROAD-MEETING:1");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof InspectSignMessagDialog);
        assertTrue(texts(a).contains("签到成功"));
        assertEquals(1, Backend.find("signups", "OrderId", "O1").get("Signed").getAsInt());
    }

    // Checking tickets at the entrance, each scanned twice: the first scan lets the holder in, the second lets them out.
    @Test
    public void checkTicketsAtTheEntrance() {
        loginAs("token-13800000000");
        seedSignup();
        // The signup's code is set to a known text, with QrAt at the current time, so the scans
        // below can type it.
        Backend.find("signups", "OrderId", "O1").addProperty("Qr", "T-1");
        Backend.find("signups", "OrderId", "O1").addProperty("QrAt", System.currentTimeMillis());
        // Robolectric's MediaPlayer shadow needs media info registered for a data source before
        // that source can be used; this registers it for the default notification sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Settings.System.DEFAULT_NOTIFICATION_URI), new ShadowMediaPlayer.MediaInfo());
        // Each step pairs the status text shown for a scan with the In value expected on the
        // newest attendance row: 1 for the first scan and 0 for the second.
        for (String[] step : new String[][]{{"当前状态:未入场", "1"}, {"当前状态:已入场", "0"}}) {
            CaptureYdyActivity a = start(CaptureYdyActivity.class, new Intent());
            scan(a, "T-1");
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof InspectTicketMessagDialog && ShadowDialog.getLatestDialog().isShowing());
            assertTrue(texts(a).contains(step[0]));
            ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
            waitFor(a::isFinishing);
            assertEquals("验票成功", ShadowToast.getTextOfLatestToast());
            JsonArray scans = Backend.data().getAsJsonArray("attendance");
            assertEquals(step[1], scans.get(scans.size() - 1).getAsJsonObject().get("In").getAsString());
            // Dismissing the ticket dialog keeps the next pass's wait from being met early by this
            // dialog, which would otherwise still be the latest and showing.
            ShadowDialog.getLatestDialog().dismiss();
        }
        CaptureYdyActivity a = start(CaptureYdyActivity.class, new Intent());
        scan(a, "FORGED");
        // A code that matches no signup is rejected with a toast.
        waitFor(() -> "无效的二维码".equals(ShadowToast.getTextOfLatestToast()));

        // the registration then lists the day's attendance, a row for each scan
        MeetingDetailActivity m = start(MeetingDetailActivity.class, meeting("1"));
        TextView add = m.findViewById(R.id.tv_add);
        waitFor(() -> add.getText().toString().equals("报名信息"));
        add.performClick();
        AddMeetinglSuccessDetailActivity d = start(AddMeetinglSuccessDetailActivity.class, next(m, AddMeetinglSuccessDetailActivity.class));
        // The registration detail lists one day row, which holds both scans.
        waitFor(() -> rows(d.getWindow().getDecorView()) == 1);
        laidOut(d.getWindow().getDecorView());
        List<String> t = texts(d);
        assertTrue(t.contains("第1天"));
        // Exactly two texts carry the sign-in marker, one per scan; one ends in the yes form and
        // the other in the no form.
        assertEquals(2, t.stream().filter(x -> x.contains(" 是否签到：")).count());
        assertTrue(t.stream().anyMatch(x -> x.endsWith(" 是否签到：是")) && t.stream().anyMatch(x -> x.endsWith(" 是否签到：否")));
    }

    // A vote's introduction, its ranking (searchable) and its rules.
    @Test
    public void voteIntroductionRankingAndRules() {
        loginAs("token-13800000000");
        VoteDetailActivity a = start(VoteDetailActivity.class, meeting("3"));
        waitFor(() -> texts(a).contains("2025年度最受信赖移民服务机构评选"));
        WebView intro = page(a.getWindow().getDecorView(), 0).findViewById(R.id.wv_webView);
        // Page 0 of the vote detail loads the Describle page of event 3.
        assertTrue(shadowOf(intro).getLastLoadedUrl().endsWith("/page/events/3/Describle"));
        a.findViewById(R.id.tv_guize).performClick();
        assertTrue(next(a, SysetmWebActivity.class).getStringExtra("url").endsWith("/page/events/3/Rule"));
        a.findViewById(R.id.tv_add1).performClick();
        VoteUserResultListActivity r = start(VoteUserResultListActivity.class, next(a, VoteUserResultListActivity.class));
        View root = r.getWindow().getDecorView();
        // The ranking holds four entries in rank order, and the second is shown as rank 2.
        waitFor(() -> rows(root) == 4);
        laidOut(root);
        List<String> t = texts(r);
        assertTrue(t.indexOf("环球移民咨询有限公司") < t.indexOf("枫叶国际教育移民"));
        assertTrue(t.contains("排名: 2位"));
        EditText et = r.findViewById(R.id.et_search);
        et.setText("澳星");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(root) == 1);
        laidOut(root);
        // After the search, the single remaining row keeps its overall rank of 4 rather than being
        // renumbered 1.
        assertTrue(texts(r).contains("排名: 4位"));
    }

    // Sharing an event offers WeChat; without WeChat installed the user is told so.
    @Test
    public void shareAnEvent() {
        loginAs("token-13800000000");
        MeetingDetailActivity a = start(MeetingDetailActivity.class, meeting("1"));
        waitFor(() -> texts(a).contains("2025中国国际移民投资与留学展（广州站）"));
        a.findViewById(R.id.tv_share).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ShareDialog && d.isShowing());
        d.findViewById(R.id.tv_wechat).performClick();
        // WeChat is not installed under Robolectric, so choosing it shows the install toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Adds a paid registration for meeting 1: order O1 of user 1, with PayPrice 500 and one price
     * line. Each caller seeds it after loginAs.
     */
    private static void seedSignup() {
        Backend.data().getAsJsonArray("signups").add(JsonParser.parseString("{\"OrderId\":\"O1\",\"MeetingId\":\"1\",\"UserId\":\"1\",\"Paid\":1,"
                + "\"Name\":\"张伟\",\"Sex\":\"1\",\"Mobile\":\"13800000000\",\"ArriveNo\":\"CZ3101\",\"RoleId\":\"r1\",\"AllPrice\":\"¥500.00\","
                + "\"PayPrice\":500,\"ShowLines\":[\"普通参会：¥500.00\"]}"));
    }

    /** The intent that the meeting's sign-up dialog and its confirmation build for the form. */
    private static Intent signUpIntent() {
        // Walks the screens in order: the detail's sign-up button, the options dialog once its
        // price text is filled, its confirm button, then the DelDialog. The queued
        // AddMeetinglActivity intent is consumed and returned, and detail a is left running.
        MeetingDetailActivity a = start(MeetingDetailActivity.class, meeting("1"));
        TextView add = a.findViewById(R.id.tv_add);
        waitFor(() -> add.getText().toString().equals("我要报名"));
        add.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowBuyProjectDialog
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_count_price)).length() > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof DelDialog);
        confirm.findViewById(R.id.sure_btn).performClick();
        return next(a, AddMeetinglActivity.class);
    }

    private static void enterPayPassword(String password) {
        // Treats the app's latest PopupWindow as the password popup and sets its text without
        // clicking anything, so callers wait for whatever typing the password triggers.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.pop_psw_view)).setText(password);
    }

    /**
     * The capture container's first child holds an EditText at index 0 and a clickable view at
     * index 1; the text is typed into the first and the second is clicked to submit it.
     */
    private static void scan(CaptureYdyActivity a, String text) {
        ViewGroup camera = a.findViewById(R.id.fl_zxing_container);
        ViewGroup root = (ViewGroup) camera.getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(text);
        root.getChildAt(1).performClick();
    }

    /** The text of the QR code an ImageView shows, read back with zxing. */
    private static String decode(ImageView view) {
        // Works only for a BitmapDrawable; its pixels are copied into an int array for zxing's
        // RGBLuminanceSource.
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        } catch (Exception e) {
            // A failed decode becomes an AssertionError, so it fails the test without the helper
            // declaring checked exceptions.
            throw new AssertionError(e);
        }
    }

    /**
     * Reaches page i through the pager adapter's getItem and returns that fragment's view; the
     * adapter must be a FragmentPagerAdapter for the cast to succeed.
     */
    private static View page(View root, int i) {
        ViewPager vp = root.findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    /**
     * Returns the first fragment of the given type and fails the test if the list has none.
     */
    private static <T> T find(List<Fragment> list, Class<T> cls) {
        for (Fragment f : list) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
