/*
 * Shows a centered, full-width message modal with a top title, a body text and confirm and cancel
 * buttons. The constructor loads the in and out animations and attaches the out animation's end
 * listener. onCreate inflates the layout and looks up the views, and onStart plays the in
 * animation. The text and visibility setters change views only after onCreate has run. dismiss
 * plays the out animation and closes the window when it ends. Only the confirm button reports to a
 * listener.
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
import com.raltevex.abroad.views.widget.dialog.AnimationLoader;

public class MsgDialog extends Dialog implements View.OnClickListener {

    /**
     * False makes show skip the in animation and makes dismiss close at once; it is read on every
     * onStart and dismiss.
     */
    private boolean mIsShowAnim = true;
    private ItemClick itemClick;
    private Animation animationIn, animationOut;
    private View mDialogView;
    TextView cancel_btn,sure_btn,tv_title,tv_top_title;

    /**
     * Records the value passed to setLeftBtn even when the views are not built yet.
     */
    private boolean isShowLeft;
    public MsgDialog(Context context) {
        this(context, 0);
    }

    /**
     * themeResId is not used; the dialog always uses R.style.color_dialog. Animations and the end
     * listener are set up here, before any show.
     */
    public MsgDialog(Context context, int themeResId) {
        super(context, R.style.color_dialog);
        init();
    }

    /**
     * Calls Dialog's own dismiss, skipping the overridden dismiss that would restart the out
     * animation.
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
        View view = View.inflate(getContext(), R.layout.view_update_msg, null);
        setContentView(view);

        Window window = this.getWindow();
        // Zero decor padding and MATCH_PARENT width let the layout fill the window width; the
        // transparent background shows only the layout's own drawing.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;


        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The width written into lp applies only once it is passed back through setAttributes.
        window.setAttributes(lp);

        // Both animations play on the content frame holding the inflated layout.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        cancel_btn = (TextView) view.findViewById(R.id.cancel_btn);
        sure_btn = (TextView) view.findViewById(R.id.sure_btn);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_top_title = (TextView) view.findViewById(R.id.tv_top_title);
        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);

    }

    /**
     * Works only after onCreate; before that, only isShowLeft is stored. Showing the cancel button
     * also sets the confirm text to 退出, replacing any earlier setSureTitle text. Passing false
     * hides cancel with GONE and leaves the confirm text as it was.
     */
    public void setLeftBtn(boolean isleft){
        isShowLeft=isleft;
        if(cancel_btn!=null){
            cancel_btn.setVisibility(isleft?View.VISIBLE:View.GONE);
            if (isleft) {
               sure_btn.setText("退出");
            }
        }

    }
    /**
     * Called before show, this does nothing, because sure_btn is still null.
     */
    public void setSureTitle(String msg){
        if(sure_btn!=null){
            sure_btn.setText(msg);
        }

    }

    public void setCancelTitle(String msg){
        if(cancel_btn!=null){
            cancel_btn.setText(msg);
        }

    }



    /**
     * A String argument reaches this overload rather than Dialog.setTitle(CharSequence), so it
     * fills tv_title in the layout, not the window title. It has no effect before onCreate.
     */
    public void setTitle(String msg){
        if(tv_title!=null){
            tv_title.setText(msg);
        }

    }


    public void setTopTile(String msg){
        if(tv_top_title!=null){
            tv_top_title.setText(msg);
        }

    }
    /**
     * Aligns the text inside tv_title only; the window's own gravity stays CENTER.
     */
    public void setGravity(int gav){
        if(tv_title!=null){
            tv_title.setGravity(gav);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // mDialogView is already set because onCreate runs before onStart.
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
        // With animation on, this only starts the out animation; the end listener does the real
        // close.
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
                // Posting runs callDismiss on a later pass of the view's queue instead of inside
                // the animation's end callback.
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



    /**
     * Has only a confirm callback; cancel taps are not reported.
     */
    public interface ItemClick {
        void sureBtn();
    }

    @Override
    public void onClick(View v) {
        // Cancel just dismisses. Confirm calls itemClick, if set, and then dismisses.
        switch (v.getId()) {
            case R.id.cancel_btn:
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

    public MsgDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    public MsgDialog setAnimationIn(AnimationSet animIn) {
        animationIn = animIn;
        return this;
    }

    /**
     * The new animation needs the end listener too, or an animated dismiss would never close the
     * dialog.
     */
    public MsgDialog setAnimationOut(AnimationSet animOut) {
        animationOut = animOut;
        initAnimListener();
        return this;
    }


    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

}
