/*
 * Lets the user write a text comment on an item whose id arrives in the REQUEST_CODE_ID extra,
 * then posts it. Tapping tv_pingjia runs startHtppDtata, which rejects empty text, shows a loading
 * dialog and sends MsgId and Content through the presenter with code CONTENT1_101. When a
 * CONTENT1_101 reply comes back, responseObjSuc shows a toast, posts an empty-string EventBus
 * event tagged PROJECT_GET_LIST and closes the screen. showErrorInfo and showProcess only dismiss
 * the loading dialog.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class News315EvaluateInfoActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Intent extra key for the id that is sent as MsgId; a caller that leaves it out makes mId
     * null.
     */
    public final static String REQUEST_CODE_ID = "REQUEST_CODE_ID";

    @BindView(R.id.tv_pingjia)
    TextView tv_pingjia;
    @BindView(R.id.et_suggestion_info)
    EditText et_suggestion_info;

    private String mId;
    private List<String> mCodeList;
    private final int mSelectedNumber = 5;//评分

    private String mName;

    @Override
    protected void getContentPresenterImp() {
        //p层
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mId=getIntent().getStringExtra(REQUEST_CODE_ID);
        mCodeList=new ArrayList<>();
    }

    @Override
    protected void setListener() {
        // The activity registers itself as the click listener, and the view ids are handled in
        // onClick(int) below.
        tv_pingjia.setOnClickListener(this);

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
        return "评论";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_news315_add_evaluate;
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
        // List replies are acted on only for CONTENT1_100; each OrderInfoPo adds its name to
        // mCodeList after earlier contents are cleared.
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
        // Only the code that startHtppDtata attaches to its post closes the screen; replies with
        // other codes are ignored.
        if (PresenterUtil.CONTENT1_101 == code) {
            ToastUtil.TextNewToast(mContext, "评价成功");
            EventBus.getDefault().post("", "PROJECT_GET_LIST");
            finish();
        }
    }


    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Only the loading dialog is dismissed; the typed text stays, so the user can tap again.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean on) {
        // The on flag is ignored, and the dialog is dismissed in both cases.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startHtppDtata() {
        String mContent=et_suggestion_info.getText().toString();
        // TextUtils.isEmpty rejects only zero-length text; a comment of three spaces passes and is
        // posted.
        if(TextUtils.isEmpty(mContent)){
            ToastUtil.TextNewToast(mContext,"请输入评价内容");
            return;
        }
        DialogUtil.ShowDialogLiading(mContext, false);
        Map<String, String> maps = new HashMap<String, String>();
        // The "" prefix turns each value into a String, so a null mId is sent as the four
        // characters null.
        maps.put("MsgId", ""+mId);
        maps.put("Content", "" + mContent);
        // The reply is parsed as ProjectInfoPo, and CONTENT1_101 is the same code that
        // responseObjSuc checks.
        mPresenter.queryPostHttpData(maps, new TypeReference<ProjectInfoPo>() {
        }.getType(), "https://api.example/app/base_315_appraise/appraise", PresenterUtil.CONTENT1_101);
    }

}
