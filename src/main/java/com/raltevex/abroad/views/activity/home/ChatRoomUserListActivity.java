/*
 * Shows the members of one game room in a five-column grid. On setListener it posts a request for
 * page 1 (limit 20) for the game passed in the intent, then sets the title and room label from
 * that game. Each list response replaces the grid's contents in full. Event bus registration is
 * off.
 */
package com.raltevex.abroad.views.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.GameInfoPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.ChatRoomUserListAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatRoomUserListActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    public static final String INTENT_REQUEST_DATA = "INTENT_REQUEST_DATA";//传递参数key

    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.tv_roomname)
    TextView tv_roomname;
    /**
     * Fixed at 1; the request below hardcodes the page instead of reading this field.
     */
    private final int pageIndex = 1;
    private ArrayList<UserPro> mList;
    private ChatRoomUserListAdapter mAdapter;
    private String title;
    private GameInfoPo mGameInfo;
    private boolean has_next;
    private int mDId;

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext,this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        title = getIntent().getStringExtra("title");
        // May be null. In that case no game_id is sent and the title and label keep their
        // defaults.
        mGameInfo = (GameInfoPo) getIntent().getSerializableExtra(INTENT_REQUEST_DATA);

        mList =new ArrayList<>();
        // Five users per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        // The adapter shares mList, so the clear and addAll in responseListSuc show up after
        // notifyDataSetChanged.
        mAdapter = new ChatRoomUserListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        // The request starts before the labels are set; the response arrives through
        // responseListSuc.
        getStationsList();
        if(mGameInfo != null){
            // The title combines the game name with its member count in parentheses.
            tv_pagetitle.setText(mGameInfo.getName()+"("+mGameInfo.getFake_member_num()+")");
            tv_roomname.setText(mGameInfo.getName());
        }
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void startData() {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if(PresenterUtil.GET_HOMELIST_CODE == code){
            List<UserPro> list=new ObjectToInfoUtil<UserPro>().getList(baseBean);
            // Replaces the list instead of appending, because only page 1 is ever requested.
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {
        // The show flag is ignored; every call only dismisses the loading dialog.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startHtppDtata() {

    }


    /**
     * Asks for page 1 with a limit of 20, filtered by game_id only when a game was passed in. The
     * result is tagged with the home-list code.
     */
    private void getStationsList(){
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("page","1");
        map.put("limit","20");
        if(mGameInfo != null) {
            map.put("game_id",  mGameInfo.getId()+"");
        }
        mPresenter.queryPostListHttpData(map, new TypeReference<List<UserPro>>(){}.getType(), "https://app.service.example/game/get-fake-user-list",PresenterUtil.GET_HOMELIST_CODE);
    }

    @Override
    protected String getActivityTitle() {
        // Default title, replaced in setListener when a game is present.
        return "人人乐(0)";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_chat_roomuser_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }
}
