/*
 * Shows a list of help topics and a phone button for reaching customer service. Once the listeners
 * are set, the presenter sends two POST requests: one for the topic list and one for the settings,
 * each tagged with a request code. The presenter answers through responseListSuc with that code,
 * which either refills the list shown by the adapter or stores the service number in mTel. Tapping
 * a topic opens a web screen with that topic's content, id and title. Tapping the phone icon opens
 * the dialer once a number has arrived.
 */
package com.raltevex.abroad.views.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.HelpInfoPo;
import com.raltevex.abroad.model.entity.home.SystemInfoPo;
import com.raltevex.abroad.model.entity.home.WalletInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.adapter.HelpListAdapter;
import com.raltevex.abroad.views.activity.web.SysetmDataWebActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpListActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.iv_tel)
    ImageView iv_tel;

    /**
     * Built over mList in initData. Item clicks also index into mList, so the list is updated by
     * changing mList and then calling notify.
     */
    private HelpListAdapter mAdapter;
    private ArrayList<HelpInfoPo> mList;
    private WalletInfoPo walletInfoPo;
    /**
     * Stays null until the settings response arrives. The phone button checks it before dialing.
     */
    private String mTel;

    @Override
    protected void getContentPresenterImp() {
        // mPresenter is assigned only in setPresenter, and the request methods below rely on it
        // being set.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mList=new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter=new HelpListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        // Uses mAdapter created in initData, so initData must have run first. The two requests are
        // sent only after the click handlers are attached.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used as an index into mList. It matches the adapter's rows as long
                // as mList is changed only in responseListSuc.
                HelpInfoPo infoPo=mList.get(position);
                Intent intent = new Intent(mContext, SysetmDataWebActivity.class);
                intent.putExtra("htmlData",infoPo.getContent());
                intent.putExtra("mId",infoPo.getId());
                intent.putExtra("title",infoPo.getTitle());
                startActivity(intent);
            }
        });
        iv_tel.setOnClickListener(this);
        startHtppDtata();
        getSyStem();
    }

    @Override
    public void startData() {
    }

    @Override
    protected void onClick(int id) {
        if (id==R.id.iv_tel){
            // Catches both cases where there is no number yet: the settings response has not
            // arrived (null) or the configured value is empty. The user sees a toast and gets no
            // permission prompt.
            if (TextUtils.isEmpty(mTel)){
                ToastUtil.TextNewToast(mContext,"暂无客服电话");
                return;
            }
            // The dialer opens only after the phone-call permission is granted. A denial does
            // nothing.
            Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CALL_PHONE).build(),
                    new AcpListener() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTel));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                        @Override
                        public void onDenied(List<String> permissions) {

                        }

                    });
        }
    }

    @Override
    protected String getActivityTitle() {
        return "帮助中心";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_hlep_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        // The code shows which request answered. A topic-list response replaces mList completely,
        // so a repeated request shows the latest list rather than adding to the old one.
        if (PresenterUtil.GET_HOMELIST_CODE==code){
            List<HelpInfoPo> infoPos= new ObjectToInfoUtil<HelpInfoPo>().getList(baseBean);
            mList.clear();
            mList.addAll(infoPos);
            mAdapter.notifyDataSetChanged();
        }else if (PresenterUtil.CONTENT1_102 == code) {
            List<SystemInfoPo> systemInfoPos = new ObjectToInfoUtil().getList(baseBean);
            // Picks the settings entry keyed customer_service_mobile and keeps its value for the
            // phone button.
            mTel = UserDataUtil.getSystemInfoPo(systemInfoPos, "customer_service_mobile").getVal();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (code==PresenterUtil.GET_HOMELIST_CODE){
            walletInfoPo=(WalletInfoPo)baseBean;
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // On an error only the loading dialog is dismissed. The list and mTel keep their previous
        // values.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {
        // Whatever the value of show, the dialog is dismissed and any refresh or load-more
        // animation on refreshLayout is stopped. The null check is there because refreshLayout may
        // be absent on this screen.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        // The body map is empty. The type token tells the presenter to parse the response as a
        // list of HelpInfoPo.
        HashMap<String, String> map = new HashMap<>();
        Type type = new TypeReference<List<HelpInfoPo>>() {
        }.getType();
        mPresenter.queryPostListHttpData(map,type, "https://api.example/content/get-problem-list",PresenterUtil.GET_HOMELIST_CODE);
    }

    /**
     * Follows the same pattern as startHtppDtata but for settings. It is tagged CONTENT1_102, so
     * responseListSuc stores the phone number from the reply.
     */
    private void getSyStem() {
        HashMap<String, String> map = new HashMap<>();
        Type type = new TypeReference<List<SystemInfoPo>>() {
        }.getType();
        mPresenter.queryPostListHttpData(map, type, "https://api.example/setting/get-settings", PresenterUtil.CONTENT1_102);
    }
}
