/*
 * Stores the title, message, button texts and listeners in fields and writes them into the
 * inflated layout in onCreate, so values set after the first show are not displayed. The window is
 * made full-width with a transparent background, and its content view animates in on each onStart.
 * dismiss runs the out animation instead of closing, and the animation's end listener then closes
 * the dialog through callDismiss. Button taps only call the matching listener, which must dismiss
 * the dialog itself.
 */
package com.raltevex.abroad.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.TextView;

import com.raltevex.abroad.R;

/**
 * Confirm dialog with a title, a message and two buttons. Texts and listeners are set before
 * show() and applied when the views are created.
 */
public class ColorDialog extends Dialog implements View.OnClickListener {

    /**
     * When false, onStart skips the in animation and dismiss closes at once.
     */
    private boolean mIsShowAnim = true;
    private Animation animationIn, animationOut;
    private View mDialogView;
    private CharSequence mTitle;
    private String mContentText, mPositiveText, mNegativeText;
    private OnPositiveListener mPositiveListener;
    private OnNegativeListener mNegativeListener;

    public ColorDialog(Context context) {
        super(context, R.style.color_dialog);
        animationIn = AnimationLoader.getInAnimation(context);
        animationOut = AnimationLoader.getOutAnimation(context);
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Defers the close to a later pass of the main loop, outside the animation
                // callback.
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
     * Calls Dialog.dismiss directly; going through the overridden dismiss would start the out
     * animation again and never close.
     */
    private void callDismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.view_color_dialog, null);
        setContentView(view);
        Window window = getWindow();
        // With no decor padding and the MATCH_PARENT width below, the layout spans the whole
        // screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);
        mDialogView = window.getDecorView().findViewById(android.R.id.content);
        ((TextView) view.findViewById(R.id.tv_title)).setText(mTitle);
        ((TextView) view.findViewById(R.id.tv_content)).setText(mContentText);
        TextView tv_positive = view.findViewById(R.id.tv_positive);
        TextView tv_negative = view.findViewById(R.id.tv_negative);
        tv_positive.setText(mPositiveText);
        tv_negative.setText(mNegativeText);
        tv_positive.setOnClickListener(this);
        tv_negative.setOnClickListener(this);
    }

    /**
     * Only stores the text; onCreate applies it to tv_title, not to the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public void setContentText(String text) {
        mContentText = text;
    }

    public void setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
    }

    public ColorDialog setPositiveListener(String text, OnPositiveListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;
        return this;
    }

    public ColorDialog setNegativeListener(String text, OnNegativeListener listener) {
        mNegativeText = text;
        mNegativeListener = listener;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mIsShowAnim) {
            mDialogView.startAnimation(animationIn);
        }
    }

    @Override
    public void dismiss() {
        // mDialogView is null until onCreate has run, so a dialog that was never shown closes
        // without animating.
        if (mIsShowAnim && mDialogView != null) {
            mDialogView.startAnimation(animationOut);
        } else {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // If a button's listener is null the tap does nothing and the dialog stays open.
        if (v.getId() == R.id.tv_positive && mPositiveListener != null) {
            mPositiveListener.onClick(this);
        } else if (v.getId() == R.id.tv_negative && mNegativeListener != null) {
            mNegativeListener.onClick(this);
        }
    }

    public interface OnPositiveListener {
        void onClick(ColorDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(ColorDialog dialog);
    }
}
