package com.raltevex.abroad.views.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.MessageInfoPo;
import com.raltevex.abroad.model.entity.home.SystemPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMessageActivity extends BaseFragmentActivity implements IHomeContentContract.View{

    @BindView(R.id.tv_ststem)
    TextView tv_ststem;
    @BindView(R.id.tv_xf_msg)
    TextView tv_xf_msg;

    @BindView(R.id.tv_msg_number)
    TextView tv_msg_number;

    @BindView(R.id.tv_msg_number2)
    TextView tv_msg_number2;

    @Override
    protected void getContentPresenterImp() {new ContentPresenterImp(mContext,this); }

    @Override
    protected String getActivityTitle() {
        return "消息";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_home_message;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        ib_back.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void setListener() {
        tv_ststem.setOnClickListener(this);
        tv_xf_msg.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        Intent intent = new Intent();
        switch (id){
            case R.id.tv_ststem:
                delMseeageNumber(1);
                intent = new Intent(mContext,HomeSystemMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_xf_msg:
                delMseeageNumber(3);
                intent = new Intent(mContext,HomeXFMessageActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void startHtppDtata() {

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

    }

    @Override
    public void showErrorInfo(int errorCode, String info) {

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (PresenterUtil.CONTENT1_103 == code){
            // One reply per kind: Type 3 is the spend messages' count, 1 the system messages'.
            SystemPo vo = (SystemPo) baseBean;
            (vo.getType() == 3 ? tv_msg_number2 : tv_msg_number).setText(vo.getMsgNum() + "");
        }else if (PresenterUtil.CONTENT1_104 == code){
        }
    }

    private void delMseeageNumber(int type){
        Map<String,String> map = new HashMap<>();
        map.put("type",type+"");
        mPresenter.queryPostHttpData(map,new TypeReference< MessageInfoPo >() {}.getType(), "https://app.example/msg/clear-unread-msg",PresenterUtil.CONTENT1_104);
    }
    @Override
    protected void onResume() {
        super.onResume();
        getMseeageNumber();
    }

    private void getMseeageNumber(){
        for (int type : new int[]{1, 3}) {
            Map<String,String> map = new HashMap<>();
            map.put("type",type+"");
            mPresenter.queryPostHttpData(map,new TypeReference< SystemPo >() {}.getType(), "https://app.example/msg/get-unread-msg-num",PresenterUtil.CONTENT1_103);
        }
    }
}
