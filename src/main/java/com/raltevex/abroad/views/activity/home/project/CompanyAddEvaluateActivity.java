/*
 * Collects a star rating and a text review for one company and posts them to the server. initData
 * reads the company id and an optional display name from the launching intent, and setListener
 * tracks the star bar and wires the submit button. A click on that button runs startHtppDtata,
 * which checks the text, shows a loading dialog and posts CompanyId, Star and Content through the
 * presenter under the CONTENT1_101 tag. When responseObjSuc receives that tag, the screen shows a
 * toast, posts an empty string on the event bus under the PROJECT_GET_LIST tag, and finishes.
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
import java.util.Map;

import org.simple.eventbus.EventBus;

public class CompanyAddEvaluateActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.et_suggestion_info)
    EditText et_suggestion_info;
    @BindView(R.id.rb)
    RatingBar rb;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_pingjia)
    TextView tv_pingjia;
    @BindView(R.id.tv_username)
    TextView tv_username;

    /**
     * Intent extra key under which callers pass the company id; initData reads it and
     * startHtppDtata sends it as CompanyId.
     */
    public static final String REQUEST_CODE_ID = "REQUEST_CODE_ID";

    private List<String> mCodeList;

    /**
     * Star count sent with the review; it starts at 5, so submitting without touching the bar
     * sends 5, and the rating bar callback overwrites it.
     */
    private int mSelectedNumber = 5;

    private String mId,mName;


    @Override
    protected String getActivityTitle() {
        return "我要点评";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_project_add_evaluate;
    }

    @Override
    protected void getContentPresenterImp() {
        // mPresenter is only assigned in setPresenter, so startHtppDtata needs the presenter built
        // here to have called setPresenter back with itself.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // Null if the caller passed no id; the ""+mId concatenation in startHtppDtata then sends
        // the text null.
        mId = getIntent().getStringExtra(REQUEST_CODE_ID);
        mName = getIntent().getStringExtra("mName");
        // When no name extra is given, the name line keeps the text from the layout.
        if(!TextUtils.isEmpty(mName)){
            tv_username.setText("点评对象："+mName);
        }
        mCodeList = new ArrayList<>();
    }

    @Override
    protected void setListener() {
        tv_pingjia.setOnClickListener(this);
        rb.setmOnStarChangeListener(new RatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float mCurrentStar, int pos) {
                // The cast truncates, so a bar that reports 3.5 stores 3 while the label shows
                // 3.5.
                mSelectedNumber =(int)mCurrentStar;
                tv_number.setText(mCurrentStar + "分");
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onClick(int id) {
        switch (id)
        {

            case R.id.tv_pingjia:
                startHtppDtata();

                break;

        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
     this.mPresenter=presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> list, int data_id) {

        // Only list replies tagged CONTENT1_100 are handled; the names of the returned OrderInfoPo
        // items replace whatever mCodeList held before.
        if (PresenterUtil.CONTENT1_100 == data_id) {
            List<OrderInfoPo> o = new ObjectToInfoUtil<OrderInfoPo>().getList(list);
            mCodeList.clear();
            for (OrderInfoPo po : o) {
                mCodeList.add(po.getName());

            }
        }

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int data_id) {
        if (PresenterUtil.CONTENT1_101 == data_id) {//发布评价
            ToastUtil.TextNewToast(mContext,"评价成功");
            // Subscribers to the PROJECT_GET_LIST tag receive an empty string as the payload;
            // finish then closes this screen.
            EventBus.getDefault().post("", "PROJECT_GET_LIST");
            finish();
        }
    }

    @Override
    public void showErrorInfo(int errCode, String errInfo) {
        // Only dismisses the loading dialog shown on submit; errCode and errInfo are not
        // displayed.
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

        String msg=et_suggestion_info.getText().toString();

        // An empty review is rejected before any dialog or request starts, so nothing has to be
        // undone on this path.
        if(TextUtils.isEmpty(msg)){
            ToastUtil.TextNewToast(mContext,"请输入评价内容");
            return;
        }

        // The dialog stays up until one of the error or progress callbacks below dismisses it.
        DialogUtil.ShowDialogLiading(mContext,false);
        Map<String, String> params = new HashMap<String, String>();
        params.put("CompanyId", ""+mId);
        params.put("Star", ""+mSelectedNumber);
        params.put("Content", ""+msg);
        // The reply is parsed as ProjectInfoPo and comes back through responseObjSuc under the
        // CONTENT1_101 tag.
        mPresenter.queryPostHttpData(params, new TypeReference<ProjectInfoPo>(){}.getType(),"https://app.example/app/base_company/apprise", PresenterUtil.CONTENT1_101);
    }

    private void getTagList(){

    }
}
