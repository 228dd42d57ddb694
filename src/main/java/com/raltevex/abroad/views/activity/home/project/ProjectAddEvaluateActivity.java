/*
 * Lets the user rate a project with stars and a written comment, then submit the review. The
 * rating bar keeps mSelectedNumber and its label current, and the submit button runs
 * startHtppDtata. That method checks the text, then posts the project id, star count and content.
 * A successful reply in responseObjSuc shows a toast, posts to the PROJECT_GET_LIST tag and closes
 * the screen.
 */
package com.raltevex.abroad.views.activity.home.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.OrderInfoPo;
import com.raltevex.abroad.model.entity.project.ProjectInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.raltevex.abroad.views.widget.RatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 项目点评界面
 */
public class ProjectAddEvaluateActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.rb)
    RatingBar rb;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.et_suggestion_info)
    EditText et_suggestion_info;
    @BindView(R.id.tv_pingjia)
    TextView tv_pingjia;

    private String mId;
    /**
     * Star count sent with the review. It stays 5 until the rating bar reports a change.
     */
    private int mSelectedNumber = 5;

    private String mName;

    /**
     * Names collected in responseListSuc from a CONTENT1_100 list reply.
     */
    private List<String> mCodeList;

    //被点评项目的id
    public static final String REQUEST_CODE_ID = "REQUEST_CODE_ID";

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
        mId = getIntent().getStringExtra(REQUEST_CODE_ID);
        mName = getIntent().getStringExtra("mName");

        // The header line is set only when a non-empty name was passed in.
        if(!TextUtils.isEmpty(mName)){
            tv_username.setText("点评对象："+mName);
        }

        mCodeList = new ArrayList<String>();
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_project_add_evaluate;
    }

    @Override
    protected String getActivityTitle() {
        return "我要点评";
    }

    @Override
    protected void setListener() {
        tv_pingjia.setOnClickListener(this);

        rb.setmOnStarChangeListener(new RatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float selectedNumber, int position) {
                // The float rating is truncated for the request while the label shows the float:
                // 3.5 stars sends Star 3 and displays "3.5分".
                mSelectedNumber = (int) selectedNumber;
                tv_number.setText(selectedNumber + "分");
            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_pingjia:
                startHtppDtata();
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.CONTENT1_100 == code) {

            ObjectToInfoUtil<OrderInfoPo> objectToInfoUtil = new ObjectToInfoUtil<>();
            List<OrderInfoPo> list = objectToInfoUtil.getList(baseBean);
            // Clearing first makes a repeated reply replace the names instead of adding
            // duplicates.
            mCodeList.clear();
            for (OrderInfoPo orderInfoPo : list) {
                mCodeList.add(orderInfoPo.getName());
            }
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (PresenterUtil.CONTENT1_101 == code) {
            ToastUtil.TextNewToast(mContext, "评价成功");

            // Posts an empty payload on the PROJECT_GET_LIST tag, so subscribers to that tag learn
            // that a review was added, before this screen closes.
            EventBus.getDefault().post("", "PROJECT_GET_LIST");
            finish();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Only the loading dialog is dismissed, so the typed text and the rating stay in place for
        // another attempt.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        String content = et_suggestion_info.getText().toString();
        // Empty text stops here with a toast, before any dialog is shown or any request is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.TextNewToast(mContext, "请输入评价内容");
            return;
        }
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        // All values are sent as strings. The reply is parsed as ProjectInfoPo and delivered to
        // responseObjSuc under CONTENT1_101.
        params.put("ProjectId", "" + mId);
        params.put("Star", "" + mSelectedNumber);
        params.put("Content", "" + content);
        mPresenter.queryPostHttpData(params, new TypeReference<ProjectInfoPo>() {
                }.getType(), "https://api.service.example/app/base_project/apprise",
                PresenterUtil.CONTENT1_101);
    }

    private void getTagList() {

    }
}
