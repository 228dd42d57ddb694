/*
 * Shows one red packet's details: the list of users who took a share, the packet count and total,
 * how fast it ran out, and the current user's own share. The packet id and sender nickname come
 * from intent extras. setListener posts a single info request under CONTENT1_104, and
 * responseObjSuc fills the list and the header texts from the reply. The adapter is given the same
 * list instance that the reply refills in place, so a notify call is enough to update the rows.
 */
package com.raltevex.abroad.views.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.RedInfoPo;
import com.raltevex.abroad.model.entity.home.RedTakesInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.RedDetailUserListAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用户红包详情
 */
public class RedDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.lly_content)
    LinearLayout lly_content;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_my_price)
    TextView tv_my_price;
    @BindView(R.id.tv_leihao)
    TextView tv_leihao;
    @BindView(R.id.tv_leihao1)
    TextView tv_leihao1;


    public final static String REQUEST_CODE_ID = "REQUEST_CODE_ID";
    public final static String REQUEST_CODE_NICKNAME = "REQUEST_CODE_NICKNAME";


    /**
     * The adapter is given this list object, so it is only cleared and refilled, never replaced.
     */
    private ArrayList<RedTakesInfoPo> mList;
    private RedDetailUserListAdapter mAdapter;
    private String mPacketId;
    private String mTitle;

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
        // Nickname of the sender; the page title is changed only when this extra is present.
        mTitle = getIntent().getStringExtra(REQUEST_CODE_NICKNAME);
        // Colours the status bar with the red top-bar colour for this screen.
        ImmersionBar.with(this).statusBarColor(R.color.top_bar_red_color).init();
        mPacketId = getIntent().getStringExtra(REQUEST_CODE_ID);
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        // Nested scrolling is turned off, so the list does not take part in nested scroll handling
        // with a scrolling parent.
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new RedDetailUserListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        tv_right.setOnClickListener(this);
        // Relies on initData having already read mPacketId and on the presenter being set, since
        // the request goes out right away.
        getRedInfo();
        if ((mTitle != null)) {
            // A nickname X gives the page title "X的红包"; otherwise the title stays as set by
            // getActivityTitle.
            tv_pagetitle.setText(mTitle + "的红包");
        }

    }


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_red_detail;
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected String getActivityTitle() {
        return "红包详情";
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.CONTENT1_101 == code) {

        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (PresenterUtil.CONTENT1_104 == code) {
            RedInfoPo redInfoPo = (RedInfoPo) baseBean;
            List<RedTakesInfoPo> list = redInfoPo.getList();
            // Clears and refills the adapter's own list so that notifyDataSetChanged shows the new
            // rows.
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();

            // Only when the red packet status is 0 does this text get the time from sending to the
            // last take; send time 1000 and last take 1125 give 125 seconds, shown as ",2分5秒被抢光".
            if(redInfoPo.getRedPacketStatus()==0){
                tv_leihao1.setText("," +  secondToTime(redInfoPo.getLast_take_time() - redInfoPo.getSend_time()) + "被抢光");
            }
            tv_leihao.setText(redInfoPo.getRedPacketCount()+"个红包共"+redInfoPo.getRedPacketPrice()+"元");
            // Visibility follows getStatus, a different field from the red packet status that
            // chose the text above.
            tv_leihao1.setVisibility(redInfoPo.getStatus()==0?View.INVISIBLE:View.VISIBLE);

            // A my-status of 1 shows the user's own amount; any other value hides that block.
            if(redInfoPo.getMyStatus()==1){
                tv_my_price.setText(redInfoPo.getMyRedPacketPrice()+"");
                lly_content.setVisibility(View.VISIBLE);
            }else{
                lly_content.setVisibility(View.GONE);
            }



        }
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds and leaves off leading units
     * that are zero: 90061 gives "1天1小时1分1秒" and 125 gives "2分5秒". A zero unit in the middle is
     * still printed, so 3605 gives "1小时0分5秒". Zero or negative input falls to the last branch, so
     * -5 gives "-5秒".
     */
    public static String secondToTime(long l){
        long day=l/(24*60*60);
        long hour=(l/(60*60)-day*24);
        long min=((l/60)-day*24*60-hour*60);
        long s=(l-day*24*60*60-hour*60*60-min*60);
        if(day>0){
            return day+"天"+hour+"小时"+min+"分"+s+"秒";
        }else if(hour>0){
            return hour+"小时"+min+"分"+s+"秒";
        }else if(min>0){
            return   min+"分"+s+"秒";
        }else{
            return  s+"秒";
        }

    }

    @Override
    public void showErrorInfo(int errorCode, String msg) {

        // Errors only close the loading dialog; the list and header keep their current content.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {

        // Closes the loading dialog for both values of the show flag.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    private void getRedInfo() {
        HashMap<String, String> params = new HashMap<>();
        // Sends the packet id from the launching intent; it is null if that extra was missing.
        params.put("RedPacketId", mPacketId);

        mPresenter.queryPostHttpData(params, new TypeReference<RedInfoPo>() {
                }.getType(), "https://app.example/app/common/timredpacketinfo",
                PresenterUtil.CONTENT1_104);
    }
}
