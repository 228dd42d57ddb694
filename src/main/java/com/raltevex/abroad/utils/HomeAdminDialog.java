/*
 * Lets the user pick one of three priorities, low, medium or high, and hands the choice to a
 * callback on confirm. The menu entries store the choice in priority and restyle themselves
 * through setView, and confirm refuses to close while nothing is chosen. onStart plays the enter
 * animation on the content frame. dismiss starts the exit animation, and the window closes when it
 * ends. Animation is off unless setAnimationEnable(true) is called.
 */
package com.raltevex.abroad.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.raltevex.abroad.R;
import com.raltevex.abroad.views.widget.dialog.AnimationLoader;

/**
 * desc   : 优先级选择 dialog
 */
public class HomeAdminDialog extends Dialog implements View.OnClickListener{

    /**
     * Defaults to false, so without setAnimationEnable(true) onStart plays nothing and dismiss
     * closes at once.
     */
    private boolean  mIsShowAnim;
    private View     mDialogView;
    private Animation animationIn;
    private Animation animationOut;

    TextView cancel_btn,sure_btn;

    TextView tv_title;
    TextView tv_menu1,tv_menu2,tv_menu3;
    /**
     * Holds the chosen priority; nothing clears it, so it keeps its value across dismiss and show
     * while the same instance is reused.
     */
    private String priority;
    private ItemClick itemClick;

    public HomeAdminDialog(Context context) {
        this(context, 0);
    }

    public HomeAdminDialog(Context context, int dialogType) {
        super(context, R.style.color_dialog);
        init();
    }

    /**
     * Bypasses the overridden dismiss so the end of the exit animation closes the window instead
     * of restarting the animation.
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
        @SuppressLint("InflateParams") View mInflate = View.inflate(getContext(), R.layout.view_hone_admin, null);
        //设置View
        setContentView(mInflate);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置背景色透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(attributes);
        // The animations run on this content frame, assigned only here, so onCreate must run
        // before the animated show or dismiss.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        initView(mInflate);
    }

    /**
     * 初始化view
     *
     */
    private void initView(View view) {
        cancel_btn =view.findViewById(R.id.cancel_btn);
        sure_btn =view.findViewById(R.id.sure_btn);
        tv_title =view.findViewById(R.id.tv_title);

        tv_menu1 =view.findViewById(R.id.tv_menu1);
        tv_menu2 =view.findViewById(R.id.tv_menu2);
        tv_menu3 =view.findViewById(R.id.tv_menu3);

        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);

        tv_menu1.setOnClickListener(this);
        tv_menu2.setOnClickListener(this);
        tv_menu3.setOnClickListener(this);
    }

    /**
     * Has no effect before the dialog is first shown, since tv_title is found in onCreate.
     */
    public void setTitle(String msg) {
        if (tv_title != null) {
            tv_title.setText(msg);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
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
        // Bound to this Animation object, so it is attached in init and again whenever
        // setAnimationOut replaces the animation.
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting moves the real dismiss to a later turn of the message queue instead of
                // running it inside the animation callback.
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
            case R.id.sure_btn:
                // With no priority chosen, a toast asks for a choice and the dialog stays open.
                if(TextUtils.isEmpty(priority)){
                    ToastUtil.TextNewToast(getContext(),"请选择");
                    return;
                }
                if(itemClick!=null){
                    // The callback receives one of "low", "medium" or "high" and runs before the
                    // dismiss starts.
                    itemClick.sureBtn(priority);
                }
                dismiss();
                break;
            case R.id.tv_menu1:
                // Each menu entry only records its value and restyles; the dialog stays open until
                // confirm or cancel.
                priority="low";
                setView(R.id.tv_menu1);
                break;
            case R.id.tv_menu2:
                priority="medium";
                setView(R.id.tv_menu2);
                break;
            case R.id.tv_menu3:
                priority="high";
                setView(R.id.tv_menu3);
                break;
        }
    }
    /**
     * Resets all three entries to the neutral drawable first, so only one looks selected, then
     * gives the chosen entry its own highlight; for example, tapping tv_menu2 leaves only it with
     * login_btn_shape_sj.
     */
    private void setView(int id){
        tv_menu1.setBackground(getContext().getResources().getDrawable(R.drawable.login_btn_shape_mr));
        tv_menu2.setBackground(getContext().getResources().getDrawable(R.drawable.login_btn_shape_mr));
        tv_menu3.setBackground(getContext().getResources().getDrawable(R.drawable.login_btn_shape_mr));
        switch (id) {
            case R.id.tv_menu1:
                tv_menu1.setBackground(getContext().getResources().getDrawable(R.drawable.login_btn_shape_pt));
                break;
            case R.id.tv_menu2:
                tv_menu2.setBackground(getContext().getResources().getDrawable(R.drawable.login_btn_shape_sj));
                break;
            case R.id.tv_menu3:
                tv_menu3.setBackground(getContext().getResources().getDrawable(R.drawable.login_btn_shape_jj));
                break;
        }
    }

    /**
     * 设置是否开启动画
     *
     * @param animEnable Animation enable
     */
    public HomeAdminDialog setAnimationEnable(boolean animEnable) {
        // Read at each onStart and dismiss, so a change applies from the next show or close.
        mIsShowAnim = animEnable;
        return this;
    }

    /**
     * 设置开启动画
     *
     * @param animationIn Animation in
     */
    public HomeAdminDialog setAnimationIn(AnimationSet animationIn) {
        this.animationIn = animationIn;
        return this;
    }

    /**
     * 设置退出动画
     *
     * @param animationOut Animation out
     */
    public HomeAdminDialog setAnimationOut(AnimationSet animationOut) {
        this.animationOut = animationOut;
        // Rebinds the close listener; without it the new animation would end and the window would
        // stay open.
        initAnimListener();
        return this;
    }
    public interface ItemClick{
        void sureBtn(String priority);
    }
    public void setItemClick(ItemClick itemClick){
        this.itemClick=itemClick;
    }
}
