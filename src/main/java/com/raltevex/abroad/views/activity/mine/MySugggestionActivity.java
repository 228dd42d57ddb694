/*
 * Lets the user type feedback and posts it to the feedback endpoint through the presenter, closing
 * the screen once it succeeds. setListener routes the submit and back views to onClick, which
 * either runs completsuggestion or finishes. completsuggestion turns away blank text with a toast;
 * otherwise it shows the loading dialog and posts the text under request code CONTENT1_101.
 * responseObjSuc checks for that code, shows a success toast and finishes.
 */
package com.raltevex.abroad.views.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.HomePro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.HashMap;
import java.util.List;

public class MySugggestionActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.login_user_btn)
    TextView login_user_btn;
    @BindView(R.id.et_suggestion_info)
    EditText et_suggestion_info;
    @BindView(R.id.iv_suggestion_back)
    ImageView iv_suggestion_back;
    /**
     * Set to this activity in initData and used only as the loading dialog's context; the toasts
     * and the presenter use mContext instead.
     */
    private Context mComtext;
    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext,this);
    }

    @Override
    public void startData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mComtext=this;

    }

    @Override
    protected void setListener() {
        login_user_btn.setOnClickListener(this);
        iv_suggestion_back.setOnClickListener(this);
        // runOnUiThread runs showKeyWord at once when already on the UI thread and otherwise
        // queues it there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showKeyWord();
            }
        });

    }

    @Override
    protected void onClick(int id) {
        // Ids other than the two wired in setListener fall through and do nothing.
        switch (id){
            case R.id.login_user_btn:
                completsuggestion();
                break;
            case R.id.iv_suggestion_back:
                finish();
                break;

        }

    }

    private void completsuggestion() {
        // Trimming means input of only spaces counts as empty and is turned away with a toast
        // before any dialog or request.
        String Content = et_suggestion_info.getText().toString().trim();
        if(TextUtils.isEmpty(Content)){
            ToastUtil.TextNewToast(mContext,"请输入要反馈的问题");
            return;
        }

        DialogUtil.ShowDialogLiading(mComtext,false);
        HashMap<String,String> map = new HashMap<>();
        map.put("Content",Content);

        // The body holds one key, Content. The reply is parsed as HomePro and tagged CONTENT1_101
        // so responseObjSuc can pick it out.
        mPresenter.queryPostHttpData(map,new TypeReference<HomePro>(){}.getType(), "https://api.example/app/base_feedback/add", PresenterUtil.CONTENT1_101);
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
            mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Replies with any other code are ignored, so the screen stays open.
        if (PresenterUtil.CONTENT1_101 == code) {
            ToastUtil.TextNewToast(mContext,"提交成功");
            finish();
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {

    }

    @Override
    protected String getActivityTitle() {
        return "意见反馈";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_suggestion;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {

    }

    @Override
    public void startHtppDtata() {

    }
}
