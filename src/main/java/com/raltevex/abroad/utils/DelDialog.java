/*
 * Shows a confirmation dialog with a title, a cancel button and a confirm button, and plays enter
 * and exit animations on its content frame. The constructor loads both animations and binds a
 * listener to the exit one. onCreate then inflates the layout, sizes and centres the window, and
 * wires the buttons. onStart plays the enter animation, while dismiss starts the exit animation,
 * and the window is removed only when that animation ends. Confirm notifies the registered
 * ItemClick and then dismisses; cancel, the back key and outside touches just dismiss.
 */
package com.raltevex.abroad.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevex.abroad.R;
import com.raltevex.abroad.views.widget.dialog.AnimationLoader;

/**
 * desc   : 确认 dialog
 */
public class DelDialog extends Dialog implements View.OnClickListener{

    /**
     * Animation is on by default; when false, onStart plays nothing and dismiss closes the window
     * at once.
     */
    private boolean  mIsShowAnim   = true;
    private View     mDialogView;
    private Animation animationIn;
    private Animation animationOut;

      TextView cancel_btn,sure_btn;

     TextView tv_title;
     LinearLayout lly_btn;
    View v_line;


    private ItemClick itemClick;

    public DelDialog(Context context) {
        this(context, 0);
    }

    public DelDialog(Context context, int dialogType) {
        super(context, R.style.color_dialog);
        init();
    }

    /**
     * Calls the base dismiss directly, because the overridden dismiss would start the exit
     * animation again instead of closing the window.
     */
    private void callDismiss() {
        super.dismiss();
    }

    private void init() {
        animationIn = AnimationLoader.getInAnimation(getContext());
        animationOut = AnimationLoader.getOutAnimation(getContext());
        // The listener is bound to this particular Animation object, so it must be attached here
        // and again whenever the exit animation is replaced.
        initAnimListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressLint("InflateParams") View mInflate = View.inflate(getContext(), R.layout.view_del, null);
        //设置View
        setContentView(mInflate);
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The height is 80 percent of the screen height held by ScreenUtil, truncated to int;
            // with 1999 it becomes 1599.
            attributes.height = (int)(ScreenUtil.sScreenHeight*0.8);
            //设置背景色透明
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setAttributes(attributes);
            // The animations run on the window's content frame, and this is the only place it is
            // assigned, so the animated show and dismiss depend on onCreate having run.
            mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
            initView(mInflate);
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }

    }

    /**
     * 初始化view
     *
     */
    private void initView(View view) {
        cancel_btn =view.findViewById(R.id.cancel_btn);
        sure_btn =view.findViewById(R.id.sure_btn);
        tv_title =view.findViewById(R.id.tv_title);
        lly_btn =view.findViewById(R.id.lly_btn);
        v_line =view.findViewById(R.id.v_line);

        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
    }


    /**
     * These view setters act only once onCreate has found the views, that is after the dialog has
     * first been shown; before that they do nothing.
     */
    public void setsure_btn(String msg) {
        if (sure_btn != null) {
            sure_btn.setText(msg);
            sure_btn.setVisibility(View.VISIBLE);
        }
    }
    public void setcancel_btn(String msg) {
        if (cancel_btn != null) {
            cancel_btn.setText(msg);
            cancel_btn.setVisibility(View.VISIBLE);
        }
    }



    public void setTitle(String msg) {
        if (tv_title != null) {
            tv_title.setText(msg);
        }
    }
    public void setGravity(int g) {
        if (tv_title != null) {
            tv_title.setGravity(g);
        }
    }

    /**
     * Hides the confirm button and v_line together.
     */
    public void goneBtn() {
        if (sure_btn != null) {
            v_line.setVisibility(View.GONE);
            sure_btn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
        // Every close path, including both buttons, goes through here, so the exit animation plays
        // before the window closes.
        dismissWithAnimation(mIsShowAnim);
    }

    /**
     * 开启动画
     *
     */
    private void startWithAnimation(boolean isShow) {
        if (isShow) {
            mDialogView.startAnimation(animationIn);
        }
    }

    /**
     * 关闭 Dialog
     *
     */
    private void dismissWithAnimation(boolean isShow) {
        if (isShow) {
            mDialogView.startAnimation(animationOut);
        } else {
            super.dismiss();
        }

    }

    /**
     * 监听
     *
     */
    private void initAnimListener() {
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting runs callDismiss on a later turn of the view's message queue, after the
                // animation callback has returned, rather than from inside it.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            // The callback runs before dismiss starts, so it sees the dialog still showing.
            case R.id.sure_btn:
                if(itemClick!=null){
                    itemClick.sureBtn();
                }
                dismiss();
                break;
        }
    }

    /**
     * 设置是否开启动画
     *
     * @param animEnable Animation enable
     */
    public DelDialog setAnimationEnable(boolean animEnable) {
        // Read at each onStart and dismiss, so a change applies from the next show or close.
        mIsShowAnim = animEnable;
        return this;
    }

    /**
     * 设置开启动画
     *
     * @param animationIn Animation in
     */
    public DelDialog setAnimationIn(AnimationSet animationIn) {
        this.animationIn = animationIn;
        return this;
    }

    /**
     * 设置退出动画
     *
     * @param animationOut Animation out
     */
    public DelDialog setAnimationOut(AnimationSet animationOut) {
        this.animationOut = animationOut;
        // Rebinds the close listener to the new animation; without it the replaced animation would
        // end and the window would stay open.
        initAnimListener();
        return this;
    }
    public interface ItemClick{
        void sureBtn();
    }
    public void setItemClick(ItemClick itemClick){
        this.itemClick=itemClick;
    }
}
