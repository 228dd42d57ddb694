/*
 * Hosts a QR scanner fragment and sends each decoded code to the server, choosing the flow from
 * the int extra REQUEST_CODE_TYPE. With type 0 the code is first posted for lookup and the reply
 * is shown in the ticket dialog. Confirming that dialog posts the same code again for checking,
 * and a successful check shows a toast, plays the default notification sound and restarts the
 * screen. With type 1 the code goes to a single check request, and success opens the sign dialog.
 * Decoded text is kept in mQr between the scan and the confirm step, replies are told apart by
 * request code in responseObjSuc, and errors and cancels restart the activity with its original
 * intent.
 */
package com.raltevex.abroad.views.activity.camera;

import android.graphics.Bitmap;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.WeatherInfo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.InspectSignMessagDialog;
import com.raltevex.abroad.utils.InspectTicketMessagDialog;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.gyf.immersionbar.ImmersionBar;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.List;

public class CaptureYdyActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Intent extra key read in initData; if the extra is missing the value is 0, which selects the
     * lookup-then-confirm flow.
     */
    public static String REQUEST_CODE_TYPE = "REQUEST_CODE_TYPE";
    private InspectTicketMessagDialog mInspectTicketMessagDialog;
    private InspectSignMessagDialog mInspectSignMessagDialog;
    private int requestType;
    private String mQr;

    @Override
    protected void getContentPresenterImp() {
        // The new presenter is not stored here; mPresenter is assigned only in setPresenter, and
        // the three request methods depend on it being set.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).init();
        CaptureFragment captureFragment = new CaptureFragment();
        // analyzeCallback is a field initializer, so it is already assigned when initData runs and
        // passes it to the fragment.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        //替换我们的扫描控件
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
        // Only 0 and 1 lead anywhere in onAnalyzeSuccess; with any other value a code still
        // decodes but no request is sent.
        requestType = getIntent().getIntExtra(REQUEST_CODE_TYPE, 0);
        mInspectTicketMessagDialog = new InspectTicketMessagDialog(mContext);
        // Touching outside cannot dismiss the dialog, so the user has to pick confirm or cancel.
        mInspectTicketMessagDialog.setCanceledOnTouchOutside(false);
        mInspectTicketMessagDialog.setItemClick(new InspectTicketMessagDialog.ItemClick() {
            @Override
            public void sureBtn() {
                // Confirm resends the mQr saved by the last scan; see checkQr.
                checkQr();
            }

            @Override
            public void cancelBtn() {
                // Cancel discards the scanned code by restarting the screen.
                getIntentActivity();
            }
        });

        mInspectSignMessagDialog = new InspectSignMessagDialog(mContext);
        mInspectSignMessagDialog.setCanceledOnTouchOutside(false);
        mInspectSignMessagDialog.setItemClick(new InspectSignMessagDialog.ItemClick() {
            @Override
            public void sureBtn() {

            }


            @Override
            public void cancelBtn() {
                getIntentActivity();
            }
        });
    }


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.view_camera;
    }

    @Override
    protected String getActivityTitle() {
        return "扫一扫";
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }


    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Stored so that checkQr can resend the same text after the ticket dialog is
            // confirmed.
            mQr = result;
            if (requestType == 0) {
                updateYanPiao();
            } else if (requestType == 1) {
                checkOneQr();
            }

        }

        @Override
        public void onAnalyzeFailed() {
            ToastUtil.TextNewToast(mContext, "扫码失败，请退出再进入重试！");
        }
    };

    private void updateYanPiao() {
        // The loading dialog opened here is closed later in showProcess or showErrorInfo.
        DialogUtil.ShowDialogTitleLiading(mContext, "请稍后", false);
        HashMap<String, String> map = new HashMap<>();
        map.put("Qr", mQr);

        // The reply arrives in responseObjSuc under CONTENT1_102 and is cast to WeatherInfo there.
        mPresenter.queryPostHttpData(map, new TypeReference<WeatherInfo>() {
        }.getType(), "https://app.example/app/base_show/scanqr", PresenterUtil.CONTENT1_102);
    }

    private void checkQr() {
        DialogUtil.ShowDialogTitleLiading(mContext, "请稍后", false);
        HashMap<String, String> map = new HashMap<>();
        map.put("Qr", mQr);

        mPresenter.queryPostHttpData(map, new TypeReference<WeatherInfo>() {
        }.getType(), "https://app.example/app/base_show/checkqr", PresenterUtil.CONTENT1_106);
    }

    private void checkOneQr() {
        DialogUtil.ShowDialogTitleLiading(mContext, "请稍后", false);
        HashMap<String, String> map = new HashMap<>();
        map.put("Qr", mQr);

        mPresenter.queryPostHttpData(map, new TypeReference<WeatherInfo>() {
        }.getType(), "https://app.example/app/meeting_sign_info/checkqr", PresenterUtil.CONTENT1_107);
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {
        // Request codes route this shared callback: 102 fills the ticket dialog, 106 ends a
        // successful check, and 107 opens the sign dialog.
        if (PresenterUtil.CONTENT1_102 == requestCode) {
            WeatherInfo mData = (WeatherInfo) baseBean;
            if (mInspectTicketMessagDialog != null) {
                mInspectTicketMessagDialog.show();
                mInspectTicketMessagDialog.setData(mData);
            }
        } else if (PresenterUtil.CONTENT1_106 == requestCode) {
            ToastUtil.TextNewToast(mContext, "验票成功");
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(mContext, notification);
            // The default notification sound gives an audible cue that the check passed.
            r.play();
            getIntentActivity();
        }else if(PresenterUtil.CONTENT1_107==requestCode){
            mInspectSignMessagDialog.show();

        }
    }

    private void getIntentActivity() {
        // Finishing and then starting the same intent gives a new instance with a fresh scanner
        // fragment and the same REQUEST_CODE_TYPE, so mQr and both dialogs start clean.
        finish();
        startActivity(getIntent());
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBeans, int requestCode) {

    }

    @Override
    public void showErrorInfo(int requestCode, String info) {
        DialogUtil.DismissDialogLiading();
        // Any failed request, whatever its code, sends the user back to a fresh scanner.
        getIntentActivity();
    }

    @Override
    public void showProcess(boolean isShow) {
        // Closes the loading dialog whatever the value of isShow.
        DialogUtil.DismissDialogLiading();
    }
}
