/*
 * Shows the user's collected items as a paged list, loaded from the collects endpoint 20 rows per
 * request. startHtppDtata sends the current pageIndex. responseListSuc clears the list for page 1,
 * appends any returned rows, advances pageIndex only when rows came back, and switches between the
 * content view and the empty view. Pull-to-refresh and a tap on the empty view reset pageIndex to
 * 1, while load-more reuses it, and the first request is sent at the end of setListener. Tapping a
 * row opens MeetingDetailActivity for that item's meeting id.
 */
package com.raltevex.abroad.views.activity.mine;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.model.entity.home.WalletInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.MyExhilitionListAdapter;
import com.raltevex.abroad.views.activity.home.MeetingDetailActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectionListActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * This field hides the inherited refreshLayout, so the finish calls in the error and progress
     * callbacks act on this bound view.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout  refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;

    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives.
     */
    private int pageIndex = 1;
    private MyExhilitionListAdapter mAdapter;
    /**
     * The list passed to mAdapter in initData; responseListSuc clears and appends to it before
     * notifying the adapter.
     */
    private ArrayList<ExhibitionPro> mList;

    //可用现金
    private WalletInfoPo walletInfoPo;

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            ObjectToInfoUtil<ExhibitionPro> mObjectToInfoUtil = new ObjectToInfoUtil<ExhibitionPro>();
            List<ExhibitionPro> mListTemp = mObjectToInfoUtil.getList(baseBean);
            // Example: a refresh sets pageIndex to 1, and a reply with 20 rows clears the old
            // rows, adds the new ones and sets pageIndex to 2. A later load-more asks for page 2;
            // if it returns no rows, pageIndex stays 2 and the list is unchanged.
            if (pageIndex == 1){
                mList.clear();
            }
            if (mListTemp.size() > 0){
                pageIndex++;
                mList.addAll(mListTemp);
            }
            // The empty view is chosen from the whole list, not from this page, so an empty later
            // page leaves the earlier rows showing.
            if (mList.size() > 0){
                showContent();
            }else {
                showNoMessage();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (code == PresenterUtil.CONTENT1_100){
            WalletInfoPo po = (WalletInfoPo)baseBean;

        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // pageIndex is left unchanged on failure, so a later load-more asks for the same page
        // again.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext,this);
    }

    @Override
    protected String getActivityTitle() {
        return "我的收藏";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_collection_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new MyExhilitionListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList, the list given to the adapter.
                ExhibitionPro mExhibitionPro =  mList.get(position);
                Intent mIntent = new Intent(mContext, MeetingDetailActivity.class);
                mIntent.putExtra("REQUEST_CODE_ID", mExhibitionPro.getMeetingId());

                startActivity(mIntent);
            }
        });

    }

    /**
     * 跳转页面的动画
     */
    private void startActivity(View view, Intent intent) {
        // From Lollipop on, this runs a shared-element transition from view, using the transition
        // name in R.string.share_animation_image. Earlier versions scale the new screen up from
        // the view's centre, starting at zero size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, view, getResources().getString(R.string.share_animation_image)).toBundle();
            startActivity(intent, bundle);
        } else {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, view.getWidth() / 2, view.getHeight() / 2, 0, 0);
            ActivityCompat.startActivity(mContext, intent, options.toBundle());
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                startHtppDtata();
            }
        });
        // The first page is requested here, after both listeners are attached; mList and mAdapter
        // from initData must already exist when the reply arrives.
        startHtppDtata();

    }

    @Override
    protected void onClick(int viewId) {
        switch (viewId){
            case R.id.view_no_message:
                // Tapping the empty view shows the loading dialog and reloads from page 1;
                // showProcess and showErrorInfo dismiss that dialog.
                DialogUtil.ShowDialogLiading(mContext,false);
                pageIndex = 1;
                startHtppDtata();
                break;
        }

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        HashMap<String, String> map = new HashMap<>();
        map.put("PageIndex",""+pageIndex);
        map.put("PageRows","20");
        // The anonymous TypeReference subclass keeps the full generic type List<ExhibitionPro> at
        // runtime, which a plain class literal cannot express.
        Type mType = new TypeReference<List<ExhibitionPro>>() {
        }.getType();
        // The request is tagged with GET_HOMELIST_CODE, the code that responseListSuc checks.
        mPresenter.queryPostListHttpData(map, mType, "https://app.example/app/center/collects", PresenterUtil.GET_HOMELIST_CODE);
    }


}
