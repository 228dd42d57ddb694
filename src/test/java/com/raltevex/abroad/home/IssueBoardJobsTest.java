/*
 * Robolectric tests of the issue board. Every test runs after the @Before login, which also grants
 * the media and location permissions. A test either starts an activity or hosts a fragment in a
 * bare FragmentActivity, drives its views, and then checks two things: the latest toast and the
 * record stored under "issues" in Backend. Picture upload is simulated by capturing the gallery
 * request and answering it with a small file written to the cache directory. One test loads a
 * draft over HTTP with OkHttp, so it can hand the screen the same object the app would parse.
 */
package com.raltevex.abroad.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.raltevex.abroad.AppTestCase;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.HomeInfo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.utils.HomeAdminDialog;
import com.raltevex.abroad.utils.HomeAdminJJDialog;
import com.raltevex.abroad.views.activity.home.AddDetailActivity;
import com.raltevex.abroad.views.activity.home.GeographyMapActivity;
import com.raltevex.abroad.views.activity.home.HomeDetailActivity;
import com.raltevex.abroad.views.activity.mine.AddressManagerActivity;
import com.raltevex.abroad.views.activity.mine.UpdateContentActivity;
import com.raltevex.abroad.views.activity.user.SystemMessageActivity;
import com.raltevex.abroad.views.fragment.AddContentFragment;
import com.raltevex.abroad.views.fragment.HomeAdminListFragment;
import com.raltevex.abroad.views.fragment.HomeXBListFragment;
import com.raltevex.abroad.views.fragment.MListFragment;
import com.raltevex.abroad.views.widget.HomeAdminDialogFragment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The issue board: posting and editing issues, detail, comments, likes, notifications, admin lists and dialogs. */
public class IssueBoardJobsTest extends AppTestCase {

    /**
     * Runs before each test, so every test acts as the same logged-in user with audio, camera,
     * storage and fine location already granted.
     */
    @Before
    public void login() {
        loginAs("token-13800000000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A fragment hosted in a plain FragmentActivity. */
    private static FragmentActivity host(Fragment f) {
        // The FrameLayout gets a generated id because add(containerId, fragment) needs a container
        // view with an id. commitNow attaches the fragment synchronously, so its getView() is
        // non-null once host returns.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout box = new FrameLayout(host);
        box.setId(View.generateViewId());
        host.setContentView(box);
        host.getSupportFragmentManager().beginTransaction().add(box.getId(), f).commitNow();
        return host;
    }

    /**
     * Works from any root view, which lets the same helper read activities, fragment views, dialog
     * views and single list rows.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the decor view, so views outside the content view are found too.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Sets the text directly. Text watchers fire, but no IME action is sent.
     */
    private static void type(View root, int id, String s) {
        ((TextView) root.findViewById(id)).setText(s);
    }

    private static RecyclerView list(View root, int id) {
        return laidOut((RecyclerView) root.findViewById(id));
    }

    /**
     * Counts the items of the recycle_view list under the given root.
     */
    private static int rows(View root) {
        return list(root, R.id.recycle_view).getAdapter().getItemCount();
    }

    private static View row(View root, int position) {
        return list(root, R.id.recycle_view).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reaches the view of the fragment behind page index of the viewpager. The result is null if
     * that fragment has no view yet.
     */
    private static View page(View root, int index) {
        ViewPager pager = root.findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Consumes the next launched Intent, checks its target class and returns it so the caller can
     * read its extras.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the add tile of an upload grid; gives the gallery request and a picture picked there. */
    private static Intent[] pickPicture(Activity a) throws Exception {
        // The add tile is the last grid position, item count minus 1, and its upload_image child
        // is what gets clicked.
        RecyclerView grid = list(a.getWindow().getDecorView(), R.id.recyclerview);
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.upload_image).performClick();
        // The gallery is started for a result, so the request is taken from the for-result queue
        // and must be ACTION_GET_CONTENT.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        File png = new File(a.getCacheDir(), "issue.png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Element 0 is the request, used with receiveResult. Element 1 is the reply carrying a
        // file Uri, handed back as if a picture were chosen.
        return new Intent[]{request, new Intent().setData(Uri.fromFile(png))};
    }

    private static JsonObject issue(String id) {
        // Looks up the stored issue whose Id field equals the given id.
        return Backend.find("issues", "Id", id);
    }

    /** Fills the new-issue form: text, one uploaded picture and the place found by GPS. */
    private static void fillNewIssue(FragmentActivity a, Fragment f, String content) throws Exception {
        type(f.getView(), R.id.et_content, content);
        // The host is a bare FragmentActivity, so the picked picture is delivered straight to the
        // fragment's onActivityResult under request code 188.
        f.onActivityResult(188, Activity.RESULT_OK, pickPicture(a)[1]);
        waitFor(() -> "上传成功".equals(toast()));
        // The address is tapped only after the upload toast. The field then fills from the GPS
        // position, as the next test's check shows.
        f.getView().findViewById(R.id.tv_select_address).performClick();
    }

    @Test
    public void issueIsPublishedOrKeptAsDraft() throws Exception {
        placePhoneAt(23.13, 113.32);

        AddContentFragment f = new AddContentFragment();
        FragmentActivity a = host(f);
        View form = f.getView();
        // Six label views must be loaded before the form is used.
        waitFor(() -> ((ViewGroup) form.findViewById(R.id.labels)).getChildCount() == 6);
        // Validation runs in order: missing text is refused first, then a missing picture or
        // video, and neither sends a request.
        form.findViewById(R.id.tv_add).performClick();
        assertEquals("请发表你的珍贵意见", toast());
        type(form, R.id.et_content, "客户护照遗失，如何补办签证？");
        form.findViewById(R.id.tv_add).performClick();
        assertEquals("请上传图片或者视频", toast());

        fillNewIssue(a, f, "客户护照遗失，如何补办签证？");
        assertEquals("23.13,113.32", text(form, R.id.tv_select_address));
        form.findViewById(R.id.tv_add).performClick();
        waitFor(() -> "发布成功".equals(toast()));
        // A successful publish clears the content field so the form can be reused for the next
        // issue.
        assertEquals("", text(form, R.id.et_content));
        JsonObject posted = Backend.find("issues", "content", "客户护照遗失，如何补办签证？");
        assertEquals("published", posted.get("status").getAsString());
        // The stored issue has one keyword, one attachment and the coordinates as "lat,lng".
        assertEquals("[\"签证\"]", posted.get("keywords").toString());
        assertEquals(1, posted.getAsJsonArray("attachments").size());
        assertEquals("23.13,113.32", posted.get("location").getAsString());

        fillNewIssue(a, f, "澳洲学签材料清单");
        // tv_left saves the filled form as a draft instead of publishing it.
        form.findViewById(R.id.tv_left).performClick();
        waitFor(() -> "提交草稿成功".equals(toast()));
        assertEquals("draft", Backend.find("issues", "content", "澳洲学签材料清单").get("status").getAsString());
    }

    @Test
    public void draftIsEditedSavedAndPublished() throws Exception {
        // Issue 2 is fetched over HTTP with the login token. Its Data field is parsed into the
        // HomeInfo extra that UpdateContentActivity expects.
        Response reply = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/issue/2/")
                .header("token", "token-13800000000").build()).execute();
        HomeInfo draft = JSON.parseObject(reply.body().string()).getObject("Data", HomeInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateContentActivity.class)
                .putExtra(UpdateContentActivity.REQUEST_INTENT_CODE_HOMEINFO, draft);
        UpdateContentActivity a = start(UpdateContentActivity.class, intent);
        assertEquals("整理加拿大自雇移民作品集模板", text(a, R.id.et_content));
        assertEquals("广州市越秀区", text(a, R.id.tv_select_address));
        // The edit screen loads seven label views.
        waitFor(() -> ((ViewGroup) a.findViewById(R.id.labels)).getChildCount() == 7);

        type(a.getWindow().getDecorView(), R.id.et_content, "加拿大自雇移民作品集模板（第二版）");
        // Saving is refused because the edit grid holds no upload yet.
        a.findViewById(R.id.tv_right).performClick();
        assertEquals("请上传图片或者视频", toast());
        Intent[] pick = pickPicture(a);
        // receiveResult routes the reply to the activity's onActivityResult for the matching
        // request.
        shadowOf(a).receiveResult(pick[0], Activity.RESULT_OK, pick[1]);
        waitFor(() -> "上传成功".equals(toast()));
        // an upload removed from the grid leaves the draft
        RecyclerView grid = laidOut(list(a.getWindow().getDecorView(), R.id.recyclerview));
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove_image).performClick();
        a.findViewById(R.id.tv_right).performClick();
        assertEquals("请上传图片或者视频", toast());
        // The grid is laid out again after the removal, so pickPicture can find the add tile's
        // view holder.
        laidOut(grid);
        pick = pickPicture(a);
        shadowOf(a).receiveResult(pick[0], Activity.RESULT_OK, pick[1]);
        waitFor(() -> "上传成功".equals(toast()));
        a.findViewById(R.id.tv_right).performClick();
        // Saving finishes the screen. The stored issue takes the new text and the one attachment
        // but keeps the status draft.
        waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("加拿大自雇移民作品集模板（第二版）", issue("2").get("content").getAsString());
        assertEquals("[\"加拿大\"]", issue("2").get("keywords").toString());
        assertEquals(1, issue("2").getAsJsonArray("attachments").size());
        assertEquals("draft", issue("2").get("status").getAsString());

        // The same Intent, still holding the pre-edit HomeInfo, reopens the draft. tv_add then
        // publishes it.
        UpdateContentActivity again = start(UpdateContentActivity.class, intent);
        again.findViewById(R.id.tv_add).performClick();
        waitFor(again::isFinishing);
        assertEquals("发布成功", toast());
        assertEquals("published", issue("2").get("status").getAsString());
    }

    @Test
    public void issueDetailShowsStepsAndCommentsAndOpensItsPlace() {
        HomeDetailActivity a = start(HomeDetailActivity.class, new Intent().putExtra(HomeDetailActivity.REQUEST_CODE_ID, 1));
        View root = a.getWindow().getDecorView();
        // The check waits for both comment rows, the content text and a progress-step line, since
        // these arrive separately.
        waitFor(() -> rows(root) == 2 && text(root, R.id.content).startsWith("客户美国签证补料清单")
                && texts(a).contains("已受理，分配顾问跟进"));
        assertEquals("published", text(root, R.id.tv_state));
        assertEquals("张伟", text(root, R.id.tv_name));
        assertEquals("1", text(root, R.id.tv_content_number));
        // Row 1 of the comment list holds the existing comment's text.
        assertEquals("已联系使馆确认，需补充资金来源证明。", text(row(root, 1), R.id.tv_content));

        a.findViewById(R.id.lly_address).performClick();
        // The address row opens the map with the issue's latitude as a double extra. The map
        // screen shows the place name and a navigate label.
        Intent map = next(a, GeographyMapActivity.class);
        assertEquals(23.13, map.getDoubleExtra(GeographyMapActivity.LATITUDE, 0), 0.001);
        GeographyMapActivity m = start(GeographyMapActivity.class, map);
        assertEquals("广州市天河区", text(m, R.id.tv_title_address));
        assertEquals("导航", text(m, R.id.tv_right));
    }

    @Test
    public void commentIsWrittenInTheCommentDialog() {
        HomeDetailActivity a = start(HomeDetailActivity.class, new Intent().putExtra(HomeDetailActivity.REQUEST_CODE_ID, 1));
        View root = a.getWindow().getDecorView();
        waitFor(() -> rows(root) == 2);
        a.findViewById(R.id.tv_content).performClick();
        // The main looper is idled so the comment dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's root is reached through a view known to be inside it, so later lookups
        // search the whole dialog.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.pop_comment_tv).getRootView();
        dialog.findViewById(R.id.pop_comment_tv).performClick();
        assertEquals("内容不能为空", toast());
        type(dialog, R.id.et_comment_popup, "请补充近半年银行流水。");
        dialog.findViewById(R.id.pop_comment_tv).performClick();
        // After a successful comment the list grows to three rows. The new comment sits at
        // position 1, and the stored issue has two comments.
        waitFor(() -> rows(root) == 3);
        assertEquals("评论成功", toast());
        assertEquals("请补充近半年银行流水。", text(row(root, 1), R.id.tv_content));
        assertEquals(2, issue("1").getAsJsonArray("comments").size());
    }

    @Test
    public void likeIsGivenAndTakenBack() {
        HomeDetailActivity a = start(HomeDetailActivity.class, new Intent().putExtra(HomeDetailActivity.REQUEST_CODE_ID, 1));
        View root = a.getWindow().getDecorView();
        waitFor(() -> rows(root) == 2 && text(root, R.id.content).length() > 0);
        // lly_linke adds the like and iv_link_number takes it back. Each is checked by whether "1"
        // appears in the stored liked array.
        a.findViewById(R.id.lly_linke).performClick();
        waitFor(() -> "点赞成功".equals(toast()));
        assertTrue(issue("1").getAsJsonArray("liked").toString().contains("\"1\""));
        a.findViewById(R.id.iv_link_number).performClick();
        waitFor(() -> "取消点赞成功".equals(toast()));
        assertFalse(issue("1").getAsJsonArray("liked").toString().contains("\"1\""));
    }

    @Test
    public void notificationsAndNewsAreListedAndOpenTheirIssue() {
        SystemMessageActivity a = start(SystemMessageActivity.class, new Intent());
        View root = a.getWindow().getDecorView();
        // Both notification pages must hold one row each. Tapping the first page's row opens the
        // issue detail for id 1.
        waitFor(() -> rows(page(root, 0)) == 1 && rows(page(root, 1)) == 1);
        assertEquals("您的问题有新回复", text(row(page(root, 0), 0), R.id.tv_title));
        assertEquals("问题处理进展", text(row(page(root, 1), 0), R.id.tv_title));
        row(page(root, 0), 0).performClick();
        assertEquals(1, next(a, HomeDetailActivity.class).getIntExtra(HomeDetailActivity.REQUEST_CODE_ID, 0));

        // The same two pages are checked again with MListFragment hosted on its own.
        MListFragment tabs = new MListFragment();
        host(tabs);
        waitFor(() -> rows(page(tabs.getView(), 0)) == 1 && rows(page(tabs.getView(), 1)) == 1);
    }

    @Test
    public void cooperatorIssuesAreListedAndSearched() {
        HomeXBListFragment f = new HomeXBListFragment();
        host(f);
        View root = f.getView();
        // The single cooperator issue row shows its state, priority level and urgency tag.
        waitFor(() -> rows(root) == 1);
        assertEquals("处理中", text(row(root, 0), R.id.tv_state));
        assertEquals("优先等级:1", text(row(root, 0), R.id.tv_dj));
        assertEquals("加急", text(row(root, 0), R.id.tv_time_tag));
        TextView search = root.findViewById(R.id.et_content);
        search.setText("退款");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching for that keyword leaves no matching rows.
        waitFor(() -> rows(root) == 0);
    }

    @Test
    public void closeApplicationIsSentAndListedForAdmins() {
        AddDetailActivity a = start(AddDetailActivity.class, new Intent().putExtra(AddDetailActivity.REQUEST_CODE_ID, 1));
        // An empty close request is refused. Once text is entered, the request finishes the screen
        // and is stored under close_application on issue 1.
        a.findViewById(R.id.tv_add).performClick();
        assertEquals("请输入内容", toast());
        type(a.getWindow().getDecorView(), R.id.et_comment_popup, "客户已获签，申请关闭。");
        a.findViewById(R.id.tv_add).performClick();
        waitFor(a::isFinishing);
        assertEquals("评论成功，等待审核", toast());
        assertEquals("客户已获签，申请关闭。", issue("1").getAsJsonObject("close_application").get("message").getAsString());

        HomeAdminListFragment closing = new HomeAdminListFragment();
        Bundle args = new Bundle();
        // orderType 1 makes the admin list show the pending close application.
        args.putInt("orderType", 1);
        closing.setArguments(args);
        host(closing);
        waitFor(() -> rows(closing.getView()) == 1);
        assertEquals("审核中", text(row(closing.getView(), 0), R.id.tv_state));

        // Without arguments, the admin list shows the review queue, whose first row is the draft
        // issue's text.
        HomeAdminListFragment review = new HomeAdminListFragment();
        host(review);
        waitFor(() -> rows(review.getView()) == 1);
        assertTrue(text(row(review.getView(), 0), R.id.content).startsWith("整理加拿大"));
    }

    @Test
    public void addressIsPickedAndHandedBack() {
        AddressManagerActivity a = start(AddressManagerActivity.class, new Intent());
        // The address form checks the detail field first, then the picked region.
        a.findViewById(R.id.login_user_btn).performClick();
        assertEquals("请填写详细地址", toast());
        type(a.getWindow().getDecorView(), R.id.et_xx_addrrss, "天河路385号");
        a.findViewById(R.id.login_user_btn).performClick();
        assertEquals("请选择地址", toast());

        long t = System.currentTimeMillis();
        // The picker is opened only after more than 300 ms of real time have passed since t.
        waitFor(() -> System.currentTimeMillis() - t > 300);
        a.findViewById(R.id.tv_address).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // clickText confirms the picker without touching any wheel, so the shown address is the
        // picker's first entries.
        clickText(picker, "确认");
        assertEquals("北京市 北京市 东城区", text(a, R.id.tv_address));
        a.findViewById(R.id.login_user_btn).performClick();
        assertTrue(a.isFinishing());
        // Saving finishes the screen with result code 900. The result Intent carries a UserPro
        // under "address" with the logged-in mobile number.
        assertEquals(900, shadowOf(a).getResultCode());
        assertEquals("13800000000", ((UserPro) shadowOf(a).getResultIntent().getSerializableExtra("address")).getMobile());
    }

    private static void clickText(View v, String s) {
        // Walks the view tree depth first and clicks every TextView whose text equals s, not just
        // the first one. A view with no match is left untouched.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                clickText(((ViewGroup) v).getChildAt(i), s);
            }
        }
    }

    @Test
    public void adminDialogsHandBackPriorityAndText() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The listeners are lambdas and cannot assign to locals, so they store the values they
        // receive in this array: index 0 for priority, 1 for the reason and 2 for the note.
        String[] got = new String[3];
        HomeAdminDialog priority = new HomeAdminDialog(a);
        priority.setItemClick(p -> got[0] = p);
        priority.show();
        priority.findViewById(R.id.sure_btn).performClick();
        // Confirming with nothing chosen only shows a toast. After tv_menu3 is chosen, the
        // callback receives "high" and the dialog closes.
        assertEquals("请选择", toast());
        priority.findViewById(R.id.tv_menu3).performClick();
        priority.findViewById(R.id.sure_btn).performClick();
        assertEquals("high", got[0]);
        assertFalse(priority.isShowing());

        HomeAdminJJDialog reason = new HomeAdminJJDialog(a);
        reason.setItemClick(p -> got[1] = p);
        reason.show();
        // The reason dialog refuses an empty text and hands back exactly what was typed.
        reason.findViewById(R.id.sure_btn).performClick();
        assertEquals("请输入", toast());
        ((TextView) reason.findViewById(R.id.et_comment_popup)).setText("材料不全");
        reason.findViewById(R.id.sure_btn).performClick();
        assertEquals("材料不全", got[1]);

        HomeAdminDialogFragment note = new HomeAdminDialogFragment();
        note.show(a.getSupportFragmentManager(), "note");
        // executePendingTransactions makes the show take effect at once, so note.getView() is
        // non-null for the lines that follow.
        a.getSupportFragmentManager().executePendingTransactions();
        // The callback is set after show but before the click, which is all that delivering the
        // typed note requires.
        note.setmOnGetData(s -> got[2] = s);
        type(note.getView(), R.id.et_comment_popup, "已电话联系客户");
        note.getView().findViewById(R.id.pop_comment_tv).performClick();
        assertEquals("已电话联系客户", got[2]);
    }
}
