/*
 * Shows a centered, full-width modal with a status line, last entry and exit times, a message and
 * confirm and cancel buttons. The constructor loads the in and out animations and attaches the out
 * animation's end listener. onCreate inflates the layout and looks up the views, and onStart plays
 * the in animation. Closing goes through dismiss, which plays the out animation; the dialog only
 * really closes when that animation's end callback runs. Button taps notify an optional ItemClick
 * and then dismiss.
 */
package com.raltevex.abroad.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.WeatherInfo;
import com.raltevex.abroad.views.widget.dialog.AnimationLoader;

public class InspectSignMessagDialog extends Dialog implements View.OnClickListener {

    /**
     * When false, the dialog opens without animation and dismiss closes it at once. The flag is
     * read on each onStart and dismiss, so a change applies to the next such call.
     */
    private boolean mIsShowAnim = true;
    private ItemClick itemClick;
    private Animation animationIn, animationOut;
    private View mDialogView;
    /**
     * These views stay null until onCreate runs, which Dialog does on the first show; setData
     * checks for this.
     */
    TextView cancel_btn,sure_btn,tv_status_name,tv_start_time,tv_end_time,tv_msg;
    private FileCache mFileCache;

    public InspectSignMessagDialog(Context context) {
        this(context, 0);
    }

    /**
     * themeResId is not used: the dialog always takes R.style.color_dialog. init runs here so both
     * animations and the end listener exist before any show.
     */
    public InspectSignMessagDialog(Context context, int themeResId) {
        super(context, R.style.color_dialog);
        init();
    }

    /**
     * Calls Dialog's own dismiss directly, bypassing the overridden dismiss that would start the
     * out animation again.
     */
    private void callDismiss() {
        super.dismiss();
    }

    private void init() {
        animationIn = AnimationLoader.getInAnimation(getContext());
        animationOut = AnimationLoader.getOutAnimation(getContext());

        initAnimListener();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.view_sign_message, null);
        setContentView(view);

        Window window = this.getWindow();
        // Zero decor padding plus MATCH_PARENT width let the inflated layout span the window
        // width. The transparent background leaves only the layout's own drawing visible.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;


        window.setBackgroundDrawableResource(android.R.color.transparent);
        // lp is the window's attribute object; the width change only takes effect once it is
        // handed back through setAttributes.
        window.setAttributes(lp);

        // Both animations run on the window's content frame, which holds the inflated layout, so
        // the whole dialog body moves.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        cancel_btn = (TextView) view.findViewById(R.id.cancel_btn);
        sure_btn = (TextView) view.findViewById(R.id.sure_btn);
        tv_status_name = (TextView) view.findViewById(R.id.tv_status_name);
        tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
        tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
        mFileCache = FileCache.get(getContext());
    }


    /**
     * Fills the views only if onCreate has already run; called before the first show it changes
     * nothing. A null start or end time shows its label followed by 无 instead of a time.
     */
    public void setData(WeatherInfo weatherInfo){
        if(tv_status_name!=null){
            tv_status_name.setText("当前状态:" + weatherInfo.getStatusName());
            String date2 = "";
            String date3 = "";
            if (weatherInfo.getStartTime() == null){
                date2 = "最后进入时间:无";
            }else{
                date2 = "最后进入时间:" + weatherInfo.getStartTime();
            }
            if (weatherInfo.getEndTime() == null){
                date3 = "最后离开时间:无";
            }else {
                date3 = "最后离开时间:" + weatherInfo.getEndTime();
            }
            tv_start_time.setText(date2);
            tv_end_time.setText(date3);
            tv_msg.setText(""+weatherInfo.getTitle()!=null?weatherInfo.getTitle():"");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The content view exists by now because onCreate runs before onStart.
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
        // With animation on, this only starts the out animation; the listener set in
        // initAnimListener closes the window when it ends.
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean isShowAnim) {
        if (isShowAnim) {
            mDialogView.startAnimation(animationIn);
        }
    }

    private void dismissWithAnimation(boolean isShowAnim) {
        if (isShowAnim) {
            mDialogView.startAnimation(animationOut);
        } else {
            super.dismiss();
        }
    }

    private void initAnimListener() {
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting runs callDismiss as a later message on the view's queue rather than
                // inside the animation's end callback.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        callDismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }



    public interface ItemClick {
        void sureBtn();
        void cancelBtn();
    }

    @Override
    public void onClick(View v) {
        // Each button notifies itemClick first, when one is set, then dismisses; with no itemClick
        // the dialog still closes.
        switch (v.getId()) {
            case R.id.cancel_btn:
                if (null != itemClick) {
                    itemClick.cancelBtn();
                }
                dismiss();
                break;
            case R.id.sure_btn:
                if (null != itemClick) {
                    itemClick.sureBtn();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public InspectSignMessagDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    /**
     * Only replaces the field; it takes effect on the next onStart, so set it before show.
     */
    public InspectSignMessagDialog setAnimationIn(AnimationSet animIn) {
        animationIn = animIn;
        return this;
    }

    public InspectSignMessagDialog setAnimationOut(AnimationSet animOut) {
        animationOut = animOut;
        // The new animation needs the end listener too, or an animated dismiss would play it and
        // never close the dialog.
        initAnimListener();
        return this;
    }


    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

}
