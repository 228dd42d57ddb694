// Stand-in for zxing-library's CaptureFragment in this project: no camera here, so the code text is typed in (and there is no frame bitmap).
package com.uuzuche.lib_zxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback mCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback callback) {
        mCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.DKGRAY);
        EditText input = new EditText(inflater.getContext());
        input.setTextColor(Color.WHITE);
        input.setSingleLine();
        Button scan = new Button(inflater.getContext());
        scan.setText(android.R.string.ok);
        scan.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (mCallback == null) {
                return;
            }
            if (TextUtils.isEmpty(text)) {
                mCallback.onAnalyzeFailed();
            } else {
                mCallback.onAnalyzeSuccess(null, text);
            }
        });
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(scan);
        return root;
    }
}
