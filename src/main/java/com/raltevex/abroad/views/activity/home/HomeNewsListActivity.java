package com.raltevex.abroad.views.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.flyco.tablayout.ImgTabLayout;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.SlidingPagerAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.fragment.HomeNewListFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeNewsListActivity extends BaseFragmentActivity implements IHomeContentContract.View{

    public static final String INTENT_REQUEST_DATA = "INTENT_REQUEST_DATA";
    @BindView(R.id.tabLayout)
    ImgTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<SystemPo> mList;

    private ArrayList<Fragment> fragmentList;
    /** 分类ID */
    private int mPosition,mTypeId ;

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext,this);
    }

    @Override
    protected String getActivityTitle() {
        return "信息中心";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_home_news_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;

        fragmentList = new ArrayList<>();
        ib_right.setVisibility(View.VISIBLE);
        ib_right.setImageResource(R.mipmap.event_icon_serch_normal);
        mList = new ArrayList<>();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void setListener() {
        ib_right.setOnClickListener(this);
        /** 控制滑动事件切换 -- ViewPager */
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                tabLayout.setCurrentItem(position);
                if (mList.size() > 0){
                    SystemPo itemBean = mList.get(position);
                    mTypeId = itemBean.getType();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        /** 控制点击事件切换 -- 选择器 */
        tabLayout.setOnTabLayoutItemSelectListener(new ImgTabLayout.OnTabLayoutItemSelectListener() {
            @Override
            public void onTabLayoutItemSelect(int position) {
                mPosition = position;
                viewpager.setCurrentItem(position);
            }
        });
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.ib_right:
                Intent intent = new Intent(mContext,SearchNewListActivity.class);
                intent.putExtra("INTENT_REQUEST_TYPE",mTypeId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean isShow) {
        DialogUtil.DismissDialogLiading();

    }

    @Override
    public void showErrorInfo(int errorCode, String info) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.CONTENT1_104 == code){
            ObjectToInfoUtil<SystemPo> tObjectToInfoUtil = new ObjectToInfoUtil<SystemPo>();
            List<SystemPo> list = tObjectToInfoUtil.getList(baseBean);
            fragmentList.clear();
            mList.clear();
            mList.addAll(list);
            List<String> mTitle = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                SystemPo bean = list.get(i);
                if (i == 0){
                    mTypeId = bean.getType();
                }
                mTitle.add(bean.getName());
                HomeNewListFragment myPurchasePageFragment = new HomeNewListFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("orderType",bean.getType());
                myPurchasePageFragment.setArguments(bundle2);
                fragmentList.add(myPurchasePageFragment);
            }
            SlidingPagerAdapter pagerAdapter = new SlidingPagerAdapter(getSupportFragmentManager(), fragmentList, mTitle.toArray(new String[mTitle.size()]));
            viewpager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewpager);
            viewpager.setOffscreenPageLimit(4);
        }
    }

    @Override
    public void startHtppDtata() {
        Map<String, String> mapRequest = new HashMap<>();
        mPresenter.queryPostListHttpData(mapRequest, new TypeReference<List<SystemPo>>() {}.getType(), "https://app.example/app/center/getcentermessagemodule",PresenterUtil.CONTENT1_104);
    }

}
