/*
 * A centered, full-width dialog built from view_verify_user, with a settable top title and a text
 * field; each of its two buttons reports a state number to an ItemClick listener and then closes
 * the dialog. AnimationLoader supplies the entry and exit animations at construction. onStart
 * plays the entry animation, and dismiss() plays the exit one, whose listener then really closes
 * the window. Views are looked up in onCreate, so setTopTile has an effect only once the dialog
 * has been created.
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
import android.widget.EditText;
import android.widget.TextView;

import com.raltevex.abroad.R;
import com.raltevex.abroad.views.widget.dialog.AnimationLoader;

public class VerifyUserDialog extends Dialog implements View.OnClickListener {

    TextView cancel_btn;
    TextView sure_btn;
    TextView tv_top_title;
    EditText et_suggestion_info;
    private Animation animationIn;
    private Animation animationOut;
    /**
     * The decor view's content container, set in onCreate; both animations run on it.
     */
    private View mDialogView;
    /**
     * False turns off the entry animation and makes dismiss close the window immediately.
     */
    private boolean mIsShowAnim = true;


    public VerifyUserDialog(Context context) {
        this(context, 0);
    }

    public VerifyUserDialog(Context context, int theme) {
        super(context, R.style.color_dialog);
        init();
    }

    /**
     * 用以确定 dismiss 和 dismissWithAnimation时调用的哪个方法
     */
    private void callDismiss() {
        // Bypasses the overridden dismiss() so that the end of the exit animation closes the
        // window instead of starting the animation again.
        super.dismiss();
    }

    private void init() {
        animationIn = AnimationLoader.getInAnimation(getContext());
        animationOut = AnimationLoader.getOutAnimation(getContext());
        // Without this listener, an animated dismiss would never remove the window.
        initAnimListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.view_verify_user, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        // Zero padding, full width, center gravity and a transparent background let the layout
        // span the screen width and draw its own background.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Applies the width that was set on the lp object taken from getAttributes.
        dialogWindow.setAttributes(lp);

        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        cancel_btn = view.findViewById(R.id.cancel_btn);
        sure_btn = view.findViewById(R.id.sure_btn);
        et_suggestion_info = view.findViewById(R.id.et_suggestion_info);
        tv_top_title = view.findViewById(R.id.tv_top_title);

        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
    }

    /**
     * Ignored before onCreate, because tv_top_title is still null at that point.
     */
    public void setTopTile(String title) {
        if (tv_top_title != null) {
            tv_top_title.setText(title);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each show, so the entry animation replays every time.
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
        // Returns at once. With animation on, the window closes only after animationOut ends.
        dismissWithAnimation(mIsShowAnim);
    }


    /**
     * 带动画的show
     *
     * @param showInAnimation 是否使用动画的方式显示dialog
     */
    private void startWithAnimation(boolean showInAnimation) {
        if (showInAnimation) {
            mDialogView.startAnimation(animationIn);
        }
    }

    /**
     * 带动画的dismiss
     *
     * @param showInAnimation 是否使用动画的方式关闭dialog
     */
    private void dismissWithAnimation(boolean showInAnimation) {
        if (showInAnimation) {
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
                // Defers the real dismissal until the animation callback has returned.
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
        // Each button calls updateState before dismiss, so the listener runs while the dialog is
        // still showing: cancel sends 3 and sure sends 2.
        switch (v.getId()) {
            case R.id.cancel_btn:
                if (itemClick != null) {
                    itemClick.updateState(3);
                }
                dismiss();
                break;
            case R.id.sure_btn:
                if (itemClick != null) {
                    itemClick.updateState(2);
                }
                dismiss();
                break;
        }
    }


    /**
     * 设置是否显示动画
     *
     * @param enable 是否允许动画
     * @return Dialog自身
     */
    public VerifyUserDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    /**
     * 设置动画 {@link AnimationLoader#getInAnimation(Context)}
     *
     * @param animIn 进入的动画
     * @return Dialog自身
     */
    public VerifyUserDialog setAnimationIn(AnimationSet animIn) {
        this.animationIn = animIn;
        // Used from the next onStart on.
        return this;
    }

    /**
     * 设置动画 {@link AnimationLoader#getOutAnimation(Context)}
     *
     * @param animOut 发出的动画
     * @return Dialog自身
     */
    public VerifyUserDialog setAnimationOut(AnimationSet animOut) {
        this.animationOut = animOut;
        // A new exit animation has no listener, so it is attached here to keep dismiss working.
        initAnimListener();
        return this;
    }

    /**
     * Optional; both buttons still close the dialog when it is null.
     */
    private ItemClick itemClick;

    public interface ItemClick{
        void sureBtn(String content);
        void updateState(int num);
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

}
