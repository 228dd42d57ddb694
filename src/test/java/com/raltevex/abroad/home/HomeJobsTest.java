/*
 * Robolectric UI tests that walk the home area the way a user would. Each test logs in through the
 * inherited AppTestCase helpers and builds a screen with start. It waits for the screen's data,
 * then checks the displayed text. It then taps a view and inspects the Intent the screen tried to
 * launch. That same Intent is often passed back into start, so one test follows a path across
 * several screens. Where the outcome is a stored change, the test reads Backend instead of the UI.
 */
package com.raltevex.abroad.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.JsonObject;
import com.raltevex.abroad.AppTestCase;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.utils.FileCache;
import com.raltevex.abroad.views.activity.MainActivity;
import com.raltevex.abroad.views.activity.home.AllStaticListActivity;
import com.raltevex.abroad.views.activity.home.HomeNewsListActivity;
import com.raltevex.abroad.views.activity.home.MeetingDetailActivity;
import com.raltevex.abroad.views.activity.home.SearchNewListActivity;
import com.raltevex.abroad.views.activity.home.SelectCityListActivity;
import com.raltevex.abroad.views.activity.home.project.CompanyAddEvaluateActivity;
import com.raltevex.abroad.views.activity.home.project.CompanyDetailActivity;
import com.raltevex.abroad.views.activity.home.project.CompanyEvaluateListActivity;
import com.raltevex.abroad.views.activity.home.project.IntermediaryCompanyListActivity;
import com.raltevex.abroad.views.activity.home.project.ProjectAddEvaluateActivity;
import com.raltevex.abroad.views.activity.home.project.ProjectDetailActivity;
import com.raltevex.abroad.views.activity.home.project.ProjectEvaluateListActivity;
import com.raltevex.abroad.views.activity.home.project.ProjectFaGuiListActivity;
import com.raltevex.abroad.views.activity.home.project.ProjectFuJianListActivity;
import com.raltevex.abroad.views.activity.home.project.ProjectListActivity;
import com.raltevex.abroad.views.activity.home.project.ProjectUserListActivity;
import com.raltevex.abroad.views.activity.mine.UserVipPayActivity;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * There are no fields, so each test builds its own activities; anything shared between tests lives
 * in AppTestCase or the backend it talks to.
 */
public class HomeJobsTest extends AppTestCase {

    /**
     * Robolectric's setup() runs create, start, postCreate, resume and visible, so the returned
     * activity already has its views inflated and its onCreate/onResume loading under way.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView, and the
     * call throws NullPointerException if the id is absent from the layout.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Every list screen here is expected to use the id recycle_view. The view goes through laidOut
     * before it is returned, so row lookups can find bound view holders.
     */
    private static RecyclerView list(Activity a) {
        return laidOut((RecyclerView) a.findViewById(R.id.recycle_view));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not bound, so asking
     * for an off-screen or out-of-range row fails with NullPointerException rather than an
     * assertion message.
     */
    private static View row(Activity a, int position) {
        return list(a).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * getNextStartedActivity removes the Intent from the shadow's queue, so a second call returns
     * the following launch, or null if nothing else was started.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The text is set before the IME action is fired, so the field's editor-action listener reads
     * the keyword just as it would after the keyboard's search key.
     */
    private static void search(Activity a, String keyword) {
        EditText et = a.findViewById(R.id.et_search);
        et.setText(keyword);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    // The home page shows banners, news, the four counters and the weather at the GPS position.
    @Test
    public void homePageShowsBannersNewsCountersAndWeather() {
        loginAs("token-13800000000");
        // The permission is granted and the position set before MainActivity starts, because start
        // already runs onCreate and onResume, where the location would be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        placePhoneAt(31.2, 121.5);

        MainActivity main = start(MainActivity.class, new Intent());
        // Only the city text is awaited. The counter and news asserts that follow assume the same
        // load has finished by the time the weather line appears.
        waitFor(() -> text(main, R.id.tv_left).contains("上海市"));
        assertEquals("上海市 24°多云", text(main, R.id.tv_left));
        assertEquals("5", text(main, R.id.tv_project_number));
        assertEquals("2", text(main, R.id.tv_project_user_number));
        assertEquals("3", text(main, R.id.tv_company_number));
        assertEquals("4", text(main, R.id.tv_countuser_number));
        assertTrue(texts(main).contains("美国EB-5投资额度调整解读：80万美元门槛如何理解"));

        // getCBLoopViewPager exposes the ViewPager inside ConvenientBanner, and its adapter count
        // is the number of banner entries.
        ViewPager banner = ((ConvenientBanner<?>) main.findViewById(R.id.convenientBanner)).getCBLoopViewPager();
        assertEquals(3, banner.getAdapter().getCount());
        // Clicking the first banner child must open the meeting page, passing the id "1" as a
        // String extra under REQUEST_CODE_ID.
        banner.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MeetingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("REQUEST_CODE_ID"));

        // The first news row opens the shared web activity. Only the end of the url is checked, so
        // the test does not depend on the backend's host or port.
        row(main, 0).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(SysetmWebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("/page/articles/1/Content"));

        main.findViewById(R.id.tv_more).performClick();
        assertEquals(HomeNewsListActivity.class.getName(), started(main));

        // The fifth menu item selects page index 3 of vp_2, so menu items and pager pages are not
        // numbered one to one.
        main.findViewById(R.id.menu_item_five).performClick();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_2)).getCurrentItem());
    }

    // News by category, a search, and an article shared from its page.
    @Test
    public void newsByCategorySearchAndShare() {
        loginAs("token-13800000000");
        HomeNewsListActivity news = start(HomeNewsListActivity.class, new Intent());
        ViewPager pager = news.findViewById(R.id.viewpager);
        // The check waits for the adapter to exist, not only for its count, because the pager has
        // no adapter until the categories arrive.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertTrue(texts(news).containsAll(Arrays.asList("政策解读", "移民资讯", "留学动态")));
        // Child 0 of the tab layout is the strip that holds the tab views. Clicking strip child 1
        // selects the second tab, which moves the pager to item 1.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) news.findViewById(R.id.tabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        // getItem(1) reaches the fragment behind the second tab and its view's list. That list is
        // laid out so that its item count reflects the loaded rows.
        RecyclerView second = laidOut((RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recycle_view));
        waitFor(() -> second.getAdapter().getItemCount() == 2);

        // ib_right opens the search screen with INTENT_REQUEST_TYPE 2. The next line passes that
        // same Intent to start, so the search screen receives the extra.
        news.findViewById(R.id.ib_right).performClick();
        Intent next = shadowOf(news).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("INTENT_REQUEST_TYPE", 0));
        SearchNewListActivity search = start(SearchNewListActivity.class, next);
        search(search, "英国");
        waitFor(() -> texts(search).contains("英国创新者创始人签证新规要点"));
        assertEquals(1, list(search).getAdapter().getItemCount());
        // Clicking a search result must launch an Intent with isShare true and the article title
        // under mShareTile.
        row(search, 0).performClick();
        next = shadowOf(search).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("isShare", false));
        assertEquals("英国创新者创始人签证新规要点", next.getStringExtra("mShareTile"));

        SysetmWebActivity page = start(SysetmWebActivity.class, next);
        // Because the page was started with isShare set, its right button opens the share choices
        // checked next.
        page.findViewById(R.id.ib_right).performClick();
        assertTrue(texts(page).containsAll(Arrays.asList("微信好友", "微信朋友圈")));
    }

    // The projects of a country, narrowed to a region, and one project's page with its tabs.
    @Test
    public void countryProjectsRegionAndProjectPage() {
        loginAs("token-13800000000");
        // An INTENT_REQUEST_DATA value of 1 selects the project mode of the country list. The
        // other tests use 2 for project companies and 3 for intermediary companies.
        AllStaticListActivity countries = start(AllStaticListActivity.class, new Intent().putExtra("INTENT_REQUEST_DATA", 1));
        waitFor(() -> texts(countries).contains("美国(1)"));
        assertTrue(texts(countries).containsAll(Arrays.asList("项目列表", "中国(0)", "日本(1)")));
        // Row 1 is the second entry in the shown country list, and it leads to
        // ProjectListActivity.
        row(countries, 1).performClick();
        Intent next = shadowOf(countries).getNextStartedActivity();
        assertEquals(ProjectListActivity.class.getName(), next.getComponent().getClassName());
        ProjectListActivity projects = start(ProjectListActivity.class, next);
        waitFor(() -> texts(projects).contains("美国EB-5投资移民"));
        // The header shows the country name, a space, then the project count in parentheses.
        assertEquals("美国 (1)", text(projects, R.id.tv_address_number));

        // Region selection has two levels, each started from the previous screen's Intent: first
        // countries or regions, then the states of the one tapped.
        projects.findViewById(R.id.tv_select_address).performClick();
        SelectCityListActivity regions = start(SelectCityListActivity.class, shadowOf(projects).getNextStartedActivity());
        waitFor(() -> texts(regions).contains("美国"));
        row(regions, 1).performClick();
        SelectCityListActivity states = start(SelectCityListActivity.class, shadowOf(regions).getNextStartedActivity());
        waitFor(() -> texts(states).contains("加利福尼亚州"));
        // The row's lly_select_ico is the selectable part, not the whole row. tv_ok confirms the
        // choice and finishes both picker screens.
        row(states, 0).findViewById(R.id.lly_select_ico).performClick();
        states.findViewById(R.id.tv_ok).performClick();
        assertTrue(states.isFinishing() && regions.isFinishing());
        // The projects screen was not restarted, so the list must refresh itself to the chosen
        // region. No project matches that state, so the count drops to 0.
        waitFor(() -> list(projects).getAdapter().getItemCount() == 0);
        assertEquals("美国,加利福尼亚州", text(projects, R.id.tv_select_address));

        // Searching on the country list launches a new ProjectListActivity for the keyword rather
        // than filtering the countries.
        search(countries, "EB-5");
        ProjectListActivity found = start(ProjectListActivity.class, shadowOf(countries).getNextStartedActivity());
        waitFor(() -> texts(found).contains("美国EB-5投资移民"));
        assertEquals(1, list(found).getAdapter().getItemCount());

        // The detail page is opened directly with the String id "1" instead of through a list row.
        ProjectDetailActivity detail = start(ProjectDetailActivity.class, new Intent().putExtra("REQUEST_CODE_ID", "1"));
        waitFor(() -> texts(detail).contains("美国EB-5投资移民"));
        assertTrue(texts(detail).containsAll(Arrays.asList("环球移民咨询有限公司", "投资80万美元，全家获得美国绿卡",
                "预约合作 张伟 13800000000", "项目介绍", "申请条件", "费用明细", "办理流程")));
        ViewPager tabs = detail.findViewById(R.id.viewpager);
        ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.sliding_tab)).getChildAt(0)).getChildAt(3).performClick();
        // Child 3 of the sliding tab strip is the fourth tab, and it moves the pager to item 3.
        assertEquals(3, tabs.getCurrentItem());
        assertTrue(texts(detail).containsAll(Arrays.asList("签约评估", "转永久绿卡")));
        assertFalse(texts(detail).contains("订单")); // the tab pages carry no title of their own
        ViewPager banner = ((ConvenientBanner<?>) detail.findViewById(R.id.convenientBanner)).getCBLoopViewPager();
        // The play icon is found by its visibility, not by child index. If several are visible the
        // last one wins. If none is visible, play stays null and the click throws.
        banner.setCurrentItem(1);
        View play = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            View start = banner.getChildAt(i).findViewById(R.id.iv_start);
            if (start.getVisibility() == View.VISIBLE) {
                play = start;
            }
        }
        play.performClick();
        // The video tap launches ACTION_VIEW with an mp4 data URI and the MIME type video/mp4.
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertTrue(next.getDataString().endsWith("/files/seed/project-1.mp4"));
        assertEquals("video/mp4", next.getType());
        // on a phone with no app that plays it, the tap opens nothing and the page stays
        shadowOf(detail.getApplication()).checkActivities(true);
        play.performClick();
        // The second tap must leave the page open even though no activity could handle the video.
        assertFalse(detail.isFinishing());
    }

    // The gate before a country's projects: certified non-VIP users are sent to buy VIP, reviewed users see a notice.
    @Test
    public void gateBeforeCountryProjects() {
        // loginAs returns the logged-in UserPro. Setting VIP to 0 and writing the user back under
        // LOGIN_USER_DATA before the screen starts makes the screen see a non-VIP user.
        UserPro user = loginAs("token-13800000000");
        user.setVIP(0);
        FileCache.get(RuntimeEnvironment.getApplication()).put("LOGIN_USER_DATA", user);
        AllStaticListActivity countries = start(AllStaticListActivity.class, new Intent().putExtra("INTENT_REQUEST_DATA", 1));
        waitFor(() -> texts(countries).contains("美国(1)"));
        row(countries, 1).performClick();
        // For this user the country tap shows a dialog instead of starting an activity, and the
        // dialog's confirm button leads to the VIP pay screen.
        assertTrue(texts(countries).contains("请前往我的板块升级成VIP会员资格"));
        assertNull(shadowOf(countries).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        assertEquals(UserVipPayActivity.class.getName(), started(countries));

        // A second login with another token replaces the first user. For this user, tv_project on
        // the main screen only shows a notice and starts nothing.
        loginAs("token-li.na@example.com");
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.tv_project).performClick();
        assertTrue(texts(main).contains("请联系实际控制人张伟或法人审核"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // The project companies of a country, one company's page, its branches and its projects.
    @Test
    public void projectCompaniesAndCompanyPage() {
        loginAs("token-13800000000");
        // INTENT_REQUEST_DATA 2 lists project companies per country, and row 0 is the country with
        // two of them.
        AllStaticListActivity countries = start(AllStaticListActivity.class, new Intent().putExtra("INTENT_REQUEST_DATA", 2));
        waitFor(() -> texts(countries).contains("中国(2)"));
        row(countries, 0).performClick();
        ProjectUserListActivity companies = start(ProjectUserListActivity.class, shadowOf(countries).getNextStartedActivity());
        waitFor(() -> texts(companies).contains("美华投资移民集团"));
        // The deposit is shown with thousands separators, two decimals and the currency word after
        // the number.
        assertTrue(texts(companies).containsAll(Arrays.asList("中国 (2)", "环球移民咨询有限公司", "保证金：200,000.00人民币")));
        row(companies, 0).performClick();
        Intent next = shadowOf(companies).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), next.getComponent().getClassName());

        CompanyDetailActivity company = start(CompanyDetailActivity.class, next);
        waitFor(() -> texts(company).contains("环球移民咨询有限公司"));
        // These strings are matched exactly, including the trailing space after the branch count.
        assertTrue(texts(company).containsAll(Arrays.asList("员工数: 120人", "020-38881234", "分支机构城市: 1个 ",
                "保证金: 200,000.00人民币", "公司介绍", "主营项目", "工商信息")));
        ViewPager pager = company.findViewById(R.id.viewpager);
        ((ViewGroup) ((ViewGroup) company.findViewById(R.id.sliding_tab)).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        // The second company tab lists the company's projects. Its first row opens the project
        // detail page with id "1".
        RecyclerView projects = laidOut((RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recycle_view));
        assertEquals(3, projects.getAdapter().getItemCount());
        projects.findViewHolderForAdapterPosition(0).itemView.performClick();
        next = shadowOf(company).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("REQUEST_CODE_ID"));

        company.findViewById(R.id.tv_company_fzjg).performClick();
        // tv_company_fzjg opens a dialog of branches. The test waits until the dialog exists and
        // its branch name is among the texts.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(company).contains("环球移民咨询有限公司深圳分公司"));
        assertTrue(texts(company).containsAll(Arrays.asList("分支机构", "黄敏 13800000005")));
    }

    // The intermediary companies of a country, searched by name.
    @Test
    public void intermediaryCompaniesOfACountry() {
        loginAs("token-13800000000");
        // INTENT_REQUEST_DATA 3 lists intermediary companies per country.
        AllStaticListActivity countries = start(AllStaticListActivity.class, new Intent().putExtra("INTENT_REQUEST_DATA", 3));
        waitFor(() -> texts(countries).contains("中国(2)"));
        assertTrue(texts(countries).containsAll(Arrays.asList("中介公司列表", "美国(1)")));
        row(countries, 0).performClick();
        Intent next = shadowOf(countries).getNextStartedActivity();
        assertEquals(IntermediaryCompanyListActivity.class.getName(), next.getComponent().getClassName());
        IntermediaryCompanyListActivity list = start(IntermediaryCompanyListActivity.class, next);
        waitFor(() -> texts(list).contains("枫叶国际教育移民"));
        assertTrue(texts(list).containsAll(Arrays.asList("中国 (2)", "澳星出国服务有限公司")));
        // The search runs inside the intermediary list and narrows it to the one matching company.
        search(list, "澳星");
        waitFor(() -> list(list).getAdapter().getItemCount() == 1);
        assertTrue(texts(list).contains("澳星出国服务有限公司"));
    }

    /**
     * Simulates a touch on a five-star rating bar at the position for the given number of stars.
     */
    private static void touchStars(Activity a, float stars) {
        View rb = a.findViewById(R.id.rb);
        // The x value lands at the middle of the requested star. For example, a width of 500 and 4
        // stars gives 100 × 3.5 = 350, inside the fourth star's span of 300 to 400. If the bar has
        // not been measured, its width is 0 and x is 0.
        float x = rb.getWidth() / 5f * (stars - 0.5f);
        // Only ACTION_DOWN is sent. The arguments are downTime 0, eventTime 0, action, x, y = 1
        // and metaState 0.
        rb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
    }

    // A project's reviews filtered by stars, and a new review that shows in the list.
    @Test
    public void projectReviewsReadAndWrite() {
        loginAs("token-13800000000");
        ProjectDetailActivity detail = start(ProjectDetailActivity.class, new Intent().putExtra("REQUEST_CODE_ID", "1"));
        waitFor(() -> texts(detail).contains("美国EB-5投资移民"));
        // tv_pingjia on the detail page opens the project's review list, which starts with two
        // reviews.
        detail.findViewById(R.id.tv_pingjia).performClick();
        ProjectEvaluateListActivity reviews = start(ProjectEvaluateListActivity.class, shadowOf(detail).getNextStartedActivity());
        waitFor(() -> list(reviews).getAdapter().getItemCount() == 2);
        // tv_jf_4 narrows the list to the one review that the following assert checks.
        reviews.findViewById(R.id.tv_jf_4).performClick();
        waitFor(() -> list(reviews).getAdapter().getItemCount() == 1);
        assertTrue(texts(reviews).contains("排期较长，需要耐心等待。"));

        reviews.findViewById(R.id.ib_right).performClick();
        ProjectAddEvaluateActivity write = start(ProjectAddEvaluateActivity.class, shadowOf(reviews).getNextStartedActivity());
        assertTrue(texts(write).contains("点评对象：美国EB-5投资移民"));
        // After touching the fourth star, the score label reads "4.0分".
        touchStars(write, 4);
        assertEquals("4.0分", text(write, R.id.tv_number));
        // sendReview comes from AppTestCase. It submits the text for the project with id "1" and
        // returns the stored review, whose Star field holds the chosen score.
        JsonObject saved = sendReview(write, "材料清单很清楚。", "project", "1");
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, saved.get("Star").getAsInt());
        // The earlier review list is still the same activity, so the new review must appear there
        // without restarting it.
        waitFor(() -> texts(reviews).contains("材料清单很清楚。"));
    }

    // The review checks: no text is refused on the screen, no stars by the server; nothing is stored.
    @Test
    public void reviewNeedsTextAndStars() {
        loginAs("token-13800000000");
        Intent intent = new Intent().putExtra("REQUEST_CODE_ID", "1").putExtra("mName", "环球移民咨询有限公司");
        CompanyAddEvaluateActivity write = start(CompanyAddEvaluateActivity.class, intent);
        // The stored review count is taken before any submission, so the last line can prove that
        // neither failed attempt stored anything.
        int before = Backend.data().getAsJsonArray("reviews").size();
        // With no text entered, the submit is refused on the screen with a toast.
        write.findViewById(R.id.tv_pingjia).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        View rb = write.findViewById(R.id.rb);
        // A down at the bar's centre followed by a move to x = -1 drags the rating to zero, which
        // the next line confirms as "0.0分".
        rb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, rb.getWidth() / 2f, 1, 0));
        rb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, -1, 1, 0));
        assertEquals("0.0分", text(write, R.id.tv_number));
        ((EditText) write.findViewById(R.id.et_suggestion_info)).setText("一般");
        write.findViewById(R.id.tv_pingjia).performClick();
        // The zero-star refusal comes back from the server, so the toast is awaited instead of
        // asserted immediately. The screen must stay open afterwards.
        waitFor(() -> "请选择评分".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(write.isFinishing());
        assertEquals(before, Backend.data().getAsJsonArray("reviews").size());
    }

    // A company's reviews and a new one posted from its page.
    @Test
    public void companyReviewsReadAndWrite() {
        // Another user's token is used, so the company review is written by a different account
        // from the project tests.
        loginAs("token-13900000000");
        CompanyDetailActivity company = start(CompanyDetailActivity.class, new Intent().putExtra("REQUEST_CODE_ID", "1"));
        waitFor(() -> texts(company).contains("环球移民咨询有限公司"));
        company.findViewById(R.id.tv_pingjia).performClick();
        CompanyEvaluateListActivity reviews = start(CompanyEvaluateListActivity.class, shadowOf(company).getNextStartedActivity());
        waitFor(() -> texts(reviews).contains("服务周到，收费透明。"));
        reviews.findViewById(R.id.ib_right).performClick();
        CompanyAddEvaluateActivity write = start(CompanyAddEvaluateActivity.class, shadowOf(reviews).getNextStartedActivity());
        assertTrue(texts(write).contains("点评对象：环球移民咨询有限公司"));
        touchStars(write, 3);
        // Three stars are chosen, and the stored review for company "1" must carry Star 3.
        assertEquals(3, sendReview(write, "回复及时。", "company", "1").get("Star").getAsInt());
        waitFor(() -> texts(reviews).contains("回复及时。"));
    }

    // A project's laws and attachments, and a call to its publisher.
    @Test
    public void projectLawsAttachmentsAndPhone() {
        loginAs("token-13800000000");
        ProjectDetailActivity detail = start(ProjectDetailActivity.class, new Intent().putExtra("REQUEST_CODE_ID", "1"));
        waitFor(() -> texts(detail).contains("美国EB-5投资移民"));

        // The laws list has two entries. Tapping one opens the web page with the law's title and a
        // url ending in that law's text path.
        detail.findViewById(R.id.tv_fagui).performClick();
        ProjectFaGuiListActivity laws = start(ProjectFaGuiListActivity.class, shadowOf(detail).getNextStartedActivity());
        waitFor(() -> texts(laws).contains("EB-5改革与诚信法案（2022）"));
        assertEquals(2, list(laws).getAdapter().getItemCount());
        row(laws, 0).performClick();
        Intent next = shadowOf(laws).getNextStartedActivity();
        assertEquals(SysetmWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EB-5改革与诚信法案（2022）", next.getStringExtra("title"));
        assertTrue(next.getStringExtra("url").endsWith("/page/laws/1/Text"));

        detail.findViewById(R.id.tv_fujian).performClick();
        ProjectFuJianListActivity files = start(ProjectFuJianListActivity.class, shadowOf(detail).getNextStartedActivity());
        // The attachment name is asserted without waiting, so the list is expected to be filled as
        // soon as the screen starts.
        assertTrue(texts(files).contains("项目说明书.pdf"));
        row(files, 0).performClick();
        next = shadowOf(files).getNextStartedActivity();
        // Tapping an attachment launches ACTION_VIEW on the file's URL.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertTrue(next.getDataString().endsWith("/files/seed/eb5.pdf"));

        // CALL_PHONE is granted before the tap. tv_add must then launch ACTION_DIAL with a tel:
        // URI for the publisher's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.tv_add).performClick();
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals("tel:13800000000", next.getDataString());
    }
}
