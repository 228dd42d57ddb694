/*
 * Robolectric tests that start the app at the splash screen, move to a tab of the main screen and
 * then check the bulletin, complaint, arbitrator and system-message screens against the test
 * backend. main() logs in, writes a cache flag and runs the splash. It waits for the splash to
 * start the main screen, builds that screen from the same intent and clicks a tab. fragment() and
 * list() find list fragments nested inside PlatformHomeFragment. open() checks each newly started
 * intent and builds that screen, so a test follows the app's own navigation step by step. Results
 * are checked both on screen and in the records the Backend holds.
 */
package com.raltevex.abroad.platform;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raltevex.abroad.AppTestCase;
import com.raltevex.abroad.R;
import com.raltevex.abroad.utils.FileCache;
import com.raltevex.abroad.views.activity.MainActivity;
import com.raltevex.abroad.views.activity.SplashActivity;
import com.raltevex.abroad.views.activity.home.Home315DetailActivity;
import com.raltevex.abroad.views.activity.home.HomeSystemMessageActivity;
import com.raltevex.abroad.views.activity.home.arbitration.AddPlarfromArbitraorActivity;
import com.raltevex.abroad.views.activity.home.arbitration.News315EvaluateInfoActivity;
import com.raltevex.abroad.views.activity.home.arbitration.PlarfromUserInfoActivity;
import com.raltevex.abroad.views.activity.home.arbitration.UserAddEvaluateActivity;
import com.raltevex.abroad.views.activity.mine.UserVipPayActivity;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.fragment.MyFragment;
import com.raltevex.abroad.views.fragment.PlatformBulletinListFragment;
import com.raltevex.abroad.views.fragment.PlatformHomeFragment;
import com.raltevex.abroad.views.fragment.PlatfromArbitratorListFragment;
import com.raltevex.abroad.views.widget.ProgressNewWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 37-40: 3·15 bulletins, complaints, arbitrators, system messages; the gate over the lists. */
public class PlatformJobsTest extends AppTestCase {
    /**
     * Token of the seeded account. Most tests use it unchanged; the gate test first sets that
     * account's VIP field to 0.
     */
    private static final String VIP = "token-13800000000";

    /**
     * Controller of the most recently built MainActivity, replaced on each main() call;
     * readSystemMessages pauses and resumes it to make the screen refresh.
     */
    private ActivityController<MainActivity> started;

    /** From the program's start (splash, agreements accepted) to a tab of the main screen. */
    private MainActivity main(String token, int tab) {
        loginAs(token);
        // Written before the splash is built so the splash already sees it on its first run; per
        // the method's doc this is the agreements-accepted state.
        FileCache.get(RuntimeEnvironment.getApplication()).put("SHOW_MESSAGE", "YES");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts the next screen asynchronously, so this waits with peek, which leaves
        // the intent in place, and the next line takes it so MainActivity gets the splash's intent
        // and extras.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        started = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        // Clicking the menu item's view by id selects that tab as a user tap would.
        started.get().findViewById(tab).performClick();
        return started.get();
    }

    /**
     * Returns the first fragment of the given type among those directly attached to fm, and fails
     * with the class name rather than a NullPointerException; nested fragments are not searched.
     */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <T extends Fragment> T list(MainActivity main, Class<T> type) {
        // Two levels: first PlatformHomeFragment in the activity's manager, then the list fragment
        // in its child manager.
        return fragment(fragment(main.getSupportFragmentManager(), PlatformHomeFragment.class).getChildFragmentManager(), type);
    }

    private static RecyclerView rows(Fragment f) {
        // The fragment's view must already be created; getView() is null before that.
        return f.getView().findViewById(R.id.recycle_view);
    }

    /** Starts the screen that the last click asked for, with the caller's intent. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started screen can be opened only
        // once; if nothing was started, next is null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String text(View root, int id) {
        // The id must name a TextView or a subclass of it, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void readBulletinAndComment() {
        MainActivity main = main(VIP, R.id.menu_item_three);
        Fragment bulletins = list(main, PlatformBulletinListFragment.class);
        RecyclerView rows = rows(bulletins);
        // The adapter can hold its three items before layout has made any row views, so both
        // conditions are awaited before reading row 0.
        waitFor(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
        assertEquals("关于某移民中介虚假宣传“百分百获批”的通报", text(rows.getChildAt(0), R.id.tv_title));
        rows.getChildAt(0).performClick();
        Home315DetailActivity detail = open(main, Home315DetailActivity.class);
        // The first bulletin has id 1, so the detail page loads the backend's content page for
        // bulletin 1 into the inner WebView.
        assertEquals(backend.url() + "/page/bulletins/1/Content",
                shadowOf(((ProgressNewWebView) detail.findViewById(R.id.wv_webView)).getmWebView()).getLastLoadedUrl());
        // Comments arrive in a separate reply; this waits until the seeded comment appears
        // anywhere in the detail screen.
        waitFor(() -> texts(detail).contains("支持平台整顿虚假宣传。"));
        detail.findViewById(R.id.tv_addcontent).performClick();
        News315EvaluateInfoActivity form = open(detail, News315EvaluateInfoActivity.class);
        // The stored review carries UserId "1", the id of the account behind the token.
        assertEquals("1", sendReview(form, "希望严查违规机构", "bulletin", "1").get("UserId").getAsString());
    }

    @Test
    public void fileComplaintWithPicture() throws Exception {
        MainActivity main = main(VIP, R.id.menu_item_three);
        // The right-hand header button of the platform home opens the complaint form when the
        // account is allowed to.
        fragment(main.getSupportFragmentManager(), PlatformHomeFragment.class).getView().findViewById(R.id.ib_right).performClick();
        AddPlarfromArbitraorActivity form = open(main, AddPlarfromArbitraorActivity.class);
        // Permissions are granted before the upload cell is clicked, so the click goes straight to
        // the picker.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView grid = form.findViewById(R.id.recyclerview);
        // The grid starts with a single cell, the upload button; after one picture is picked it
        // has two.
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.upload_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = new File(form.getCacheDir(), "proof.png");
        // Writes a small file in the cache directory to stand as the picked picture.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        // Hands the picker's result back to the form with the file's URI, as the system would.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> grid.getChildCount() == 2);
        ((EditText) form.findViewById(R.id.et_username)).setText("某移民中介");
        ((EditText) form.findViewById(R.id.et_suggestion_info)).setText("承诺百分百获批，拒签后拒不退款");
        form.findViewById(R.id.tv_pingjia).performClick();
        waitFor(form::isFinishing);
        JsonObject c = Backend.find("complaints", "Name", "某移民中介");
        assertEquals("承诺百分百获批，拒签后拒不退款", c.get("Content").getAsString());
        // One picture gives one entry: no comma-joined list in Pics and one URL in PicList under
        // the backend's /files/ path, so the picture was uploaded before the complaint was stored.
        assertFalse(c.get("Pics").getAsString().contains(","));
        assertEquals(1, c.getAsJsonArray("PicList").size());
        assertTrue(c.getAsJsonArray("PicList").get(0).getAsString().startsWith(backend.url() + "/files/"));
    }

    @Test
    public void viewArbitratorAndReview() {
        MainActivity main = main(VIP, R.id.menu_item_three);
        Fragment arbitrators = list(main, PlatfromArbitratorListFragment.class);
        RecyclerView rows = rows(arbitrators);
        waitFor(() -> rows.getChildCount() == 3);
        // The lock overlay stays hidden for an account whose VIP field is unchanged.
        assertEquals(View.GONE, arbitrators.getView().findViewById(R.id.view_no_vip).getVisibility());
        rows.getChildAt(0).performClick();
        PlarfromUserInfoActivity info = open(main, PlarfromUserInfoActivity.class);
        assertEquals("陈立新", text(info.getWindow().getDecorView(), R.id.tv_name));
        waitFor(() -> texts(info).contains("调解公正高效。"));
        info.findViewById(R.id.tv_addcontent).performClick();
        UserAddEvaluateActivity form = open(info, UserAddEvaluateActivity.class);
        View stars = form.findViewById(R.id.rb);
        // A single ACTION_DOWN at the horizontal middle of the rating bar sets the rating; the
        // form then shows 3.0 and the saved review has Star 3.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                stars.getWidth() * 0.5f, 1, 0));
        assertEquals("3.0分", text(form.getWindow().getDecorView(), R.id.tv_number));
        assertEquals(3, sendReview(form, "讲解耐心", "arbitrator", "1").get("Star").getAsInt());
    }

    @Test
    public void readSystemMessages() {
        MainActivity main = main(VIP, R.id.menu_item_five);
        View mine = fragment(main.getSupportFragmentManager(), MyFragment.class).getView();
        // The unread dot is checked both inside the Mine fragment and through the activity's whole
        // view hierarchy.
        waitFor(() -> mine.findViewById(R.id.iv_msg).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.iv_msg).getVisibility() == View.VISIBLE);
        mine.findViewById(R.id.ib_right).performClick();
        HomeSystemMessageActivity messages = open(main, HomeSystemMessageActivity.class);
        RecyclerView rows = messages.findViewById(R.id.recycle_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
        assertEquals("广州移民展开放报名", text(rows.getChildAt(0), R.id.tv_title));
        rows.getChildAt(0).performClick();
        // The first row is message 2, so the list is not in id order; the web screen gets the
        // message's content URL as the url extra.
        Intent page = shadowOf(messages).getNextStartedActivity();
        assertEquals(SysetmWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.url() + "/page/messages/2/Content", page.getStringExtra("url"));
        // Pause and resume make the main screen check the unread state again; after the message
        // was read the dot goes away.
        started.pause().resume();
        waitFor(() -> mine.findViewById(R.id.iv_msg).getVisibility() == View.GONE
                && main.findViewById(R.id.iv_msg).getVisibility() == View.GONE);
    }

    /** 3·15 bulletins open at gate 2 (certified), arbitrators and complaints only at gate 3 (VIP). */
    @Test
    public void gateStateUnlocksLists() {
        // Backend.find returns the live record, so setting VIP to 0 here changes what the backend
        // serves from then on; it must happen before main() loads the lists.
        JsonObject user = Backend.find("users", "Token", VIP);
        user.addProperty("VIP", 0);
        MainActivity main = main(VIP, R.id.menu_item_three);
        Fragment bulletins = list(main, PlatformBulletinListFragment.class);
        Fragment arbitrators = list(main, PlatfromArbitratorListFragment.class);
        // The lock is drawn over a loaded list, so both lists are awaited with their three items
        // first.
        waitFor(() -> rows(arbitrators).getAdapter().getItemCount() == 3 && rows(bulletins).getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, bulletins.getView().findViewById(R.id.view_no_vip).getVisibility());
        View lock = arbitrators.getView().findViewById(R.id.view_no_vip);
        assertEquals(View.VISIBLE, lock.getVisibility());
        // The lock's button opens the pay screen; taking that intent clears it, so the later
        // assertNull only sees new starts.
        lock.findViewById(R.id.tv_get_vip).performClick();
        assertEquals(UserVipPayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Without VIP the complaint button starts nothing and shows a message instead.
        fragment(main.getSupportFragmentManager(), PlatformHomeFragment.class).getView().findViewById(R.id.ib_right).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(texts(main).contains("请前往我的板块升级成VIP会员资格"));

        // A second seeded account logs in; for it even the bulletin list is locked. started now
        // refers to this new MainActivity.
        MainActivity review = main("token-li.na@example.com", R.id.menu_item_three);
        Fragment locked = list(review, PlatformBulletinListFragment.class);
        waitFor(() -> rows(locked).getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, locked.getView().findViewById(R.id.view_no_vip).getVisibility());
        assertFalse(text(locked.getView(), R.id.tv_no_vip_title_msg).isEmpty());
    }
}
