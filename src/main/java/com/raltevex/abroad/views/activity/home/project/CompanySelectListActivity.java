/*
 * Lists companies from a paged server query so the user can pick one and return it to the calling
 * screen. The refresh layout, the search box and the keyboard's search key all reset or advance
 * the shared pageIndex and mKeyword, then call startHtppDtata. That method posts these values with
 * the user type through the presenter. Results come back in responseListSuc, which rebuilds or
 * extends mList and redraws the adapter. Tapping a row ends the screen with that row as the
 * result.
 */
package com.raltevex.abroad.views.activity.home.project;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.project.CompanyInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.MsgDialog;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.activity.adapter.CompanySelectListAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择公司列表页
 */
public class CompanySelectListActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * User type sent with every query. It is read from the launching intent's "mUserType" extra in
     * initData and defaults to 1 when the extra is absent.
     */
    private int mUserType;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared with the adapter by reference. It is therefore cleared and appended in
     * place, followed by notifyDataSetChanged, rather than replaced.
     */
    private ArrayList<CompanyInfoPo> mList;
    private CompanySelectListAdapter mAdapter;
    private MsgDialog mMsgDialog;

    /**
     * Next 1-based page to request. Refresh, a valid search and any edit of the box reset it to 1,
     * and it advances only when a response brings rows: after a first page of 20 rows it is 2, and
     * an empty page leaves it unchanged.
     */
    private int pageIndex = 1;

    //搜索关键字
    private String mKeyword;

    /**
     * Extra key under which the chosen CompanyInfoPo is handed back to the caller.
     */
    public static final String INTENT_REQUEST_DATA = "INTENT_REQUEST_DATA";

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        mContext = this;
        mUserType = getIntent().getIntExtra("mUserType",1);
        mMsgDialog = new MsgDialog(mContext);

        mList = new ArrayList<CompanyInfoPo>();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);

        mAdapter = new CompanySelectListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList directly, which matches the adapter because the
                // adapter was built on this same list.
                CompanyInfoPo companyInfoPo = mList.get(position);
                Intent data = new Intent();
                data.putExtra(INTENT_REQUEST_DATA, companyInfoPo);
                // The caller receives result code 200 with the company stored under
                // INTENT_REQUEST_DATA.
                setResult(200, data);
                finish();
            }
        });
    }

    @Override
    protected String getActivityTitle() {
        return "选择公司";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_company_list;
    }

    @Override
    protected void setListener() {
        ib_right.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1, so the next response replaces mList
                // instead of appending to it.
                pageIndex = 1;
                startHtppDtata();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the current pageIndex, which responseListSuc already moved past
                // the last non-empty page.
                DialogUtil.ShowDialogLiading(mContext, false);
                startHtppDtata();
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tracks every edit, so refresh and load-more send the current box text from page
                // 1 even when it was never submitted or is under 4 characters.
                mKeyword = et_search.getText().toString();
                pageIndex = 1;
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    mKeyword = et_search.getText().toString();

                    // A search is sent only for at least 4 characters (length above 3); otherwise
                    // a toast explains the rule. mKeyword is still updated in that case, so a
                    // later refresh uses the short text. Returning true in both branches consumes
                    // the search action.
                    if (!TextUtils.isEmpty(mKeyword) && mKeyword.length() > 3) {
                        pageIndex = 1;
                        startHtppDtata();
                        closeKeyWord();
                    } else {
                        ToastUtil.TextNewToast(mContext, "关键字至少4个字");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.ib_right:
                // The right header button opens a message dialog telling the user that project
                // uploads are done on the PC side.
                mMsgDialog.show();
                mMsgDialog.setTitle("上传项目，请到PC端操作\n访问地址：");
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        // Only replies tagged GET_HOMELIST_CODE, the code startHtppDtata passes, are handled here.
        if (PresenterUtil.GET_HOMELIST_CODE == code) {

            ObjectToInfoUtil<CompanyInfoPo> objectToInfoUtil = new ObjectToInfoUtil<>();
            List<CompanyInfoPo> list = objectToInfoUtil.getList(baseBean);

            // pageIndex still holds the page that was just requested, so 1 means a fresh query and
            // the old rows are dropped first.
            if (pageIndex == 1) {
                mList.clear();
            }
            if (list.size() > 0) {
                pageIndex++;
                mList.addAll(list);
            }

            // The choice between list and empty view uses all held rows, not this page's rows, so
            // an empty later page keeps the existing list on screen.
            if (mList.size() > 0) {
                showContent();
            } else {
                showNoMessage();
            }

            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Dismisses the loading dialog and stops both the refresh and load-more spinners. Apart
        // from showProcess, nothing in this screen stops them.
        DialogUtil.DismissDialogLiading();

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean show) {
        // Whatever the show flag is, this only ends the loading UI, just as showErrorInfo does.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Builds the query from the current state: page number, a fixed page size of 20, the
        // keyword and the user type, all as strings. The keyword stays null until the box is first
        // edited. The reply is parsed as a list of CompanyInfoPo and delivered to responseListSuc
        // under GET_HOMELIST_CODE.
        HashMap<String, String> params = new HashMap<>();
        params.put("PageIndex", "" + pageIndex);
        params.put("PageRows", "20");
        params.put("keyword", mKeyword);
        params.put("UserType", "" + mUserType);
        mPresenter.queryPostListHttpData(params, new TypeReference<List<CompanyInfoPo>>() {
        }.getType(), "https://api.service.example/app/common/companys", PresenterUtil.GET_HOMELIST_CODE);
    }

}
