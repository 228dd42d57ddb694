/*
 * A centered, full-width notice dialog built from view_show_message, whose content is animated on
 * show and on dismiss with AnimationLoader's animations. Construction prepares the animations and
 * the exit listener. onCreate inflates the layout and sends the clicks of six views to onClick,
 * and onStart plays the entry animation. dismiss() starts the exit animation, and its listener
 * performs the real Dialog.dismiss once the animation ends. The ItemClick listener is told of
 * confirmation (index 4), exit requests and taps on the three message texts (indexes 1 to 3), and
 * FileCache stores the confirmation flag.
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

/**
 *
 * 提示框
 */
public class ShowMessagDialog extends Dialog implements View.OnClickListener {

    TextView cancel_btn;
    TextView out_btn;
    TextView sure_btn;
    TextView tv_title;
    TextView tv_tag;
    TextView tv_show_msg;
    TextView tv_show_msg_yszc;
    TextView tv_show_msg_yhgy;

    /**
     * Both animations are loaded in init, so they are set before any show or dismiss. The setters
     * can swap them later.
     */
    private Animation animationIn;
    private Animation animationOut;
    /**
     * android.R.id.content of the decor view, assigned in onCreate. Animating it moves the whole
     * layout, and onStart always follows onCreate, so the entry animation finds it set.
     */
    private View mDialogView;
    /**
     * Controls both directions: false means no entry animation and an immediate dismiss.
     */
    private boolean mIsShowAnim = true;

    private FileCache mFileCache;

    public ShowMessagDialog(Context context) {
        this(context, 0);
    }

    public ShowMessagDialog(Context context, int theme) {
        super(context, R.style.color_dialog);
        init();
    }

    /**
     * 用以确定 dismiss 和 dismissWithAnimation时调用的哪个方法
     */
    private void callDismiss() {
        // Goes straight to Dialog.dismiss. Calling the overridden dismiss() here would start the
        // exit animation again instead of closing the window.
        super.dismiss();
    }

    private void init() {
        animationIn = AnimationLoader.getInAnimation(getContext());
        animationOut = AnimationLoader.getOutAnimation(getContext());
        // The exit animation needs this listener, or an animated dismiss would never remove the
        // window.
        initAnimListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.view_show_message, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        // Removing the decor padding and making the background transparent, together with full
        // width and center gravity, let the inflated layout fill the screen width with its own
        // background.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Applies the width written into lp, which getAttributes returned for in-place editing.
        dialogWindow.setAttributes(lp);

        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        cancel_btn = view.findViewById(R.id.cancel_btn);
        sure_btn = view.findViewById(R.id.sure_btn);
        tv_title = view.findViewById(R.id.tv_title);
        tv_tag = view.findViewById(R.id.tv_tag);
        tv_show_msg = view.findViewById(R.id.tv_show_msg);
        tv_show_msg_yszc = view.findViewById(R.id.tv_show_msg_yszc);
        tv_show_msg_yhgy = view.findViewById(R.id.tv_show_msg_yhgy);
        out_btn = view.findViewById(R.id.out_btn);

        out_btn.setOnClickListener(this);

        tv_show_msg_yhgy.setOnClickListener(this);

        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
        tv_show_msg.setOnClickListener(this);
        tv_show_msg_yszc.setOnClickListener(this);

        mFileCache = FileCache.get(getContext());
    }

    /**
     * Before onCreate the views are null and the call is ignored, so text set before the first
     * show is lost.
     */
    public void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    public void setTag(String tag) {
        if (tv_tag != null) {
            tv_tag.setText(tag);
        }
    }

    public void setGravity(int g) {
        if (tv_title != null) {
            tv_title.setGravity(g);
        }
    }



    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
        // With animation enabled, this only starts animationOut. The window goes away later, when
        // the listener posts callDismiss.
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
                // Posting runs callDismiss after the animation callback has returned, on the
                // view's message queue.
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
     * Only cancel_btn, out_btn and sure_btn close the dialog. The three text views report a tap
     * and keep it open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.out_btn:
                // dismiss() only starts the exit animation when animation is enabled, so exitApp
                // runs while that animation is still playing.
                dismiss();
                if (itemClick != null) {
                    itemClick.exitApp();
                }
                break;
            case R.id.sure_btn:
                // Order of steps: the flag is saved, then the listener receives 4, then the dialog
                // starts closing.
                mFileCache.put("SHOW_MESSAGE","YES"); //记录已确认，弹窗不再显示
                if (itemClick != null) {
                    itemClick.sureBtn(4);
                }
                dismiss();
                break;
            case R.id.tv_show_msg:
                if (itemClick != null) {
                    itemClick.sureBtn(1);
                }
                break;
            case R.id.tv_show_msg_yszc:
                if (itemClick != null) {
                    itemClick.sureBtn(2);
                }
                break;
            case R.id.tv_show_msg_yhgy:
                if (itemClick != null) {
                    itemClick.sureBtn(3);
                }
                break;
        }
    }


    /**
     * 设置是否显示动画
     *
     * @param enable 是否允许动画
     * @return Dialog自身
     */
    public ShowMessagDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    /**
     * 设置动画 {@link AnimationLoader#getInAnimation(Context)}
     *
     * @param animIn 进入的动画
     * @return Dialog自身
     */
    public ShowMessagDialog setAnimationIn(AnimationSet animIn) {
        this.animationIn = animIn;
        // Takes effect the next time onStart plays the entry animation.
        return this;
    }

    /**
     * 设置动画 {@link AnimationLoader#getOutAnimation(Context)}
     *
     * @param animOut 发出的动画
     * @return Dialog自身
     */
    public ShowMessagDialog setAnimationOut(AnimationSet animOut) {
        this.animationOut = animOut;
        // The listener is attached to the new exit animation, so that an animated dismiss still
        // closes the window.
        initAnimListener();
        return this;
    }

    /**
     * May be null; every callback call in onClick checks it first.
     */
    private ItemClick itemClick;

    public interface ItemClick{
        void sureBtn(int index); //4 确认并关闭弹窗
        void exitApp(); //app 关闭 退出
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
