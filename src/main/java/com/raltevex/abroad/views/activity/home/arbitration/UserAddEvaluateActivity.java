/*
 * Review form for the user whose id arrives in REQUEST_CODE_ID, with the name from the mName extra
 * shown as the review target. The RatingBar callback keeps mSelectedNumber and the tv_number label
 * in step with the chosen stars, starting from 5. Tapping tv_pingjia runs startHtppDtata, which
 * rejects empty text, shows a loading dialog and posts ArbitratorId, Star and Content with code
 * CONTENT1_101. A CONTENT1_101 reply shows a toast, posts an empty event tagged PROJECT_GET_LIST
 * and finishes. When this screen was opened from PlarfromUserInfoActivity, that screen then
 * reloads its list in onResume.
 */
package com.raltevex.abroad.views.activity.home.arbitration;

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

//我要点评
public class UserAddEvaluateActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    public final static String REQUEST_CODE_ID = "REQUEST_CODE_ID";

    @BindView(R.id.tv_pingjia)
    TextView tv_pingjia;
    @BindView(R.id.et_suggestion_info)
    EditText et_suggestion_info;
    @BindView(R.id.rb)
    RatingBar rb;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_number)
    TextView tv_number;


    private String mId;
    private List<String> mCodeList;
    /**
     * Star count sent as Star; it stays 5 until the rating bar reports a change.
     */
    private int mSelectedNumber = 5;//评分

    private String mName;

    @Override
    protected void getContentPresenterImp() {
        //p层
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mId = getIntent().getStringExtra(REQUEST_CODE_ID);
        mName = getIntent().getStringExtra("mName");
        // When the name extra is missing or empty, the label keeps the text from its layout.
        if (!TextUtils.isEmpty(mName)) {
            tv_username.setText("点评对象：" + mName);
        }

        mCodeList = new ArrayList<>();

    }

    @Override
    protected void setListener() {
        tv_pingjia.setOnClickListener(this);
        rb.setmOnStarChangeListener(new RatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float selectedNumber, int position) {
                // The int cast drops the fraction: a selection of 3.5 is sent as 3, while
                // tv_number shows 3.5分, and a whole 4 is shown as 4.0分.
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
            default:
                break;
        }
    }

    @Override
    protected String getActivityTitle() {
        return "我要点评";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_project_add_evaluate;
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
        // List replies with CONTENT1_100 replace mCodeList with the names of the returned
        // OrderInfoPo items.
        if (PresenterUtil.CONTENT1_100 == code) {
            List<OrderInfoPo> checkOutPoList = new ObjectToInfoUtil<OrderInfoPo>().getList(baseBean);
            mCodeList.clear();
            for (OrderInfoPo po : checkOutPoList) {
                mCodeList.add(po.getName());

            }
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (PresenterUtil.CONTENT1_101 == code) {
            ToastUtil.TextNewToast(mContext, "评价成功");
            // The event carries an empty string and is told apart only by its PROJECT_GET_LIST
            // tag.
            EventBus.getDefault().post("", "PROJECT_GET_LIST");
            finish();
        }
    }


    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Only the loading dialog is closed; the rating and text stay, so the user can submit
        // again.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean on) {
        // The on flag is ignored, and the dialog is dismissed in both cases.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startHtppDtata() {
        String mContent = et_suggestion_info.getText().toString();
        // Only zero-length text is rejected; text made only of spaces is posted.
        if (TextUtils.isEmpty(mContent)) {
            ToastUtil.TextNewToast(mContext, "请输入评价内容");
            return;
        }
        DialogUtil.ShowDialogLiading(mContext, false);
        Map<String, String> maps = new HashMap<String, String>();
        // The "" prefix makes a null mId the text null, and Star goes out as a whole number such
        // as 5.
        maps.put("ArbitratorId", "" + mId);
        maps.put("Star", "" + mSelectedNumber);
        maps.put("Content", "" + mContent);
        // CONTENT1_101 is the code responseObjSuc waits for before it closes the form.
        mPresenter.queryPostHttpData(maps, new TypeReference<ProjectInfoPo>() {
        }.getType(), "https://api.example/app/arbitratorappraise/appraise", PresenterUtil.CONTENT1_101);
    }

    private void getTagList() {

    }
}
