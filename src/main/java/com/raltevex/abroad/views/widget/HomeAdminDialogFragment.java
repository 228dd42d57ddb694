/*
 * A comment dialog built from its own layout, with the same behaviour as the first one.
 * onCreateView inflates it, finds the views and wires the three handlers. The send label gives
 * non-empty text to OnGetData and then dismisses. The close label and the background layout just
 * dismiss. Register the callback with setmOnGetData before showing; with none set, sending leaves
 * the dialog open and drops the text.
 */
package com.raltevex.abroad.views.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.raltevex.abroad.R;

/**
 * 自定义评论弹窗布局
 **/
public class HomeAdminDialogFragment extends DialogFragment {

    private TextView cloce_comment_tv;//关闭弹窗
    private TextView pop_comment_tv;//发送评论
    private EditText et_comment_popup;
    private LinearLayout ll_background_dialog;
    private final boolean isCommenting = false;//是否评论
    /**
     * Assigned only through setmOnGetData. It stays null until a caller supplies one.
     */
    private OnGetData mOnGetData;//回调接口

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style is applied here because setStyle has no effect once the dialog exists.
        super.onCreate(savedInstanceState);
        //设置DialogFragment的默认样式
        setStyle(DialogFragment.STYLE_NORMAL,
                android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent container, so the layout root's own size parameters are not
        // applied against one.
        View inflate = inflater.inflate(R.layout.popup_write_home_admin_comment, null);
        // A transparent window background hides the default dialog frame behind this layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        initView(inflate);
        initEvent();
        return inflate;
    }

    private void initView(View inflate) {
        cloce_comment_tv = inflate.findViewById(R.id.cloce_comment_tv);
        pop_comment_tv = inflate.findViewById(R.id.pop_comment_tv);
        et_comment_popup = inflate.findViewById(R.id.et_comment_popup);
        ll_background_dialog = inflate.findViewById(R.id.ll_background_dialog);

    }
    /**
     * 点击事件：关闭、发送评论、点击背景关闭
     */
    private void initEvent() {
        cloce_comment_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HomeAdminDialogFragment.this.dismiss();
            }
        });
        pop_comment_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String trim = et_comment_popup.getText().toString();
                // No trimming is done, so whitespace-only input passes this check and reaches the
                // callback.
                if (!TextUtils.isEmpty(trim)) {
                    String content = trim;
                    // Without a callback the text is dropped and the dialog stays open, with no
                    // message shown.
                    if (mOnGetData != null) {
                        //调用回调接口
                        mOnGetData.getData(content);
                        //关闭弹窗
                        HomeAdminDialogFragment.this.dismiss();
                    }
                } else {
                    Toast.makeText(getActivity(), "内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // A tap on the background layout closes the dialog without sending, losing the typed text.
        ll_background_dialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HomeAdminDialogFragment.this.dismiss();
            }
        });
    }

    public OnGetData getmOnGetData() {
        return mOnGetData;
    }

    public void setmOnGetData(OnGetData mOnGetData) {
        this.mOnGetData = mOnGetData;
    }

    /**
     * 发送评论时回调输入的内容
     */
    public interface OnGetData {
        /**
         * Called with the raw typed text, which is never empty at this point.
         */
        void getData(String s);
    }

}
