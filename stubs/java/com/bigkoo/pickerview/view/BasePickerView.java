// Stand-in for Android-PickerView 4.x in this project: a dialog with a title bar and NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Builds the dialog on first show and reuses it: cancel, title and submit bar, a divider, then
 * subclass wheels; submit dismisses, then calls onSubmit.
 */
public abstract class BasePickerView {
    protected final PickerOptions mOptions;
    private Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
    }

    /**
     * Always a Dialog, even without isDialog, whereas the library adds the picker to the
     * activity's decor view then.
     */
    public void show() {
        if (mDialog == null) {
            mDialog = create();
        }
        mDialog.show();
    }

    private Dialog create() {
        Dialog dialog = new Dialog(mOptions.context);
        LinearLayout root = new LinearLayout(mOptions.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mOptions.bgColor);
        LinearLayout bar = new LinearLayout(mOptions.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(mOptions.titleBgColor);
        TextView cancel = text(bar, mOptions.cancelText, mOptions.cancelColor, 16, 0);
        text(bar, mOptions.titleText, mOptions.titleColor, mOptions.titleSize, 1).setGravity(Gravity.CENTER);
        TextView submit = text(bar, mOptions.submitText, mOptions.submitColor, 16, 0);
        root.addView(bar);
        View divider = new View(mOptions.context);
        divider.setBackgroundColor(mOptions.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout wheels = new LinearLayout(mOptions.context);
        wheels.setGravity(Gravity.CENTER_VERTICAL);
        addWheels(wheels);
        root.addView(wheels);
        for (int i = 0; i < wheels.getChildCount(); i++) {
            if (wheels.getChildAt(i) instanceof NumberPicker) {
                ((NumberPicker) wheels.getChildAt(i)).setWrapSelectorWheel(mOptions.cyclic);
            }
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit(v);
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(mOptions.cancelable);
        Window window = dialog.getWindow();
        window.setGravity(mOptions.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        window.setLayout(mOptions.isDialog ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private TextView text(LinearLayout parent, String text, int color, int sizeSp, int weight) {
        TextView view = new TextView(mOptions.context);
        int pad = dp(12);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        parent.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    protected NumberPicker addWheel(LinearLayout parent, String label) {
        NumberPicker wheel = new NumberPicker(mOptions.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Text size applies only on API 29 and up, where NumberPicker gained setTextSize; the
        // library's own wheel honours it everywhere.
        if (mOptions.contentTextSize > 0 && Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mOptions.contentTextSize, mOptions.context.getResources().getDisplayMetrics()));
        }
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null && mOptions.centerLabel) {
            TextView view = new TextView(mOptions.context);
            view.setText(label);
            parent.addView(view);
        } else if (label != null) {
            wheel.setFormatter(value -> value + label);
        }
        return wheel;
    }

    private int dp(int value) {
        return Math.round(value * mOptions.context.getResources().getDisplayMetrics().density);
    }

    protected abstract void addWheels(LinearLayout wheels);

    protected abstract void onSubmit(View v);
}
