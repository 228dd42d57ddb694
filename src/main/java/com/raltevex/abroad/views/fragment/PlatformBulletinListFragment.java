/*
 * Shows a paged bulletin list under a banner whose text and visibility depend on the user's VIP
 * level and review state. Paging works through pageIndex: refresh and retry restart at page 1,
 * load-more continues, and each result is merged into mList. setContentView redraws the banner
 * from the user data and level that UserDataUtil returns, and it runs on resume, after every list
 * response and after user details arrive. A refresh, or a GET_HOME_DATA event, also fetches user
 * details, which responseObjSuc stores in mFileCache before redrawing. The tv_get_vip button opens
 * profile editing at level 1 and payment at level 2.
 */
package com.raltevex.abroad.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.ActsInfo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.activity.adapter.PlatFromBUllertinListAdapter;
import com.raltevex.abroad.views.activity.home.Home315DetailActivity;
import com.raltevex.abroad.views.activity.mine.UserVipPayActivity;
import com.raltevex.abroad.views.activity.user.UpdateMsgUserInfoActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PlatformBulletinListFragment  extends BaseFragment implements IHomeContentContract.View {

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  @BindView(R.id.recycle_view)
  RecyclerView recyclerview;

  /**
   * Secondary banner line, made visible only at level 4 when neither the controller flag nor the
   * legal flag is 1.
   */
  @BindView(R.id.tv_no_vip_title_msg)
  TextView tv_no_vip_title_msg;

  private ArrayList<ActsInfo> mList;

  private PlatFromBUllertinListAdapter mAdapter;

  /**
   * One-based page number sent as PageIndex. It is reset to 1 on refresh, on retry or by setData,
   * and raised only when a page returns items.
   */
  private int pageIndex = 1;

  private int mTypeId = 0;

  public static PlatformBulletinListFragment newInstance() {
    return new PlatformBulletinListFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_platform_bulletin_list, container, false);
    ButterKnife.bind(this, view);
    return view;
  }


  @Override protected void getContentPresenterImp() {
    new ContentPresenterImp(mContext, this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Redraws the banner on every resume, so user data that changed while the fragment was hidden
    // is shown.
    setContentView();
  }

  /**
   * Returns early when there is no user or the banner title is not bound. Otherwise it clears the
   * title's drawables, hides the message and shows the banner before the switch. Levels 2 and 3
   * hide the banner again, levels 1, 4 and 5 set its texts, and any other level leaves the banner
   * shown with its previous texts.
   */
  private void setContentView() {
    UserPro user= UserDataUtil.getUser(mContext);
    if(user==null){
      return;
    }
    int level= UserDataUtil.getUserVIP(mContext);
    if(tv_no_vip_title==null){
      return;
    }
    tv_no_vip_title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    tv_no_vip_title_msg.setVisibility(View.GONE);
    showNoVip(true);
    switch (level){
      case 1:
        tv_no_vip_title.setText(getResources().getString(R.string.home_title_no_userinfo));
        tv_get_vip.setText(getResources().getString(R.string.home_update_userinfo));
        break;
      case 2:
        showNoVip(false);
        break;
      case 3:
        showNoVip(false);
        break;
      case 4:
        tv_no_vip_title.setText("");
        // A controller or legal flag of 1 shows the pending-review text with no message line.
        if(user.getIsController()==1||user.getIsLegal()==1){
          tv_no_vip_title_msg.setVisibility(View.GONE);
          tv_get_vip.setText("等待后台审核中");
        }else{
          tv_no_vip_title_msg.setVisibility(View.VISIBLE);
          String msg="";
          // With both names empty a fixed string is used. Otherwise both names fill the format
          // string, with null replaced by an empty string: controller "A" and legal name null give
          // format(template, "A", "").
          if(TextUtils.isEmpty(user.getControllerName())&&TextUtils.isEmpty(user.getLegalName())){
             msg=getResources().getString(R.string.my_sh_no_msg_315);
          }else{
            msg=String.format(getResources().getString(R.string.my_sh_msg_315),
                user.getControllerName()==null?"":user.getControllerName(),
                user.getLegalName()==null?"":user.getLegalName());
          }
          tv_no_vip_title_msg.setText(msg);
          tv_get_vip.setText(getResources().getString(R.string.home_update_userinfo_sh));
        }
        break;
      case 5:
        tv_no_vip_title.setText("");
        tv_get_vip.setText(getResources().getString(R.string.home_update_userinfo_sh_no));
        break;
    }
  }

  @Override protected void initData() {
    mContext=getActivity();
    mList=new ArrayList<>();
    if(getArguments()!=null){
      mTypeId=getArguments().getInt("orderType",0);
    }
    LinearLayoutManager manager=new LinearLayoutManager(getActivity());
    manager.setSmoothScrollbarEnabled(true);
    recyclerview.setLayoutManager(manager);
    recyclerview.setHasFixedSize(true);
    recyclerview.setNestedScrollingEnabled(false);
    mAdapter =new PlatFromBUllertinListAdapter(mList);
    recyclerview.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position maps straight into mList, the list the adapter was built on.
        ActsInfo info=mList.get(position);
        Intent mIntent=new Intent(mContext, Home315DetailActivity.class);
        // The detail screen gets the item's url and id as extras.
        mIntent.putExtra("INTENT_REQUEST_CODE_URL", info.getUrl());
        mIntent.putExtra("INTENT_REQUEST_CODE_ID", info.getId());
        startActivity(mIntent);
      }
    });
    recyclerview.setAdapter(mAdapter);
  }

  @Override protected void setListener() {
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshlayout) {
        pageIndex=1;
        startHtppDtata();
        // A refresh also reloads user details, so the banner follows the server's current level.
        getUserInfo();
      }
    });
    refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
      @Override public void onLoadmore(RefreshLayout refreshlayout) {
        startHtppDtata();
      }
    });
    startHtppDtata();
  }

  @Override protected void onClick(int id) {
    // The level is read at click time, so it reflects the latest user data.
    int level=UserDataUtil.getUserVIP(mContext);
    switch (id){
      case R.id.view_no_message:
        DialogUtil.ShowDialogLiading(mContext,false);
        pageIndex=1;
        startHtppDtata();
        break;
      case R.id.tv_get_vip:
        // Only levels 1 and 2 lead anywhere from tv_get_vip, and any other level does nothing.
        if(level==1){
          startActivity(new Intent(mContext, UpdateMsgUserInfoActivity.class));
        }else if(level==2){
          startActivity(new Intent(mContext, UserVipPayActivity.class));
        }
    }
  }

  /**
   * 获取用户信息
   */
  private void getUserInfo() {
    // mPresenter stays null until setPresenter runs, so a request asked for before then is
    // skipped.
    if(mPresenter!=null){
      Map<String, String> params=new HashMap<>();
      // Sent with no parameters, and the HOME_INDEX code sends the UserPro result to
      // responseObjSuc.
      mPresenter.queryPostHttpData(params,
          new TypeReference<UserPro>(){}.getType(),
          "https://app-server.example/app/center/userdetail",
          PresenterUtil.HOME_INDEX);
    }
  }

  /**
   * Only resets the page, so the next load starts over, but it does not start a request itself.
   */
  public void setData() {
    pageIndex=1;
  }

  @Override public void setPresenter(IHomeContentContract.Presenter presenter) {
    mPresenter=presenter;
  }

  @Override public void responseListSuc(List<BaseBean> baseBean, int code) {
    if(PresenterUtil.GET_HOMELIST_CODE==code){
      List<ActsInfo> list=new ObjectToInfoUtil<ActsInfo>().getList(baseBean);
      if(pageIndex==1){
        mList.clear();
      }
      if(list.size()>0){
        pageIndex++;
        mList.addAll(list);
      }
      if(mList.size()>0){
        showContent();
      }else{
        showNoMessage();
      }
      mAdapter.notifyDataSetChanged();
      // Redraws the banner after each list page, since the user data may have changed since the
      // last redraw.
      setContentView();
    }
  }

  @Override public void responseObjSuc(BaseBean baseBean, int code) {
    if(PresenterUtil.HOME_INDEX==code){
      // The cast relies on the UserPro TypeReference given in getUserInfo for the HOME_INDEX
      // request.
      UserPro info=(UserPro)baseBean;
      // The user is cached under LOGIN_USER_DATA before the banner is redrawn.
      mFileCache.put("LOGIN_USER_DATA",info);
      setContentView();
    }
  }

  @Override public void showErrorInfo(int code, String devMsg) {
    DialogUtil.DismissDialogLiading();
    if(refreshLayout!=null){
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadmore();
    }
  }

  @Override public void showProcess(boolean isShow) {
    // isShow is ignored, so every call ends the dialog and stops both refresh animations.
    DialogUtil.DismissDialogLiading();
    if(refreshLayout!=null){
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadmore();
    }
  }

  @Override public void startHtppDtata() {
    Map<String, String> params=new HashMap<>();
    params.put("PageIndex",pageIndex+"");
    params.put("PageRows","20");
    // Sends only the page and a fixed 20 rows, and GET_HOMELIST_CODE routes the result to
    // responseListSuc.
    mPresenter.queryPostListHttpData(params,
        new TypeReference<List<ActsInfo>>(){}.getType(),
        "https://app-server.example/app/base_315/list",
        PresenterUtil.GET_HOMELIST_CODE);
  }


  @Override public void startData() {

  }

  @Override
  protected String getActivityTitle() {
    return "315通报";
  }

  @Override protected boolean isRegisterEventBus() {
    return true;
  }

  /**
   * Any event posted with the GET_HOME_DATA tag triggers a user-detail fetch, and the event string
   * itself is ignored.
   */
  @Subscriber(mode = ThreadMode.POST, tag = "GET_HOME_DATA")
  private void getData(String event) {
    getUserInfo();
  }
}
