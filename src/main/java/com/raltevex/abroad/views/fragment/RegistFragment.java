/*
 * Runs an account sign-up screen where the user picks phone or email sign-up and a user type,
 * requests a verification code, sets a password, ticks two agreement boxes and submits. Both
 * requests go through mPresenter, and results come back to responseObjSuc, where the requestId
 * picks the branch. A sent code starts a 60-second resend countdown, and a registered user is
 * cached before the host activity closes. The fragment also builds a three-level region picker in
 * a popover, each level fetched from the same city endpoint under its own requestId. A
 * dialing-code spinner is filled from a JSON file fetched directly with OkGo, and its selection
 * sets the country code sent with phone requests.
 */
package com.raltevex.abroad.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.CityInfoPo;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.model.entity.project.CompanyInfoPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.StringUtils;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.adapter.CityListAdapter;
import com.raltevex.abroad.views.activity.home.project.CompanySelectListActivity;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.raltevex.abroad.views.widget.menupopover.MenuPopover;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.json.JSONObject;

/**
 * Acts as the view side of IHomeContentContract, so presenter results arrive through
 * responseListSuc, responseObjSuc, showErrorInfo and showProcess.
 */
public class RegistFragment extends BaseFragment implements IHomeContentContract.View {


    /**
     * ButterKnife fills these fields in onCreateView; they stay null until the layout is bound,
     * which is why the timer callbacks null-check bt_get_verify.
     */
    @BindView(R.id.bt_get_verify)
    Button bt_get_verify;
    @BindView(R.id.ck_user_gy)
    CheckBox ck_user_gy;
    @BindView(R.id.ck_user_xy)
    CheckBox ck_user_xy;
    @BindView(R.id.et_forget_email)
    EditText et_forget_email;
    @BindView(R.id.et_forget_newpsw)
    EditText et_forget_newpsw;
    @BindView(R.id.et_forget_phonenum)
    EditText et_forget_phonenum;
    @BindView(R.id.et_forget_verify)
    EditText et_forget_verify;
    @BindView(R.id.bt_forget_confirm)
    Button bt_forget_confirm;
    @BindView(R.id.tv_usergy)
    TextView tv_usergy;
    @BindView(R.id.tv_userxy)
    TextView tv_userxy;
    @BindView(R.id.iv_yj_pwd)
    ImageView iv_yj_pwd;

    @BindView(R.id.tv_project_phone)
    TextView tv_project_phone;
    @BindView(R.id.tv_company_mail)
    TextView tv_company_mail;

    @BindView(R.id.tv_project_user)
    TextView tv_project_user;
    @BindView(R.id.tv_company_user)
    TextView tv_company_user;
    @BindView(R.id.tv_company_user_other)
    TextView tv_company_user_other;

    @BindView(R.id.nice_spinner)
    NiceSpinner nice_spinner;


    /**
     * isSelect mirrors ck_user_xy and isGySelect mirrors ck_user_gy; both must be true before the
     * submit click sends anything.
     */
    private boolean isSelect = false;
    private boolean isGySelect = false;
    /**
     * Holds 2, 3 or 4, one per user-type tab, and is sent as the UserType field; the default 2
     * matches the first tab.
     */
    private int mUserType = 2;


    private final int mSex = 1;
    /**
     * 1 means phone sign-up and 2 means email; it picks which input is read, which request keys
     * are sent and which tab is highlighted.
     */
    private int registType = 1;
    /**
     * Dialing-code entries in the same order as the spinner labels, so a spinner position indexes
     * straight into this list.
     */
    private final List<CityInfoPo> mCityInfoPoList = new ArrayList<>();
    /**
     * Sent as country_code only when registType is 1; it keeps "86" until the spinner reports a
     * selection.
     */
    private String cityCode = "86";

    public static RegistFragment newInstance() {
        return new RegistFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must happen before returning the view so the annotated fields are set for
        // the later setup methods.
        View view = inflater.inflate(R.layout.fragment_regist, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getContentPresenterImp() {
        // The presenter is held only in this local; mPresenter is assigned only in setPresenter.
        ContentPresenterImp presenter = new ContentPresenterImp(mContext, this);
    }

    @Override
    public void startData() {

    }

    @Override
    protected void initData() {
        // Set first because setMenuView builds the popover and layout managers from mContext.
        mContext = getActivity();

        if (getArguments() != null) {
            // Falls back to 1 when the argument is absent.
            mOrderType = getArguments().getInt("orderType", 1);
        }
        setMenuView();
        nice_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions line up with mCityInfoPoList because getPhoneCode builds the labels
                // from that list in order, so position 0 yields the first entry's code.
                cityCode = mCityInfoPoList.get(position).getCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private int mOrderType;

    private ArrayList<CityInfoPo> mLeftList1;

    private ArrayList<CityInfoPo> mLeftList2;

    private ArrayList<CityInfoPo> mLeftList3;

    private MenuPopover mMenuPopover;

    private CityListAdapter mLeft1Adapter;
    private CityListAdapter mLeft2Adapter;
    private CityListAdapter mLeft3Adapter;

    private RecyclerView recycle_left1, recycle_left2, recycle_left3;


    private boolean mMenuShowing;
    /**
     * Region id chosen last in the picker; when a clicked row has an empty id, the id of its
     * parent-level row is used instead.
     */
    private String CityId;

    //判断选中的item

    private int mP1, mP2;

    /**
     * 设置 recyclerView
     */
    private void setMenuView() {
        // The adapters below wrap these exact list instances, and later updates clear and refill
        // them in place; assigning a new list would leave an adapter showing the old one.
        mLeftList1 = new ArrayList<>();
        mLeftList2 = new ArrayList<>();
        mLeftList3 = new ArrayList<>();

        // The three RecyclerViews live inside the popover's inflated content, so they are found
        // through getContentView() rather than the fragment layout.
        mMenuPopover = new MenuPopover(mContext, R.layout.view_pop_company_area,
                false);
        mMenuPopover.setBackgroundDrawable(
                ContextCompat.getDrawable(mContext, R.drawable.action_audio_selector));
        //设置popwindow 宽度
        mMenuPopover.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 获取 子菜单
        recycle_left1 = mMenuPopover.getContentView().findViewById(R.id.recycle_left1);
        recycle_left2 = mMenuPopover.getContentView().findViewById(R.id.recycle_left2);
        recycle_left3 = mMenuPopover.getContentView().findViewById(R.id.recycle_left3);


        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycle_left1.setLayoutManager(linearLayoutManager);
        recycle_left1.setHasFixedSize(true);
        recycle_left1.setNestedScrollingEnabled(false);
        mLeft1Adapter = new CityListAdapter(mLeftList1);
        recycle_left1.setAdapter(mLeft1Adapter);
        mLeft1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so a level-2 row with an empty id can fall back to this level-1 row.
                mP1 = position;
                // Levels 2 and 3 are emptied before the new fetch so children of the previous
                // choice don't stay visible.
                refreshData1();
                refreshData2();
                CityInfoPo mCityInfoPo = mLeftList1.get(position);
                CityId = mCityInfoPo.getId();
                // The loading dialog is closed below when the id is empty; otherwise showProcess
                // or showErrorInfo closes it when the request ends.
                DialogUtil.ShowDialogLiading(mContext,false);


                // Single selection: every row is cleared and then the clicked one toggled, and
                // since it was just cleared the toggle always sets it true.
                for (CityInfoPo cityInfoPo : mLeftList1) {
                    cityInfoPo.setSelect(false);
                }
                mCityInfoPo.setSelect(!mCityInfoPo.isSelect());
                mLeft1Adapter.notifyDataSetChanged();

                // An empty id ends the choice at level 1 and closes the popover; a non-empty id
                // fetches level 2 under CONTENT1_101.
                if (TextUtils.isEmpty(CityId)) {
                    DialogUtil.DismissDialogLiading();
                    mMenuPopover.dismiss();
                } else {
                    getRightData(mCityInfoPo.getId());
                }
            }
        });


        LinearLayoutManager recycle_left2LinearLayoutManager = new LinearLayoutManager(mContext);
        recycle_left2.setLayoutManager(recycle_left2LinearLayoutManager);
        recycle_left2.setHasFixedSize(true);
        recycle_left2.setNestedScrollingEnabled(false);
        mLeft2Adapter = new CityListAdapter(mLeftList2);
        recycle_left2.setAdapter(mLeft2Adapter);
        mLeft2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so an empty level-3 id can fall back to this row.
                mP2 = position;
                // Only level 3 is cleared; level 1 and its selection stay as they are.
                refreshData2();
                CityInfoPo mCityInfoPo = mLeftList2.get(position);
                DialogUtil.ShowDialogLiading(mContext,false);


                for (CityInfoPo cityInfoPo : mLeftList2) {
                    cityInfoPo.setSelect(false);
                }
                mCityInfoPo.setSelect(!mCityInfoPo.isSelect());
                mLeft2Adapter.notifyDataSetChanged();

                // A non-empty id becomes CityId and loads level 3 under CONTENT1_103; an empty id
                // falls back to the level-1 row at mP1 and closes the picker.
                if (!TextUtils.isEmpty(mCityInfoPo.getId())) {
                    CityId = mCityInfoPo.getId();
                    getRightData1(mCityInfoPo.getId());
                } else {
                    CityInfoPo mCityInfoPo1 = mLeftList1.get(mP1);
                    CityId = mCityInfoPo1.getId();
                    DialogUtil.DismissDialogLiading();
                    mMenuPopover.dismiss();
                }

            }
        });

        LinearLayoutManager recycle_left3LinearLayoutManager = new LinearLayoutManager(mContext);
        recycle_left3.setLayoutManager(recycle_left3LinearLayoutManager);
        recycle_left3.setHasFixedSize(true);
        recycle_left3.setNestedScrollingEnabled(false);
        mLeft3Adapter = new CityListAdapter(mLeftList3);
        recycle_left3.setAdapter(mLeft3Adapter);
        mLeft3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityInfoPo mCityInfoPo = mLeftList3.get(position);
                // Same fallback as level 2. An empty id at level 3 takes the id of the level-2 row
                // at mP2. A non-empty id at this level becomes CityId.
                if (TextUtils.isEmpty(mCityInfoPo.getId())) {
                    CityInfoPo mCityInfoPo1 = mLeftList2.get(mP2);
                    CityId = mCityInfoPo1.getId();
                } else {
                    CityId = mCityInfoPo.getId();
                }
                for (CityInfoPo cityInfoPo : mLeftList3) {
                    cityInfoPo.setSelect(false);
                }
                mCityInfoPo.setSelect(!mCityInfoPo.isSelect());
                mLeft3Adapter.notifyDataSetChanged();
                // Level 3 is the deepest, so any click here ends the picker.
                mMenuPopover.dismiss();
            }
        });


    }


    /**
     * Empties level 2 in place and redraws it; the same list object stays bound to its adapter.
     */
    private void refreshData1() {
        mLeftList2.clear();
        mLeft2Adapter.notifyDataSetChanged();
    }

    /**
     * Empties level 3 in place and redraws it.
     */
    private void refreshData2() {
        mLeftList3.clear();
        mLeft3Adapter.notifyDataSetChanged();
    }


    /**
     * Resets both tabs to the unselected style, then highlights one according to registType, so
     * callers must update registType first; it also swaps the visible input through
     * setPhoneCodeView.
     */
    private void setSelectRegTextView(TextView tv_tab1, TextView tv_tab2) {
        tv_tab1.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        tv_tab2.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        tv_tab1.setTextColor(getResources().getColor(R.color.home_color_666666));
        tv_tab2.setTextColor(getResources().getColor(R.color.home_color_666666));
        setPhoneCodeView();
        switch (registType) {
            case 1:
                tv_tab1.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                tv_tab1.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                tv_tab2.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                tv_tab2.setTextColor(getResources().getColor(R.color.white));
                break;
        }

    }

    /**
     * project_flag 0, 1 or 2 highlights the matching tab after all three are reset; any other
     * value leaves all three unselected.
     */
    private void setSelectTextView(TextView project, TextView company, TextView company_other, int project_flag) {
        project.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        company.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        company_other.setBackground(getResources().getDrawable(R.drawable.back_gray_stroke_2_shape));
        project.setTextColor(getResources().getColor(R.color.home_color_666666));
        company.setTextColor(getResources().getColor(R.color.home_color_666666));
        company_other.setTextColor(getResources().getColor(R.color.home_color_666666));

        switch (project_flag) {
            case 0:
                project.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                project.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                company.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                company.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                company_other.setBackground(getResources().getDrawable(R.drawable.baoming_btn_bg));
                company_other.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @Override
    protected void setListener() {
        // The fragment is the click listener here; onClick(int) below switches on these view ids.
        tv_usergy.setOnClickListener(this);
        bt_get_verify.setOnClickListener(this);
        bt_forget_confirm.setOnClickListener(this);
        tv_userxy.setOnClickListener(this);
        iv_yj_pwd.setOnClickListener(this);
        tv_project_user.setOnClickListener(this);
        tv_company_user.setOnClickListener(this);
        tv_company_user_other.setOnClickListener(this);
        tv_project_phone.setOnClickListener(this);
        tv_company_mail.setOnClickListener(this);
        // The checkboxes only update flags; the check against them happens at submit time.
        ck_user_gy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isGySelect = isChecked;
            }
        });
        ck_user_xy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isSelect = isChecked;
            }
        });
        // Both loads start here, so mPresenter must already be set when setListener runs: the
        // level-1 region list and the dialing-code file.
        getLeftData();
        getPhoneCode();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // 200 is the request code used when opening CompanySelectListActivity; a result without
        // data is ignored.
        if (requestCode == 200) {
            if (data == null) {
                return;
            } else {
                CompanyInfoPo mCompanyInfoPo = (CompanyInfoPo) data.getSerializableExtra("INTENT_REQUEST_DATA");

            }

        }
    }

    @Override
    protected void onClick(int v) {
        // One intent is reused by whichever branch opens a web page.
        Intent intent = new Intent();
        UserPro user = UserDataUtil.getUser(mContext);
        SystemPo systemInfoPo = UserDataUtil.getSystemInfoPo(mContext);
        closeKeyWord();
        switch (v) {
            case R.id.bt_get_verify:
                // registType picks the phone field or the email field; the other one is ignored.
                String phoneOrEmail = registType == 1 ? et_forget_phonenum.getText().toString().trim() : et_forget_email.getText().toString().trim();


                // An empty entry shows a prompt matching the mode and sends no request.
                if (TextUtils.isEmpty(phoneOrEmail)) {
                    ToastUtil.TextToast(mContext, registType == 1 ? "请输入手机号" : "请输入邮箱");
                } else {
                    getPhoneCode(phoneOrEmail);
                }

                break;

            case R.id.bt_forget_confirm:
                String phone_Email = registType == 1 ? et_forget_phonenum.getText().toString().trim() : et_forget_email.getText().toString().trim();

                String verification_code = et_forget_verify.getText().toString().trim();

                String password = et_forget_newpsw.getText().toString().trim();


                // Checks run in a fixed order and the first failure shows a toast and returns:
                // account, code, password, length, user agreement, then the integrity pledge. For
                // example, a five-character password "abcde" passes the empty check and stops at
                // the six-character check.
                if (TextUtils.isEmpty(phone_Email)) {
                    ToastUtil.TextToast(mContext, registType == 1 ? "请输入手机号" : "请输入邮箱");
                    return;
                }
                if (TextUtils.isEmpty(verification_code)) {
                    ToastUtil.TextToast(mContext, "请输入验证码");
                    return;
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.TextToast(mContext, "请输入登录密码");
                    return;
                } else if (password.length() < 6) {
                    ToastUtil.TextToast(mContext, "请输入6位以上的密码");
                    return;
                }
                if (!isSelect) {

                    ToastUtil.TextToast(mContext, "请勾选用户协议");
                    return;
                }

                if (!isGySelect) {

                    ToastUtil.TextToast(mContext, "请勾选出入境行业诚信公约");
                    return;
                }

                // Reached only when every check above passed.
                addUser( phone_Email, password, verification_code);
                break;
            case R.id.iv_yj_pwd:
                StringUtils.showPwd(et_forget_newpsw, iv_yj_pwd);
                break;
            case R.id.tv_userxy:
                // With no system info cached the click does nothing; with system info but no
                // protocol entry a failure toast is shown.
                if (systemInfoPo != null) {
                    SystemPo mSystemPo1 = systemInfoPo.getProtocol();
                    if (mSystemPo1 != null) {

                        intent.setClass(mContext, SysetmWebActivity.class);
                        intent.putExtra("title", "用户协议");
                        // The page URL is the protocol entry's content field.
                        intent.putExtra("url", mSystemPo1.getContent());
                        startActivity(intent);
                    } else {
                        ToastUtil.TextNewToast(mContext, "数据获取失败");
                    }

                }
                break;
            case R.id.tv_usergy:
                if (systemInfoPo != null) {
                    SystemPo mSystemPo2 = systemInfoPo.getYue();
                    if (mSystemPo2 != null) {

                        intent.setClass(mContext, SysetmWebActivity.class);
                        intent.putExtra("title", "出入境行业诚信公约");
                        intent.putExtra("url", mSystemPo2.getContent());
                        startActivity(intent);
                    } else {
                        ToastUtil.TextNewToast(mContext, "数据获取失败");
                    }

                }
                break;

            case R.id.tv_project_user:
                // Each tab pairs a UserType with a highlight index: 2 with 0, 3 with 1, 4 with 2.
                mUserType = 2;
                setSelectTextView(tv_project_user, tv_company_user, tv_company_user_other, 0);
                break;
            case R.id.tv_company_user:
                mUserType = 3;
                setSelectTextView(tv_project_user, tv_company_user, tv_company_user_other, 1);

                break;
            case R.id.tv_company_user_other:
                mUserType = 4;
                setSelectTextView(tv_project_user, tv_company_user, tv_company_user_other, 2);
                break;
            case R.id.tv_select_compty_name:
                // Request code 200 matches the check in onActivityResult, and the current user
                // type goes along as an extra.
                startActivityForResult(new Intent(mContext, CompanySelectListActivity.class).putExtra("mUserType", mUserType), 200);


                break;

            case R.id.tv_project_phone:
                // registType is set before setSelectRegTextView because that method reads it for
                // both highlighting and field visibility.
                registType = 1;
                et_forget_phonenum.setHint("请输入手机号");
                setSelectRegTextView(tv_project_phone, tv_company_mail);
                break;
            case R.id.tv_company_mail:
                registType = 2;
                et_forget_email.setHint("请输入邮箱");
                setSelectRegTextView(tv_project_phone, tv_company_mail);
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int requestId) {
        // requestId routes each list to its picker level, and each response replaces that level's
        // rows in place: 100 to level 1, 101 to level 2, 103 to level 3.
        if (PresenterUtil.CONTENT1_100 == requestId) {
            ObjectToInfoUtil<CityInfoPo> mObjectToInfoUtil = new ObjectToInfoUtil<>();
            List<CityInfoPo> mList = mObjectToInfoUtil.getList(baseBean);
            mLeftList1.clear();
            mLeftList1.addAll(mList);
            mLeft1Adapter.notifyDataSetChanged();

        } else if (PresenterUtil.CONTENT1_101 == requestId) {
            ObjectToInfoUtil<CityInfoPo> mObjectToInfoUtil = new ObjectToInfoUtil<>();
            List<CityInfoPo> mList = mObjectToInfoUtil.getList(baseBean);
            mLeftList2.clear();
            mLeftList2.addAll(mList);
            mLeft2Adapter.notifyDataSetChanged();

        } else if (PresenterUtil.CONTENT1_103 == requestId) {
            ObjectToInfoUtil<CityInfoPo> mObjectToInfoUtil = new ObjectToInfoUtil<>();
            List<CityInfoPo> mList = mObjectToInfoUtil.getList(baseBean);
            mLeftList3.clear();
            mLeftList3.addAll(mList);
            mLeft3Adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestId) {
        if (PresenterUtil.GET_PHONE_CODE == requestId) {

            // The countdown starts only after the server confirms the code was sent, so a failed
            // request leaves the button enabled.
            ToastUtil.TextNewToast(mContext, "验证码发送成功", "ToastTypeInfo");
            timer.start();
        }
        else if (PresenterUtil.USER_REGISTER == requestId) {
            // The result is cast to UserPro, the type addUser asked for; a token from an already
            // stored user is copied onto it before it is cached under LOGIN_USER_DATA.
            UserPro mUserPro = (UserPro) baseBean;
            UserPro user = UserDataUtil.getUser(mContext);
            if (user != null)
                mUserPro.setToken(user.getToken());
            mFileCache.put("LOGIN_USER_DATA", mUserPro);
            ToastUtil.TextNewToast(mContext, "注册成功", "ToastTypeInfo");
            // The activity may already be detached, so finish is called only when it is present.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void showErrorInfo(int requestId, String errorMsg) {
        // Closes the loading dialog on any failed request; errorMsg is not displayed here.
        DialogUtil.DismissDialogLiading();

    }

    @Override
    public void showProcess(boolean isShow) {
        // Dismisses the dialog whatever isShow is, so this callback never shows it.
        DialogUtil.DismissDialogLiading();

    }

    /**
     * 获取用户验证码
     */
    private void getPhoneCode(String phone_Email) {
        // Phone mode sends mobile plus country_code, for example country_code "86" before any
        // spinner choice; email mode sends only mail.
        DialogUtil.ShowDialogLiading(mContext,false);
        HashMap<String, String> map = new HashMap<>();
        if (registType == 1) {
            map.put("mobile", phone_Email);
            map.put("country_code", cityCode);
        } else {
            map.put("mail", phone_Email);
        }
        mPresenter.queryPostHttpData(map, new TypeReference<UserPro>() {
        }.getType(), "https://api.app.example/app/Common/sendmsg", PresenterUtil.GET_PHONE_CODE);
    }


    /**
     * 用户注册
     */
    private void addUser(String phone_number, String password, String verification_code) {
        // The account goes under Mobile in phone mode and UserName in email mode, and UserType is
        // sent as text, so mUserType 3 becomes "3".
        DialogUtil.ShowDialogLiading(mContext,false);
        HashMap<String, String> map = new HashMap<>();
        if (registType == 1) {
            map.put("Mobile", phone_number);
        } else {
            map.put("UserName", phone_number);
        }
        map.put("Password", password);
        map.put("Code", verification_code);
        map.put("UserType", mUserType + "");

        mPresenter.queryPostHttpData(map, new TypeReference<UserPro>() {
        }.getType(), "https://api.app.example/app/base_user/Reg", PresenterUtil.USER_REGISTER);
    }

    /**
     * 获取左侧数据
     */

    private void getLeftData() {
        // An empty parameter map asks the city endpoint for the top level, and CONTENT1_100 routes
        // the reply to level 1.
        HashMap<String, String> map = new HashMap<>();
        mPresenter.queryPostListHttpData(map, new TypeReference<List<CityInfoPo>>(

        ) {
        }.getType(), "https://api.app.example/app/common/city", PresenterUtil.CONTENT1_100);

    }


    /**
     * 获取右侧数据
     */
    private void getRightData(String id) {
        HashMap<String, String> map = new HashMap<>();
        // Same endpoint as the top level with a parent Id; CONTENT1_101 routes the reply to level
        // 2.
        map.put("Id", id);
        mPresenter.queryPostListHttpData(map, new TypeReference<List<CityInfoPo>>(

        ) {
        }.getType(), "https://api.app.example/app/common/city", PresenterUtil.CONTENT1_101);

    }

    /**
     * 获取右侧数据
     */
    private void getRightData1(String id) {
        HashMap<String, String> map = new HashMap<>();
        // Same request again, but CONTENT1_103 routes the reply to level 3 instead of level 2.
        map.put("Id", id);
        mPresenter.queryPostListHttpData(map, new TypeReference<List<CityInfoPo>>(

        ) {
        }.getType(), "https://api.app.example/app/common/city", PresenterUtil.CONTENT1_103);
    }


    /**
     * Runs 60000 ms with a tick each 1000 ms; integer division gives whole seconds, so 59400 ms
     * left shows "重新获取59s" and the button stays disabled until onFinish.
     */
    private final CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            if (bt_get_verify != null) {
                bt_get_verify.setEnabled(false);
                bt_get_verify.setText("重新获取" + millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            if (bt_get_verify != null) {
                // The button comes back enabled with the plain resend label.
                bt_get_verify.setEnabled(true);
                bt_get_verify.setText("重新获取");
            }
        }
    };

    @Override
    public void onDestroy() {
        // Stops the countdown so its callbacks no longer touch the button after the fragment is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    private void setPhoneCodeView() {
        // The spinner shows only in phone mode and only once dialing codes have loaded; exactly
        // one of the phone and email inputs is visible.
        nice_spinner.setVisibility(View.GONE);
        if (mCityInfoPoList.size() > 0 && registType == 1) {
            nice_spinner.setVisibility(View.VISIBLE);
        }
        et_forget_phonenum.setVisibility(registType == 1 ? View.VISIBLE : View.GONE);
        et_forget_email.setVisibility(registType == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取所有国家的区号
     */
    private void getPhoneCode() {
        // The current date is appended to the query so each fetch has a distinct URL, and the
        // request is tagged with mContext for OkGo's tag-based handling.
        GetRequest<String> request = OkGo.<String>get("https://files.app.example/phoneCode.json?time=" + new Date()).tag(
                mContext);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null body becomes an empty string; any exception from parsing or filling the
                // list is caught and printed.
                String s = response.body() == null ? "" : response.body();
                try {

                    List<CityInfoPo> mList = JSON.parseObject(s, new TypeReference<List<CityInfoPo>>() {
                    }.getType());
                    // The list is refilled in place, and setPhoneCodeView then shows the spinner
                    // if entries arrived in phone mode.
                    mCityInfoPoList.clear();
                    mCityInfoPoList.addAll(mList);
                    setPhoneCodeView();
                    List<String> dataset = new ArrayList<>();

                    for (int i = 0; i < mCityInfoPoList.size(); i++) {
                        // Labels read name, "+", then code, in list order, so the selection
                        // listener can map a position back to its entry.
                        dataset.add(mCityInfoPoList.get(i).getName() + "+" + mCityInfoPoList.get(i).getCode());
                    }
                    nice_spinner.attachDataSource(dataset);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                setPhoneCodeView();
            }

            @Override
            public void onError(Response<String> response) {
                // Any failure to read the error body is swallowed, and nothing is shown to the
                // user.
                String s = response.body() == null ? "" : response.body();
                try {
                    JSONObject dataObject = new JSONObject(s);
                    int ErrorCode = dataObject.getInt("ErrorCode");

                } catch (Exception e) {


                }
            }
        });
    }

    @Override
    public void startHtppDtata() {

    }

    public void getData() {

    }

    @Override
    protected String getActivityTitle() {
        // No title is supplied for this screen.
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning false keeps this fragment off the event bus.
        return false;
    }
}
