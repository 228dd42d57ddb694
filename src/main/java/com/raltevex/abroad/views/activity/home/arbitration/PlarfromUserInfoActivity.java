/*
 * Profile page for a UserPro passed in the REQUEST_CODE_DATA extra: it shows the user's picture,
 * name, job and description above a paged list of AppriseInfoPo reviews. onResume and
 * pull-to-refresh reset pageIndex to 1 and call startHtppDtata, while load-more calls it with the
 * current pageIndex. Each CONTENT1_100 reply either replaces mList (page 1) or appends to it,
 * advances pageIndex when the page is non-empty, and refreshes the adapter. The two add controls
 * open UserAddEvaluateActivity with the user's id and name, and coming back resumes this screen,
 * which reloads from page 1.
 */
package com.raltevex.abroad.views.activity.home.arbitration;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.project.AppriseInfoPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ImageUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.activity.adapter.ProjectEvaluateListAdapter;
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
import java.util.Map;

//平台用户个人页
public class PlarfromUserInfoActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Extra key for the Serializable UserPro; without it the header stays empty, the Id parameter
     * is left out and the add controls do nothing.
     */
    public final static String REQUEST_CODE_DATA = "REQUEST_CODE_DATA";
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_user_tg1)
    TextView tv_user_tg1;
    @BindView(R.id.tv_user_tg2)
    TextView tv_user_tg2;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;

    @BindView(R.id.iv_addcontent)
    ImageView iv_addcontent;
    @BindView(R.id.tv_addcontent)
    TextView tv_addcontent;

    private UserPro mUserPro;
    private ProjectEvaluateListAdapter mAdapter;
    private ArrayList<AppriseInfoPo> mList;

    private int mStart;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request, starting at 1; it moves forward only after a non-empty page arrives,
     * so an empty or failed load-more asks for the same page again.
     */
    private int pageIndex = 1;
    @Override
    protected void getContentPresenterImp() {
        //p层
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // The bound views are written here, so they must already be bound when initData runs.
        mUserPro = (UserPro) getIntent().getSerializableExtra(REQUEST_CODE_DATA);
        if (mUserPro != null) {
            ImageUtil.loadPicture(mContext, iv_head, mUserPro.getPicStr(), 5);
            tv_name.setText(mUserPro.getName());
            tv_user_tg1.setText(mUserPro.getJob());
            tv_user_tg2.setText(mUserPro.getDescription());
        }

        mList=new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setHasFixedSize(true);
        // Nested scrolling is turned off, which matters when the list sits inside another
        // scrolling container.
        recyclerview.setNestedScrollingEnabled(false);
        // mList goes to the adapter once, and later updates change mList in place and then call
        // notifyDataSetChanged instead of handing over a new list.
        mAdapter = new ProjectEvaluateListAdapter(mList);
        recyclerview.setAdapter(mAdapter);

    }

    @Override
    protected void setListener() {
        ib_right.setOnClickListener(this);
        iv_addcontent.setOnClickListener(this);
        tv_addcontent.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, so the next reply clears mList before adding rows.
                pageIndex = 1;
                startHtppDtata();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more reuses pageIndex, which has already moved past the last non-empty
                // page.
                startHtppDtata();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on each resume shows a review just added in
        // UserAddEvaluateActivity when the user returns.
        pageIndex = 1;
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.iv_addcontent:
            case R.id.tv_addcontent:
                if (mUserPro != null) {
                    Intent addIntent = new Intent(mContext, UserAddEvaluateActivity.class);
                    // The id goes under UserAddEvaluateActivity.REQUEST_CODE_ID and the name under
                    // the literal key mName, the two keys that activity reads in initData.
                    addIntent.putExtra(UserAddEvaluateActivity.REQUEST_CODE_ID, mUserPro.getId());
                    addIntent.putExtra("mName", mUserPro.getName());
                    startActivity(addIntent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected String getActivityTitle() {
        return "详情";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_plarfrom_userinfo;
    }


    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void startData() {

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.CONTENT1_100 == code) {
            List<AppriseInfoPo> checkOutPoList = new ObjectToInfoUtil<AppriseInfoPo>().getList(baseBean);
            // Example: with pageIndex 1 and 20 rows returned, mList is cleared and filled with 20
            // rows, and pageIndex becomes 2; a load-more that then returns 0 rows leaves mList at
            // 20 and pageIndex at 2.
            if (pageIndex == 1) {
                mList.clear();
            }
            if (checkOutPoList.size() > 0) {
                pageIndex++;
                mList.addAll(checkOutPoList);
            }
            // The choice between content and the empty view depends on the whole list, not the
            // latest page, so an empty later page keeps the content shown.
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
        // The list request in this class uses CONTENT1_100, so this branch acts only on a
        // CONTENT1_101 reply.
        if (PresenterUtil.CONTENT1_101 == code) {
            ToastUtil.TextNewToast(mContext, "评价成功");
            finish();

        }
    }


    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();
        // Both finish calls run, so the refresh or load-more indicator stops whichever gesture
        // started the request.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean on) {
        // The on flag is ignored, and the cleanup is the same as in showErrorInfo.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }

    }

    @Override
    public void startHtppDtata() {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("PageIndex", "" + pageIndex);
        // PageRows is fixed at 20, and a short page is not treated as the last one; only a page
        // with zero rows stops pageIndex from advancing.
        maps.put("PageRows", "20");
        if (mUserPro != null) {
            maps.put("Id", "" + mUserPro.getId());
        }
        mPresenter.queryPostListHttpData(maps, new TypeReference<List<AppriseInfoPo>>() {
        }.getType(), "https://api.example/app/arbitratorappraise/list", PresenterUtil.CONTENT1_100);
    }
}
