/*
 * Shows the details of one message, fetched by the id passed in the intent extra REQUEST_CODE_ID.
 * initData reads that id into mId. setListener then registers clicks and calls startHtppDtata,
 * which posts {"id": mId} through mPresenter with result code CONTENT1_101. Replies come back
 * through responseObjSuc, branched on that code. On the GET_HOMELIST_CODE reply it shows a toast,
 * posts a "RES_LIST" event and finishes. onActivityResult separately keeps the first item picked
 * from a PictureSelector gallery in compreFile: videos are kept as they are, and images are
 * compressed first.
 */
package com.raltevex.abroad.views.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.MessageInfoPo;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.MediaFileUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 消费消息
 */
public class XFMessageDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * Intent extra key for the id that startHtppDtata sends as "id". If the extra is absent,
     * getStringExtra returns null and null is what goes into the request map.
     */
    public static final String REQUEST_CODE_ID = "REQUEST_CODE_ID";

    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_qc)
    TextView tv_qc;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_car_number)
    TextView tv_car_number;
    @BindView(R.id.tv_sj_name)
    TextView tv_sj_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_qm_data)
    ImageView iv_qm_data;
    @BindView(R.id.lly_qm)
    LinearLayout lly_qm;

    private final String outputDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    private String inputDir = "", orderId, signature;
    /**
     * Set only in onActivityResult. It holds the picked video unchanged, the compressed image, or
     * the original image when compression throws.
     */
    private File compreFile;
    private String mId;
    /**
     * True when MediaFileUtil reports the picked path as a video; it decides whether compression
     * is skipped.
     */
    private boolean isTypeFile;

    @Override
    protected String getActivityTitle() {
        return "消费消息";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_xf_message_detail;

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void getContentPresenterImp() {
        // The new presenter is not kept here; mPresenter is assigned only in setPresenter.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // Read here so that startHtppDtata, called from setListener, has the id to send.
        mId = getIntent().getStringExtra(REQUEST_CODE_ID);
    }

    @Override
    public void startData() {
    }

    @Override
    protected void setListener() {
        tv_add.setOnClickListener(this);
        tv_qc.setOnClickListener(this);
        // The detail request is sent as soon as listeners are set, so it relies on mId from
        // initData and on mPresenter having been assigned.
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as from a cancelled picker, returns early and leaves any earlier
        // compreFile in place.
        if (data == null) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> re = PictureSelector.obtainMultipleResult(data);
            // An empty selection changes nothing; with several items only the first, index 0, is
            // used.
            if (re.size() != 0) {
                LocalMedia tl = re.get(0);
                inputDir = tl.getPath();
                isTypeFile = MediaFileUtil.isVideoFileType(inputDir);
                // Videos skip compression entirely; the file at the picked path is used directly.
                if (isTypeFile) {
                    File file = new File(inputDir);
                    compreFile = file;
                }else {
                    String path = tl.getPath();
                    File file = new File(path);
                    try {
                        File imgCompressFile = CompressHelper.getDefault(mContext).compressToFile(file);
                        compreFile = imgCompressFile;
                    } catch (Exception e) {
                        compreFile = file;
                    }
                }
            }
        }
    }


    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        int all = PresenterUtil.CONTENT1_101;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // This branch shows a toast, posts an empty UserPro under the tag "RES_LIST" to EventBus
        // subscribers, and then closes the screen.
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            ToastUtil.TextNewToast(mContext, "评论成功，等待审核");
            EventBus.getDefault().post(new UserPro(), "RES_LIST");
            finish();
        } else if (PresenterUtil.CONTENT1_101 == code) {
            MessageInfoPo mMessageInfoPo = (MessageInfoPo) baseBean;
        }
    }


    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {
        // Dismisses the loading dialog whatever the value of show, the same as showErrorInfo does.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startHtppDtata() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mId);
        // The anonymous TypeReference subclass keeps the generic type, so the reply is parsed as
        // MessageInfoPo. CONTENT1_101 routes it to the matching branch in responseObjSuc.
        mPresenter.queryPostHttpData(params, new TypeReference<MessageInfoPo>() {
                }.getType(), "https://app.example/msg/get-spend-msg-info", PresenterUtil.CONTENT1_101
        );
    }
}
