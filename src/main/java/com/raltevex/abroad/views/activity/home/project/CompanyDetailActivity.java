/*
 * Shows one company's details and lets the user open its branches, deposit note, attachments and
 * reviews. setListener ends by calling startHtppDtata, which requests the company record for the
 * id taken from the intent. When the reply arrives under GET_HOMELIST_CODE, responseObjSuc stores
 * it in companyInfoPo, fills the header views with fallback text for missing values, and only then
 * builds the three tab pages through setMenu, because those pages read the record. Clicks on
 * header views open dialogs or other screens from that record or from cached system info. The
 * branch view sends a second request, and its list reply fills a dialog.
 */
package com.raltevex.abroad.views.activity.home.project;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.model.entity.home.BannerPro;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.model.entity.project.CompanyInfoPo;
import com.raltevex.abroad.model.entity.project.ProjectInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.CompanyListDialog;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ImageUtil;
import com.raltevex.abroad.utils.MsgDialog;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.adapter.SlidingPagerAdapter;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.fragment.CompantProjectListFragment;
import com.raltevex.abroad.views.fragment.MeetingWebListFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.raltevex.abroad.views.widget.RatingBar;
import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.tv_pingjia)
    TextView tv_pingjia;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout sliding_tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.rb)
    RatingBar rb;

    @BindView(R.id.tv_company_name)
    TextView tv_company_name;

    @BindView(R.id.tv_user_number)
    TextView tv_user_number;

    @BindView(R.id.tv_tel)
    TextView tv_tel;

    @BindView(R.id.tv_wangzhi)
    TextView tv_wangzhi;

    @BindView(R.id.tv_company_address)
    TextView tv_company_address;

    @BindView(R.id.llyt_topbar)
    LinearLayout llyt_topbar;

    @BindView(R.id.tv_company_fzjg)
    TextView tv_company_fzjg;

    @BindView(R.id.tv_company_bz_money)
    TextView tv_company_bz_money;

    @BindView(R.id.tv_fujian)
    TextView tv_fujian;

    /**
     * Intent extra key carrying the company id that initData reads into mId.
     */
    public static final String REQUEST_CODE_ID = "REQUEST_CODE_ID";

    private String mId;

    //公司详情信息
    private CompanyInfoPo companyInfoPo;

    private ArrayList<Fragment> fragmentList;
    /**
     * Tab titles; their order fixes the page mapping in setMenu: index 0 is the description page,
     * 1 the project list, 2 the business-info page.
     */
    private final String[] mTitles = {
            "公司介绍", "主营项目", "工商信息"
    };
    /**
     * Index of the last selected page, written by both the pager listener and the tab listener.
     */
    private int mPosition;

    /**
     * Phone number for the call action; it is checked for emptiness before the dial permission is
     * requested.
     */
    private  CharSequence mSystemTel;

    private MsgDialog mMsgDialog;

    private CompanyListDialog mCompanyListDialog;

    private List<BannerPro> mBannerList;

    @Override
    protected String getActivityTitle() {
        return "公司详情";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_company_detail;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // Registers llyt_topbar as the title bar with ImmersionBar.
        ImmersionBar.with(this).titleBar(llyt_topbar)
                .init();

        // May be null; both requests then send the text null as Id because of the + ""
        // concatenation.
        mId = getIntent().getStringExtra(REQUEST_CODE_ID);

        mBannerList=new ArrayList<>();
        fragmentList = new ArrayList<>();
        // Both dialogs are created once here and reused on every click; their confirm callbacks
        // are empty.
        mMsgDialog=new MsgDialog(mContext);
        mMsgDialog.setItemClick(new MsgDialog.ItemClick() {
            @Override
            public void sureBtn() {

            }
        });

        mCompanyListDialog=new CompanyListDialog(mContext);
        mCompanyListDialog.setItemClick(new CompanyListDialog.ItemClick() {
            @Override
            public void sureBtn() {

            }
        });
    }

    /**
     * Builds the three pages from companyInfoPo, which must already be set, so it runs only after
     * the detail reply has been handled.
     */
    private void setMenu(){
        // Clearing first keeps a repeated detail reply from adding the pages twice.
        fragmentList.clear();
        for (int i = 0; i < mTitles.length; i++) {
            // Index 1 gets the whole record for the project list fragment. Indexes 0 and 2 get a
            // web-list fragment of type 5 whose ExhibitionPro holds only a URL: the description
            // URL for 0 and the business-info URL for 2.
            if( i==1){
                CompantProjectListFragment fragment =new CompantProjectListFragment();
                Bundle bundle=new Bundle();
                bundle.putSerializable("REQUEST_CODE_DATA",companyInfoPo);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);

            }else{
                MeetingWebListFragment fragment =new MeetingWebListFragment();
                Bundle bundle=new Bundle();
                ExhibitionPro pro =new ExhibitionPro();
                if(i==0){
                    pro.setDescribleUrl(companyInfoPo.getDescrebleUrl());
                }else{
                    pro.setDescribleUrl(companyInfoPo.getBusinessInfoUrl());
                }
                bundle.putSerializable(MeetingWebListFragment.REQUEST_INTENT_CODE_MEETINGINFO,pro);
                bundle.putInt(MeetingWebListFragment.REQUEST_INTENT_CODE_TYPE,5);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
        }

        // Each call sets a new adapter on the pager, replacing the previous one.
        SlidingPagerAdapter adapter = new SlidingPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewpager.setAdapter(adapter);
        sliding_tab.setViewPager(viewpager);
        // With only three pages, a limit of 4 keeps every page alive instead of letting the pager
        // destroy pages far from the current one.
        viewpager.setOffscreenPageLimit(4);

    }


    @Override
    protected void setListener() {
        tv_pingjia.setOnClickListener(this);
        tv_company_fzjg.setOnClickListener(this);
        tv_company_bz_money.setOnClickListener(this);
        tv_fujian.setOnClickListener(this);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes; the tab listener below does
                // the reverse by moving the pager.
                mPosition = position;
                sliding_tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        sliding_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPosition = position;
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //请求网络
        startHtppDtata();

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onClick(int id) {
        Intent intent;
        // Read on every click before the switch, although only the deposit case uses it; it may be
        // null.
        SystemPo systemInfoPo=UserDataUtil.getSystemInfoPo(mContext);
        switch (id) {
            case R.id.tv_fagui:
                intent =new Intent(mContext, ProjectFaGuiListActivity.class);
                startActivity(intent);

                break;

            case R.id.tv_add:
                // TextUtils.isEmpty treats a null mSystemTel as empty, so the toast shows and no
                // permission prompt appears.
                if(TextUtils.isEmpty(mSystemTel)){
                    ToastUtil.TextNewToast(mContext,"暂无客服电话");
                    return;
                }
                // Dialing starts only in onGranted; a denial does nothing.
                Acp.getInstance(mContext)
                        .request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.CALL_PHONE)
                                .build(), new AcpListener() {
                            @Override
                            public void onGranted() {
                                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mSystemTel));
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent1);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });
                break;

            case  R.id.tv_company_name:

                intent = new Intent(mContext, SysetmWebActivity.class);
                intent.putExtra("title", "公司详情");
                intent.putExtra("url", "");
                startActivity(intent);

                break;

            case R.id.tv_company_fzjg:
                getCompany();
                break;

            case R.id.tv_fujian:
                    // An empty ProjectInfoPo is still passed when the company has no files or has
                    // not loaded yet, so the attachment screen always opens.
                    ProjectInfoPo po=new ProjectInfoPo();
                    if(companyInfoPo!=null && companyInfoPo.getFileList()!=null && companyInfoPo.getFileList().size()>0) {
                        po.setFileList(companyInfoPo.getFileList());
                    }
                    intent=new Intent(mContext, ProjectFuJianListActivity.class);
                    intent.putExtra("INTENT_REQUEST_DATA", po);
                    startActivity(intent);

                break;

            case R.id.tv_company_bz_money:
                 // The deposit dialog opens only when both the cached system info and its margin
                 // entry exist; otherwise the click does nothing.
                 if(systemInfoPo!=null){
                     SystemPo systemPo=systemInfoPo.getMargin();
                     if(systemPo!=null){
                         // show is called first, and the title and text are then set on the dialog
                         // that is already showing.
                         mMsgDialog.show();
                         mMsgDialog.setTopTile("保证金说明");
                         mMsgDialog.setTitle(systemPo.getContent());

                     }
                 }
                break;

            case R.id.tv_pingjia://点评
                // Ignored until the detail reply has set companyInfoPo; the id and name are passed
                // to the review list screen.
                if(companyInfoPo!=null) {
                    intent=new Intent(mContext, CompanyEvaluateListActivity.class);
                    intent.putExtra("REQUEST_CODE_ID",companyInfoPo.getId());
                    intent.putExtra("REQUEST_CODE_NANME",companyInfoPo.getName());
                    startActivity(intent);
                }
                break;

        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> list, int data_id) {
        if (PresenterUtil.CONTENT1_100 == data_id) {//获取分支机构列表
            List<CompanyInfoPo> o = new ObjectToInfoUtil<CompanyInfoPo>().getList(list);
            // An empty branch list shows a toast instead of the dialog; a non-empty one fills the
            // branch dialog.
            if(o.size()>0){
                if(mCompanyListDialog!=null) {
                    mCompanyListDialog.show();
                    mCompanyListDialog.setTopTile("分支机构");
                    mCompanyListDialog.setDataList(o);
                }
            }else{
                ToastUtil.TextNewToast(mContext,"暂无分支机构");
            }
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int data_id) {
        // The reply is cast to CompanyInfoPo because startHtppDtata names that type for parsing
        // under this tag.
        if (PresenterUtil.GET_HOMELIST_CODE == data_id) {
                companyInfoPo=(CompanyInfoPo) baseBean;
                ImageUtil.loadPicture(mContext, iv_image, companyInfoPo.getLogoStr(), 0);
                tv_company_name.setText(companyInfoPo.getName());
                // A staff count of zero or less shows the no-data text instead of a number; the
                // branch count and the deposit below follow the same rule.
                if(companyInfoPo.getStaffCount()>0){
                    tv_user_number.setText("员工数: "+companyInfoPo.getStaffCount()+"人");
                }else{
                    tv_user_number.setText("员工数: "+"暂无");
                }

                // TextUtils.isEmpty covers both null and empty strings, so either one shows the
                // no-data text; the website and address checks below work the same way.
                if(!TextUtils.isEmpty(companyInfoPo.getTel())){
                    tv_tel.setText(""+companyInfoPo.getTel());
                }else{
                    tv_tel.setText("暂无");
                }

                if(!TextUtils.isEmpty(companyInfoPo.getWebUrl())){
                    tv_wangzhi.setText(companyInfoPo.getWebUrl());
                }else{
                    tv_wangzhi.setText("暂无");
                }

                if(!TextUtils.isEmpty(companyInfoPo.getAddress())){
                    tv_company_address.setText(companyInfoPo.getAddress());
                }else{
                    tv_company_address.setText("暂无");
                }

                if(companyInfoPo.getChildOrgCount()>0){
                    tv_company_fzjg.setText("分支机构城市: "+companyInfoPo.getChildOrgCount()+"个 ");
                }else{
                    tv_company_fzjg.setText("分支机构城市: "+"暂无 ");
                }
                if(companyInfoPo.getMargin()>0) {
                    // The pattern groups thousands and keeps two decimals, so 12345.5 shows as
                    // 12,345.50, followed by the unit, or by nothing when the unit is null.
                    DecimalFormat formater = new DecimalFormat("##,##0.00");
                    tv_company_bz_money.setText("保证金: "+formater.format(companyInfoPo.getMargin()) +
                            (companyInfoPo.getUnit() != null ? companyInfoPo.getUnit() : "") );
                }else{
                    tv_company_bz_money.setText("保证金: 暂无");
                }

                // The record's star value sets the rating bar.
                rb.setSelectedNumber(companyInfoPo.getStar());

                // The pages are built last, after companyInfoPo is assigned, because setMenu reads
                // it.
                setMenu();
        }
    }

    @Override
    public void showErrorInfo(int errCode, String errInfo) {
        // Only dismisses the shared loading dialog; errInfo is not shown.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Id", mId + "");
        // The reply is parsed as CompanyInfoPo and comes back through responseObjSuc under
        // GET_HOMELIST_CODE.
        mPresenter.queryPostHttpData(params, new TypeReference<CompanyInfoPo>() {
        }.getType(), "https://app.example/app/base_company/detail", PresenterUtil.GET_HOMELIST_CODE);
    }

    /**
     * Requests the branch list for the same company id; the list reply arrives in responseListSuc
     * under CONTENT1_100.
     */
    private void getCompany() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Id", mId + "");
        mPresenter.queryPostListHttpData(params, new TypeReference<List<CompanyInfoPo>>() {
        }.getType(), "https://app.example/app/base_company/orglist", PresenterUtil.CONTENT1_100);
    }
}
