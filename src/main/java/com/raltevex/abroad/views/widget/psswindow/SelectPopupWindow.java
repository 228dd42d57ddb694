/*
 * Inflates view_pop_pay_password into a full-width focusable popup, connects the PayPsdInputView
 * inside it and the close button to the caller's listener, and asks for the keyboard. Each path
 * dismisses the popup before calling the listener.
 */
package com.raltevex.abroad.views.widget.psswindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.raltevex.abroad.R;

/**
 * Bottom popup asking for the six-digit pay password. A full entry is handed to the listener with
 * true and closes the popup; the close button hands over "" with false.
 */
public class SelectPopupWindow extends PopupWindow {

    public SelectPopupWindow(Activity context, final OnPopWindowClickListener listener) {
        // focusable is true so the password field can take keyboard input inside the popup.
        super(View.inflate(context, R.layout.view_pop_pay_password, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        // Keeps the keyboard shown and resizes the window to make room for it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        View view = getContentView();
        final PayPsdInputView pswView = view.findViewById(R.id.pop_psw_view);
        pswView.getComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void getInput(String currentInputResult) {
                dismiss();
                listener.onPopWindowClickListener(currentInputResult, true);
            }
        });
        view.findViewById(R.id.pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // An empty string with false tells the caller the entry was abandoned.
                listener.onPopWindowClickListener("", false);
            }
        });
        pswView.requestFocus();
    }

    public interface OnPopWindowClickListener {
        void onPopWindowClickListener(String password, boolean finished);
    }
}
