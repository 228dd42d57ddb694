/*
 * Dialog with a title, a text input and cancel/confirm buttons that hands non-empty input to an
 * ItemClick listener, built from the view_add_user_remark layout. Opening runs animationIn on the
 * window's content frame in onStart. When animation is on, closing runs animationOut and finishes
 * only in its end listener, which posts callDismiss to call Dialog.dismiss.
 * setAnimationEnable(false) makes dismiss close at once with no exit animation. Widgets are looked
 * up in onCreate, so setTopTile does nothing before then.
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

/***
 * 添加备注
 */
public class AddUserRemarkDialog extends Dialog implements View.OnClickListener {
    private Animation animationIn;
    private Animation animationOut;
    /**
     * Read in both onStart and dismiss, so changing it while the dialog is showing affects only
     * the closing step.
     */
    private boolean mIsShowAnim = true;
    private View mDialogView;

    TextView cancel_btn;
    TextView sure_btn;
    EditText et_suggestion_info;
    TextView tv_top_title;

    public AddUserRemarkDialog(Context context) {
        this(context, 0);
    }

    /**
     * Whatever themeResId is passed, the dialog uses R.style.color_dialog.
     */
    public AddUserRemarkDialog(Context context, int themeResId) {
        super(context, R.style.color_dialog);

        this.init();
    }

    /**
     * Needed because dismiss() is overridden: this goes straight to Dialog.dismiss, so the
     * listener does not restart the exit animation.
     */
    private void callDismiss() {
        super.dismiss();
    }

    private void init() {
        animationIn = AnimationLoader.getInAnimation(getContext());
        animationOut = AnimationLoader.getOutAnimation(getContext());

        initAnimListener();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View inflate = View.inflate(getContext(), R.layout.view_add_user_remark, null);
        setContentView(inflate);

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // With the decor padding zeroed, MATCH_PARENT makes the dialog as wide as the window
        // allows; setAttributes applies the changed width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);

        window.setAttributes(lp);

        // The animation target is the content frame, not the inflated layout itself.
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
        // With animation on, the dialog stays showing until animationOut ends.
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
                // Deferred by post so Dialog.dismiss runs after the animation callback has
                // finished.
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
                // An empty field shows a toast and returns without closing; the listener, if set,
                // gets the text before dismiss starts.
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


    public AddUserRemarkDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    /**
     * Takes effect only at the next onStart.
     */
    public AddUserRemarkDialog setAnimationIn(AnimationSet animIn) {
        this.animationIn = animIn;
        return this;
    }


    /**
     * Reattaches the closing listener to the new animation; without it the exit animation would
     * play but the dialog would stay open.
     */
    public AddUserRemarkDialog setAnimationOut(AnimationSet animOut) {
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
