/*
 * Shows a centered, full-width dialog with a title, a text field and cancel/confirm buttons, and
 * reports the entered text through ItemClick. It plays an entry animation on start. When animation
 * is enabled, it holds off the real dismissal until the exit animation ends: dismiss starts
 * animationOut, whose listener posts callDismiss, which calls Dialog.dismiss directly. Views exist
 * only after onCreate, so setTopTile has an effect only once the dialog has been created.
 */
package com.raltevex.abroad.utils;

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

public class AddGroupDialog extends Dialog implements View.OnClickListener {
    private Animation animationIn;
    private Animation animationOut;
    private boolean mIsShowAnim = true;
    /**
     * The window's content frame, animated in and out; it is set in onCreate, so the animations
     * depend on onCreate having run first.
     */
    private View mDialogView;

    TextView cancel_btn;
    TextView sure_btn;
    EditText et_suggestion_info;
    TextView tv_top_title;

    public AddGroupDialog(Context context) {
        this(context, 0);
    }

    /**
     * The style is always R.style.color_dialog, whatever themeResId holds.
     */
    public AddGroupDialog(Context context, int themeResId) {
        super(context, R.style.color_dialog);

        this.init();
    }

    /**
     * Bypasses the overridden dismiss(); calling dismiss() from the listener would start the exit
     * animation again and the dialog would never close.
     */
    private void callDismiss() {
        super.dismiss();
    }

    private void init() {
        animationIn = AnimationLoader.getInAnimation(getContext());
        animationOut = AnimationLoader.getOutAnimation(getContext());

        // Loads the default animations, then attaches the closing listener to the exit animation.
        initAnimListener();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View inflate = View.inflate(getContext(), R.layout.view_add_group, null);
        setContentView(inflate);

        Window window = getWindow();
        // Removes the decor padding so the MATCH_PARENT width below spans the full window; the
        // transparent background lets the layout's own background show.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);

        window.setAttributes(lp);

        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        cancel_btn = inflate.findViewById(R.id.cancel_btn);
        sure_btn = inflate.findViewById(R.id.sure_btn);
        et_suggestion_info = inflate.findViewById(R.id.et_suggestion_info);

        tv_top_title = inflate.findViewById(R.id.tv_top_title);
        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
    }

    public void setTopTile(String title) {
        if (tv_top_title != null)
            tv_top_title.setText(title);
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

    private void startWithAnimation(boolean showInAnimation) {
        if (showInAnimation) {
            mDialogView.startAnimation(animationIn);
        }
    }

    private void dismissWithAnimation(boolean showOutAnimation) {
        if (showOutAnimation) {
            mDialogView.startAnimation(animationOut);
        } else {
            super.dismiss();
        }
    }

    private void initAnimListener() {
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the close until after the animation callback returns, instead of
                // dismissing from inside it.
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

            @Override
            public void onAnimationStart(Animation animation) {

            }

        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.sure_btn:
                // Empty input shows a toast asking for remark text and keeps the dialog open;
                // otherwise the listener gets the text and then the dialog closes.
                String content = et_suggestion_info.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.TextNewToast(getContext(), "请输入备注信息");
                    return;
                }
                if (itemClick != null)
                    itemClick.sureBtn(content);
                dismiss();
                break;

        }
    }


    public AddGroupDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    /**
     * Replaces only the entry animation; it is read in onStart, so set it before show().
     */
    public AddGroupDialog setAnimationIn(AnimationSet animIn) {
        this.animationIn = animIn;
        return this;
    }


    /**
     * A new exit animation has no listener yet, so initAnimListener runs again; without it the
     * dialog would animate out but never close.
     */
    public AddGroupDialog setAnimationOut(AnimationSet animOut) {
        this.animationOut = animOut;

        initAnimListener();

        return this;
    }

    private ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {

        void sureBtn(String msg);
    }
}
