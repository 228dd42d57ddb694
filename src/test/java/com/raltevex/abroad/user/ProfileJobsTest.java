/*
 * Drives the profile, certification, avatar, home-header and access-gate screens under Robolectric
 * against the in-process Backend, reading and changing its users through user(id). Each test logs
 * in with a token, builds the activities one by one, simulates taps, and passes any launched
 * screen's result back with answer(). It then checks both what is shown and the fields stored on
 * the user. Recursive helpers find clickable text and NumberPicker wheels inside dialog view
 * trees. The setup step runs before every test, so each one starts with permissions granted and
 * system info cached.
 */
package com.raltevex.abroad.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.raltevex.abroad.AppTestCase;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.CityInfoPo;
import com.raltevex.abroad.utils.FileCache;
import com.raltevex.abroad.utils.MsgDialog;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.MainActivity;
import com.raltevex.abroad.views.activity.SplashActivity;
import com.raltevex.abroad.views.activity.home.SelectCityListActivity;
import com.raltevex.abroad.views.activity.home.image.ImagePagerActivity;
import com.raltevex.abroad.views.activity.home.project.CompanySelectListActivity;
import com.raltevex.abroad.views.activity.home.project.UserVerifyListActivity;
import com.raltevex.abroad.views.activity.mine.UserVipInfoActivity;
import com.raltevex.abroad.views.activity.mine.UserVipPayActivity;
import com.raltevex.abroad.views.activity.user.UpdateMsgUserInfoActivity;
import com.raltevex.abroad.views.activity.user.UpdateSystemUserInfoActivity;
import com.raltevex.abroad.views.activity.user.UpdateUserInfoActivity;
import com.raltevex.abroad.views.activity.user.UpdateUserInfoNickNameActivity;
import com.raltevex.abroad.views.activity.user.UserInfoActivity;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

public class ProfileJobsTest extends AppTestCase {
    /**
     * Login tokens; tests that log in with ZHANG check user "1" afterwards, and those with LI
     * check user "2".
     */
    private static final String ZHANG = "token-13800000000", LI = "token-li.na@example.com";

    @Before
    public void grantAndCacheSettings() {
        // Camera and storage permissions are granted before any activity is built, so the gallery
        // and camera flows below run with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FileCache.get(RuntimeEnvironment.getApplication()).put("SHOW_MESSAGE", "YES");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Setup returns only after the splash screen has cached the system info, so every test
        // starts with it present.
        waitFor(() -> UserDataUtil.getSystemInfoPo(RuntimeEnvironment.getApplication()) != null);
    }

    private static JsonObject user(String id) {
        return Backend.find("users", "Id", id);
    }

    private static String face() {
        // Gives "" when user 1 has no FaceShowImg, so the header tests can tell a reset from a set
        // picture by emptiness alone.
        return user("1").has("FaceShowImg") ? user("1").get("FaceShowImg").getAsString() : "";
    }

    private static Uri picture() throws Exception {
        // Writes a fresh 8x8 PNG to the same cache file on every call and returns its file Uri,
        // which tests use as the data of a picker result.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /** Answers the picker or screen the activity started for a result. */
    private static void answer(Activity a, Intent result, int code) {
        // getNextStartedActivity removes the intent from the queue, so this must follow the click
        // that opened the picker, and no other read may take that intent first.
        Intent started = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(started, code, result);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Depth-first, first match wins; a match whose performClick returns false (no listener) counts
     * as not found, and the search moves on to later siblings.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The label is the assertion message, so a failed lookup names the text that was missing.
        assertTrue(text, clickText(d.getWindow().getDecorView(), text));
    }

    /** Opens the form's month-day picker, turns its two wheels and confirms. */
    private static void pickMonthDay(Activity form, int month, int day) {
        click(form, R.id.tv_select_montch);
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered in view-tree order, and the first two are taken as month and day;
        // for example, (4, 27) is later stored as "04-27".
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(month);
        wheels.get(1).setValue(day);
        clickInDialog("确定");
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // findViewHolderForAdapterPosition is null until the row is bound, so the wait covers both
        // the data arriving and the layout.
        waitFor(() -> rv.getAdapter().getItemCount() > position && rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What a tap on the switch does; its listener hears of it when the animation ends. */
    private static void flip(Activity a, int id) {
        ((SwitchButton) a.findViewById(id)).toggle();
        // Advances the main looper by one second of virtual time so the switch animation ends and
        // its listener runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The page itself shows the same notice above the form: waits for the dialog that a save opens. */
    private static void waitForManagerNotice(Activity form) {
        // All three must hold at once: the newest dialog is a MsgDialog, it is showing, and the
        // page text contains the ManagerInfo from the backend settings.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MsgDialog && ShadowDialog.getLatestDialog().isShowing()
                && texts(form).contains(Backend.data().getAsJsonObject("settings").get("ManagerInfo").getAsString()));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void completeTheProfileForCertification() throws Exception {
        // Resets the certification state so the form opens unconfirmed; after the save it must
        // read 1.
        user("2").addProperty("ConfirmStatus", 0);
        loginAs(LI);
        Activity form = Robolectric.buildActivity(UpdateMsgUserInfoActivity.class).setup().get();
        type(form, R.id.et_user_name, "李娜");
        click(form, R.id.tv_sex_women);
        pickMonthDay(form, 4, 27);

        click(form, R.id.tv_select_compty_name);
        // peek leaves the intent queued, so answer() further down takes this same request with
        // getNextStartedActivity.
        Intent req = shadowOf(form).peekNextStartedActivityForResult().intent;
        assertEquals(CompanySelectListActivity.class.getName(), req.getComponent().getClassName());
        Activity companies = Robolectric.buildActivity(CompanySelectListActivity.class, req).setup().get();
        EditText search = companies.findViewById(R.id.et_search);
        search.setText("环球移民");
        // Fires the search the way the keyboard's search key would, instead of waiting for
        // text-change handling.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        row(companies, R.id.recycle_view, 0).performClick();
        // Feeds the company list's own result intent and code back into the form, just as a
        // finished activity would.
        answer(form, shadowOf(companies).getResultIntent(), shadowOf(companies).getResultCode());
        assertEquals("环球移民咨询有限公司", ((TextView) form.findViewById(R.id.et_compty_user_name)).getText().toString());

        click(form, R.id.tv_select_address);
        // This request is taken off the queue and never answered; the form's address text still
        // updates after tv_ok on the city list.
        Intent cityReq = shadowOf(form).getNextStartedActivity();
        Activity cities = Robolectric.buildActivity(SelectCityListActivity.class, cityReq).setup().get();
        row(cities, R.id.recycle_view, 0).findViewById(R.id.lly_select_ico).performClick();
        click(cities, R.id.tv_ok);
        assertEquals("中国", ((TextView) form.findViewById(R.id.tv_select_address)).getText().toString());

        type(form, R.id.et_compty_zhiwu_name, "移民顾问");
        flip(form, R.id.switch_button_fuz);
        click(form, R.id.iv_sqwj);
        answer(form, new Intent().setData(picture()), Activity.RESULT_OK);
        // The delete icon for the third picture becoming visible marks the upload as finished.
        waitFor(() -> form.findViewById(R.id.iv_del3).getVisibility() == View.VISIBLE);
        // the upload turns the controller switch on; the form hears of it when its animation ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        click(form, R.id.bt_forget_confirm);
        waitForManagerNotice(form);
        JsonObject u = user("2");
        assertEquals(1, u.get("ConfirmStatus").getAsInt());
        assertEquals("04-27", u.get("BirthMonthDay").getAsString());
        // The first city row's code is stored as the form's CityCode.
        assertEquals("1", u.get("CityCode").getAsString());
        assertEquals(0, u.get("Sex").getAsInt());
        assertEquals(1, u.get("IsController").getAsInt());
        assertEquals(1, u.get("IsManager").getAsInt());
        assertTrue(u.get("ControllerPic").getAsString().startsWith("/files/"));
        // The licence list was not touched in this test, so the stored business picture stays at
        // its seeded path.
        assertEquals("[\"/files/seed/licence-1.jpg\"]", u.get("BussinessPic").getAsString());
    }

    @Test
    public void profileFormChecksRunInOrder() throws Exception {
        user("2").addProperty("ConfirmStatus", 0);
        loginAs(LI);
        Activity form = Robolectric.buildActivity(UpdateMsgUserInfoActivity.class).setup().get();
        // Each pair holds the toast the next save must show and the field filled just before that
        // save, so the list proves the validation order: name, month, company, job, licence,
        // region, authorisation file.
        String[][] steps = {{"请输入真实姓名", null}, {"请选择出生月日", "name"}, {"请输入公司名字", "month"},
                {"请输入职务", "company"}, {"请上传营业执照", "job"}, {"请选择公司地址", "licence"}, {"请上传授权文件", "region"}};
        for (String[] step : steps) {
            if ("name".equals(step[1])) {
                type(form, R.id.et_user_name, "李娜");
            } else if ("month".equals(step[1])) {
                click(form, R.id.tv_select_montch);
                // Confirms the month picker with the wheels left at their default values.
                clickInDialog("确定");
            } else if ("company".equals(step[1])) {
                type(form, R.id.et_compty_user_name, "环球移民咨询有限公司");
            } else if ("job".equals(step[1])) {
                type(form, R.id.et_compty_zhiwu_name, "移民顾问");
            } else if ("licence".equals(step[1])) {
                row(form, R.id.recyclerview, 0).findViewById(R.id.upload_image).performClick();
                answer(form, new Intent().setData(picture()), Activity.RESULT_OK);
                // Two items in the licence list show that the picked image was added next to the
                // upload slot.
                waitFor(() -> ((RecyclerView) form.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 2);
            } else if ("region".equals(step[1])) {
                // The region arrives as a CityInfoPo posted on the EventBus under the
                // SELECT_CITY_INFO_ON tag, not through the city list screen.
                EventBus.getDefault().post(JSON.parseObject("{\"Id\":\"1301\",\"PId\":\"13\",\"MergeName\":\"中国,广东省,广州市\"}", CityInfoPo.class),
                        "SELECT_CITY_INFO_ON");
            }
            click(form, R.id.bt_forget_confirm);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
        }
        // None of the seven rejected saves may change the stored certification state.
        assertEquals(0, user("2").get("ConfirmStatus").getAsInt());
        // a legal person needs no authorisation file
        flip(form, R.id.switch_button_faren);
        click(form, R.id.bt_forget_confirm);
        waitFor(() -> user("2").get("ConfirmStatus").getAsInt() == 1);
        assertEquals(1, user("2").get("IsLegal").getAsInt());
        assertEquals("", user("2").get("ControllerPic").getAsString());
    }

    @Test
    public void draftIsStoredUncheckedAndOfferedOnReturn() {
        user("2").addProperty("ConfirmStatus", 0);
        loginAs(LI);
        Activity form = Robolectric.buildActivity(UpdateMsgUserInfoActivity.class).setup().get();
        type(form, R.id.et_user_name, "李娜娜");
        // The second button saves a draft with only the name filled in; none of the checks above
        // stop it, and the form then finishes.
        click(form, R.id.bt_forget_confirm1);
        waitFor(form::isFinishing);
        assertEquals(1, user("2").get("IsDraft").getAsInt());
        assertEquals("李娜娜", user("2").getAsJsonObject("Draft").get("RealName").getAsString());
        assertEquals(0, user("2").get("ConfirmStatus").getAsInt());

        Activity again = Robolectric.buildActivity(UpdateMsgUserInfoActivity.class).setup().get();
        // Reopening the form asks whether to reuse the last content; choosing it restores the
        // draft name into the field.
        assertTrue(texts(again).contains("是否使用上次内容完继续完善资料"));
        clickInDialog("使用");
        assertEquals("李娜娜", ((TextView) again.findViewById(R.id.et_user_name)).getText().toString());
    }

    @Test
    public void viewAndEditTheCompanyProfile() {
        loginAs(ZHANG);
        ActivityController<UserInfoActivity> info = Robolectric.buildActivity(UserInfoActivity.class).setup();
        Activity a = info.get();
        // Waiting for this label ensures the profile has loaded before the field values are
        // checked.
        waitFor(() -> texts(a).contains("项目方"));
        // The capital figure is shown with thousands separators and two decimals.
        assertTrue(texts(a).containsAll(List.of("环球移民咨询有限公司", "总经理", "张伟", "1985-06-18", "200,000.00人民币")));
        row(a, R.id.recyclerview, 0).findViewById(R.id.upload_image).performClick();
        Intent pager = shadowOf(a).getNextStartedActivity();
        // Image URLs passed to the pager are the backend's base URL followed by the stored path.
        assertEquals(backend.url() + "/files/seed/licence-1.jpg", pager.getStringArrayExtra("image_urls")[0]);
        Activity pages = Robolectric.buildActivity(ImagePagerActivity.class, pager).setup().get();
        // With a single image, the pager shows position "1/1".
        assertTrue(texts(pages).contains("1/1"));

        click(a, R.id.tv_update);
        Intent edit = shadowOf(a).getNextStartedActivity();
        Activity form = Robolectric.buildActivity(UpdateUserInfoActivity.class, edit).setup().get();
        assertEquals("总经理", ((TextView) form.findViewById(R.id.et_compty_zhiwu_name)).getText().toString());
        type(form, R.id.et_compty_zhiwu_name, "董事长");
        pickMonthDay(form, 4, 27);
        click(form, R.id.bt_forget_confirm);
        waitForManagerNotice(form);
        assertEquals("董事长", user("1").get("Job").getAsString());
        assertEquals("04-27", user("1").get("BirthMonthDay").getAsString());
        assertEquals(1, user("1").get("ConfirmStatus").getAsInt());

        // Pausing and resuming makes the info page show the new job without being rebuilt.
        info.pause().resume();
        waitFor(() -> texts(a).contains("董事长"));
    }

    @Test
    public void changeTheAvatarAndTheNickname() throws Exception {
        loginAs(ZHANG);
        Activity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(a, R.id.img_header);
        answer(a, new Intent().setData(picture()), Activity.RESULT_OK);
        waitFor(() -> user("1").has("HeadImg"));
        // The stored head image must be one of the uploads the backend recorded.
        assertTrue(Backend.data().get("uploads").toString().contains(user("1").get("HeadImg").getAsString()));

        click(a, R.id.et_user_nickname);
        Activity nick = Robolectric.buildActivity(UpdateUserInfoNickNameActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        type(nick, R.id.et_user_nickname, "伟哥");
        click(nick, R.id.bt_forget_confirm);
        waitFor(nick::isFinishing);
        assertEquals("伟哥", user("1").get("NickName").getAsString());

        // Switches to the third seeded user, whose nickname is edited on the system-user screen
        // and stored on user "3".
        loginAs("token-13900000000");
        Activity sys = Robolectric.buildActivity(UpdateSystemUserInfoActivity.class).setup().get();
        type(sys, R.id.et_user_nickname, "芳芳");
        click(sys, R.id.bt_forget_confirm);
        waitFor(sys::isFinishing);
        assertEquals("芳芳", user("3").get("NickName").getAsString());
    }

    @Test
    public void personaliseTheHomeHeaderPicture() throws Exception {
        loginAs(ZHANG);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bg = main.findViewById(R.id.iv_home_bg);
        bg.performClick();
        clickInDialog("从相册选择");
        answer(main, new Intent().setData(picture()), Activity.RESULT_OK);
        waitFor(() -> !face().isEmpty());
        String gallery = face();

        bg.performClick();
        clickInDialog("拍照");
        // The camera intent carries EXTRA_OUTPUT; the test writes the picture to that file itself
        // and returns RESULT_OK with no data, as a camera app does.
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(new File(picture().getPath()).toPath(), new File(out.getPath()).toPath());
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        // The camera picture must replace the gallery one, not just leave a non-empty value.
        waitFor(() -> !face().isEmpty() && !face().equals(gallery));

        bg.performClick();
        clickInDialog("恢复默认背景");
        waitFor(() -> face().isEmpty());
        // The reset clears the locally cached user as well as the backend record.
        assertEquals("", UserDataUtil.getUser(main).getFaceShowImgStr());
    }

    @Test
    public void reviewTheEmployeesOfMyCompany() {
        loginAs(ZHANG);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lly_ygsh).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(UserVerifyListActivity.class, started).setup().get();
        View row = row(list, R.id.recycle_view, 0);
        // Before review, the first row shows the pending state for user 2.
        assertTrue(texts(list).containsAll(List.of("姓名: 李娜", "审核状态: 待审核")));
        row.performClick();
        clickInDialog("通过");
        // Approving sets StaffStatus to 2 in the backend, and then the row text changes.
        waitFor(() -> user("2").get("StaffStatus").getAsInt() == 2);
        waitFor(() -> texts(list).contains("审核状态: 审核通过"));
        Dialog verify = ShadowDialog.getLatestDialog();
        row(list, R.id.recycle_view, 0).performClick();
        // Tapping the approved row again opens no new dialog, because the latest dialog is still
        // the earlier one.
        assertEquals(verify, ShadowDialog.getLatestDialog());
    }

    /** The access gate as the Mine tab applies it to the VIP and staff rows, states 1 to 5. */
    @Test
    public void accessGateStatesOnTheMineTab() {
        loginAs(LI);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View vip = main.findViewById(R.id.tv_vip_user), staff = main.findViewById(R.id.lly_ygsh);

        // ConfirmStatus 0 gives gate state 1: the VIP row opens the certification form, and the
        // staff row starts nothing.
        gate(0, 0, 0);
        assertEquals(1, UserDataUtil.getUserVIP(main));
        vip.performClick();
        assertEquals(UpdateMsgUserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        staff.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // ConfirmStatus 1 gives state 4: the VIP row shows a dialog telling the user to contact
        // the controller or legal person for review.
        gate(1, 0, 0);
        assertEquals(4, UserDataUtil.getUserVIP(main));
        vip.performClick();
        assertTrue(texts(main).contains("请联系实际控制人张伟或法人审核"));
        ShadowDialog.getLatestDialog().dismiss();

        // ConfirmStatus 3 gives state 5: the staff row only shows the rejection toast.
        gate(3, 0, 0);
        assertEquals(5, UserDataUtil.getUserVIP(main));
        staff.performClick();
        assertEquals("资料审核未通过", ShadowToast.getTextOfLatestToast());

        // ConfirmStatus 2 with VIP 0 gives state 2: the VIP row reports no display right, and the
        // staff row opens the review list.
        gate(2, 0, 0);
        assertEquals(2, UserDataUtil.getUserVIP(main));
        vip.performClick();
        assertTrue(texts(main).stream().anyMatch(t -> t.startsWith("您所在公司无项目展示资格")));
        ShadowDialog.getLatestDialog().dismiss();
        staff.performClick();
        assertEquals(UserVerifyListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // With IsLegal 1 in state 2, the VIP row opens the payment screen instead of the dialog.
        gate(2, 0, 1);
        vip.performClick();
        assertEquals(UserVipPayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // VIP 1 with ConfirmStatus 2 gives state 3, and the VIP row opens the VIP info screen.
        gate(2, 1, 0);
        assertEquals(3, UserDataUtil.getUserVIP(main));
        vip.performClick();
        assertEquals(UserVipInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Puts the user's state into the replacement and the cache alike. */
    private static void gate(int confirmStatus, int vip, int legal) {
        JsonObject u = user("2");
        u.addProperty("ConfirmStatus", confirmStatus);
        u.addProperty("VIP", vip);
        u.addProperty("VIPValidTime", "2099-01-01 00:00:00");
        u.addProperty("IsLegal", legal);
        // Pending main-thread work runs before the new login, so the re-login reads the state just
        // written.
        shadowOf(Looper.getMainLooper()).idle();
        loginAs(LI);
    }
}
