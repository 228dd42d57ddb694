/*
 * Bottom-sheet dialog with camera, album, default and cancel rows; a tap closes it and reports the
 * chosen row as a number to the callback set through setOrderInfo.
 */
package com.raltevex.abroad.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.raltevex.abroad.R;

/**
 * Bottom sheet for the home background picture: addRedType(1) take a photo, (2) pick from the
 * album, (3) back to the default picture.
 */
public class ShowChatRedDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until setOrderInfo is called; this dialog only ever calls addRedType on it, never
     * getPhoneNumber.
     */
    private OrderInfoOnClick mOrderInfoOnClick;

    public ShowChatRedDialog(Context context) {
        super(context, R.style.color_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.view_show_chat_red, null);
        setContentView(view);
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setAttributes(lp);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_album).setOnClickListener(this);
        view.findViewById(R.id.tv_default).setOnClickListener(this);
        view.findViewById(R.id.cancel_btn).setOnClickListener(this);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dismissed first, so cancel, and any tap made before setOrderInfo, only closes the sheet.
        dismiss();
        if (mOrderInfoOnClick == null || id == R.id.cancel_btn) {
            return;
        }
        // Only four rows have this listener and cancel has already returned, so an id that is
        // neither camera nor album is the default row and maps to 3.
        mOrderInfoOnClick.addRedType(id == R.id.tv_camera ? 1 : id == R.id.tv_album ? 2 : 3);
    }

    public void setOrderInfo(OrderInfoOnClick orderInfoOnClick) {
        mOrderInfoOnClick = orderInfoOnClick;
    }

    public interface OrderInfoOnClick {
        void addRedType(int type);

        void getPhoneNumber();
    }
}
