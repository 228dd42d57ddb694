/*
 * Asks the user for a line of text and hands it to a callback on confirm. onCreate inflates the
 * layout with an input field and wires both buttons. Confirm reads the field and refuses empty
 * input with a toast; otherwise it notifies the callback and dismisses. Show and dismiss animate
 * the content frame, with dismiss closing the window only when the exit animation ends, and
 * animation stays off until setAnimationEnable(true).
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
import android.widget.EditText;
import android.widget.TextView;

import com.raltevex.abroad.R;
import com.raltevex.abroad.views.widget.dialog.AnimationLoader;

/**
 * desc   : 输入内容 dialog
 */
public class HomeAdminJJDialog extends Dialog implements View.OnClickListener{

    /**
     * Defaults to false: without setAnimationEnable(true) onStart plays nothing and dismiss closes
     * at once.
     */
    private boolean  mIsShowAnim;
    private View     mDialogView;
    private Animation animationIn;
    private Animation animationOut;

    TextView cancel_btn,sure_btn;

    TextView tv_title;
    EditText et_comment_popup;
    private String priority;
    private ItemClick itemClick;

    public HomeAdminJJDialog(Context context) {
        this(context, 0);
    }

    public HomeAdminJJDialog(Context context, int dialogType) {
        super(context, R.style.color_dialog);
        init();
    }

    /**
     * Calls the base dismiss directly so the end of the exit animation can close the window
     * without starting the animation again.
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
        @SuppressLint("InflateParams") View mInflate = View.inflate(getContext(), R.layout.view_hone_adminjj, null);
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
        // Animations run on this content frame, assigned only here, so the animated paths rely on
        // onCreate having run.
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
        et_comment_popup =view.findViewById(R.id.et_comment_popup);

        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
    }

    /**
     * No effect before the first show, because tv_title is found in onCreate.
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
        // Attached to this Animation object, so setAnimationOut must call this again after
        // replacing it.
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs the real dismiss on a later turn of the message queue rather than inside
                // the animation callback.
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
                String comment_text=et_comment_popup.getText().toString();
                // Only zero-length text is rejected; input made only of spaces passes through
                // unchanged.
                if(TextUtils.isEmpty(comment_text)){
                    ToastUtil.TextNewToast(getContext(),"请输入");
                    return;
                }
                if(itemClick!=null){
                    // The callback receives the text as typed and runs before the dismiss starts,
                    // while the dialog is still showing.
                    itemClick.sureBtn( comment_text);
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
    public HomeAdminJJDialog setAnimationEnable(boolean animEnable) {
        // Read at each onStart and dismiss, so the change applies from the next show or close.
        mIsShowAnim = animEnable;
        return this;
    }

    /**
     * 设置开启动画
     *
     * @param animationIn Animation in
     */
    public HomeAdminJJDialog setAnimationIn(AnimationSet animationIn) {
        this.animationIn = animationIn;
        return this;
    }

    /**
     * 设置退出动画
     *
     * @param animationOut Animation out
     */
    public HomeAdminJJDialog setAnimationOut(AnimationSet animationOut) {
        this.animationOut = animationOut;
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
