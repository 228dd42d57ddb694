/*
 * Lists users for review in pages of 20 with keyword search, and lets a reviewer set a user's
 * status. The list request goes through queryPostListHttpData and lands in responseListSuc, which
 * clears mList on page 1 and appends later pages. Tapping a row whose status is not 2 records its
 * index in mPosition and opens VerifyUserDialog. The dialog's updateState then posts that row's id
 * and the chosen status through addGroupInfo. A CONTENT1_104 reply shows a toast and reloads from
 * page 1 so the new status appears.
 */
package com.raltevex.abroad.views.activity.home.project;

import android.os.Bundle;
import android.text.Editable;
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
import com.raltevex.abroad.model.entity.im.ImGroupInfoPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.VerifyUserDialog;
import com.raltevex.abroad.views.activity.adapter.VerifyUserListAdapter;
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
 * 用户审核列表
 */
public class UserVerifyListActivity extends BaseFragmentActivity implements IHomeContentContract.View{

    /**
     * The created presenter is not kept here; requests use mPresenter, which setPresenter fills.
     */
    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext,this);
    }

    public final static String INTENT_REQUEST_DATA="INTENT_REQUEST_DATA";
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Next page to ask for. responseListSuc only advances it when a page has rows, so load-more
     * after an empty page repeats the same index.
     */
    private int pageIndex=1;
    private VerifyUserListAdapter mAdapter;
    private ArrayList<ImGroupInfoPo> mList;
    private String mKeyword;
    private VerifyUserDialog mAddGroupDialog;
    /**
     * Index of the last tapped row. The item click writes it before the dialog opens, and
     * updateState reads it to find which user to submit.
     */
    private int mPosition;
    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext=this;
        mAddGroupDialog=new VerifyUserDialog(mContext);
        mAddGroupDialog.setItemClick(new VerifyUserDialog.ItemClick() {
            @Override
            public void sureBtn(String content) {

            }

            @Override
            public void updateState(int status) {
                ImGroupInfoPo companyInfoPo=mList.get(mPosition);
                addGroupInfo(companyInfoPo.getId(),status);
            }
        });

        mList=new ArrayList<>();
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearlayoutmanager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter=new VerifyUserListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition=position;
                ImGroupInfoPo fprojectCapitalPo=mList.get(mPosition);
                // Rows with status 2 open nothing; every other status opens the dialog.
                if(fprojectCapitalPo.getStatus()!=2){
                    mAddGroupDialog.show();
                }

            }
        });
    }

    @Override
    protected void setListener() {
        ib_right.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh rewinds to page 1 so responseListSuc replaces the rows instead of
                // appending to them.
                pageIndex=1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more sends the current pageIndex, which already points past the last page
                // received.
                startHtppDtata();
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps mKeyword in step with the field. Refresh and load-more then send the
                // current text from page 1, even without pressing search.
                mKeyword=et_search.getText().toString();
                pageIndex=1;

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key closes the keyboard, shows the loading dialog and loads page
                    // 1 with the field's text.
                    closeKeyWord();
                    mKeyword=et_search.getText().toString();
                    pageIndex=1;
                    DialogUtil.ShowDialogLiading(mContext,false);
                    startHtppDtata();
                    return true;
                }
                return false;
            }
        });
        // The first page is requested as soon as the listeners are set; mKeyword is still null
        // unless the field has already changed.
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {
        // Retry from the empty-message view rereads the field and reloads page 1 behind the
        // loading dialog.
        if(id==R.id.view_no_message){
            mKeyword=et_search.getText().toString();
            DialogUtil.ShowDialogLiading(mContext,false);
            pageIndex=1;
            startHtppDtata();
        }

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void startData() {

    }

    @Override
    protected String getActivityTitle() {
        return "员工审核";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_verify_user_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // This class has no @Subscriber methods, so EventBus registration is not requested.
        return false;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if(PresenterUtil.GET_HOMELIST_CODE==code){
            // ObjectToInfoUtil turns the generic BaseBean list into ImGroupInfoPo rows. Example:
            // two full pages leave 40 rows and pageIndex 3. After a refresh, the next reply clears
            // the list, adds its rows and sets pageIndex to 2.
            List<ImGroupInfoPo>  mListPro=new ObjectToInfoUtil<ImGroupInfoPo>().getList(baseBean);
            if(pageIndex==1){
                mList.clear();
            }
            if(mListPro.size()>0){
                pageIndex++;
                mList.addAll(mListPro);
            }
            // The empty view depends on the whole list, so an empty later page leaves the existing
            // rows on screen.
            if(mList.size()>0){
                showContent();
            }else{
                showNoMessage();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // CONTENT1_104 is the code addGroupInfo sends with. A successful submit reloads from page
        // 1 so the changed status is shown.
        if(PresenterUtil.CONTENT1_104==code){
            ToastUtil.TextNewToast(mContext,"提交成功");
            pageIndex=1;
            startHtppDtata();
        }
    }

    @Override
    public void showErrorInfo(int Code, String DevMsg) {
        // Both the refresh and load-more animations are stopped, since this one callback ends
        // either kind of request.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean isShowProcess) {
        DialogUtil.DismissDialogLiading();
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        HashMap<String, String> mPostParams = new HashMap<>();
        mPostParams.put("PageIndex", ""+pageIndex);
        mPostParams.put("PageRows","20");
        mPostParams.put("keyword",mKeyword);
        // The reply type is a List of ImGroupInfoPo, tagged GET_HOMELIST_CODE, the code that
        // responseListSuc checks.
        mPresenter.queryPostListHttpData(mPostParams,new TypeReference<List<ImGroupInfoPo>>(){}.getType(), "https://api.example/app/center/userlist", PresenterUtil.GET_HOMELIST_CODE);
    }

    /**
     * 提交员工审核状态
     */
    private void addGroupInfo(String mId,int mStatus) {
        DialogUtil.ShowDialogLiading(mContext,false);
        HashMap<String, String> mPostParams = new HashMap<>();
        // Id and Status are sent as strings; the reply is parsed as UserPro and tagged
        // CONTENT1_104 for responseObjSuc.
        mPostParams.put("Id", ""+mId);
        mPostParams.put("Status",""+mStatus);
        mPresenter.queryPostHttpData(mPostParams,new TypeReference<UserPro>(){}.getType(),"https://api.example/app/center/userconfirm", PresenterUtil.CONTENT1_104);
    }
}
