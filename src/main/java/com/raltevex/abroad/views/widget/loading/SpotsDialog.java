/*
 * Builds the dialog window from view_spots_dialog with a transparent background and shows the
 * message given to the constructor.
 */
package com.raltevex.abroad.views.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltevex.abroad.R;

/**
 * Modal "please wait" dialog: a spinner with a message. Back cancels it only if cancelable.
 */
public class SpotsDialog extends Dialog {

    private final String mMessage;

    public SpotsDialog(Context context, String message, boolean cancelable) {
        super(context, R.style.color_dialog);
        mMessage = message;
        setCancelable(cancelable);
        // Outside taps never close it; only Back can, and only when cancelable is true.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.view_spots_dialog, null);
        setContentView(view);
        // The message is set once in onCreate; a null message shows as empty text.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((TextView) view.findViewById(R.id.tv_message)).setText(mMessage);
    }
}
