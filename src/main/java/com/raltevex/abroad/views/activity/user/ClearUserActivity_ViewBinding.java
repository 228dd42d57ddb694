/*
 * Connects ClearUserActivity's @BindView fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument form does the
 * lookups under any given root, failing if a view is missing or of another type. unbind nulls the
 * stored target and each bound field, and a second call throws.
 */
package com.raltevex.abroad.views.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class ClearUserActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null to detect a repeat call.
     */
    private ClearUserActivity target;

    public ClearUserActivity_ViewBinding(ClearUserActivity target) {
        // The decor view is the window's root, so every view of the content layout lies beneath
        // it.
        this(target, target.getWindow().getDecorView());
    }

    public ClearUserActivity_ViewBinding(ClearUserActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not the stated class;
        // the quoted field name appears in that error.
        target.et_forget_newpsw = Utils.findRequiredViewAsType(source, R.id.et_forget_newpsw, "field 'et_forget_newpsw'", EditText.class);
        target.bt_forget_confirm = Utils.findRequiredViewAsType(source, R.id.bt_forget_confirm, "field 'bt_forget_confirm'", Button.class);
        target.et_forget_verify = Utils.findRequiredViewAsType(source, R.id.et_forget_verify, "field 'et_forget_verify'", EditText.class);
        target.bt_get_verify = Utils.findRequiredViewAsType(source, R.id.bt_get_verify, "field 'bt_get_verify'", Button.class);
        target.iv_yj_pwd = Utils.findRequiredViewAsType(source, R.id.iv_yj_pwd, "field 'iv_yj_pwd'", ImageView.class);
        target.et_forget_newpsw1 = Utils.findRequiredViewAsType(source, R.id.et_forget_newpsw1, "field 'et_forget_newpsw1'", EditText.class);
        target.iv_yj_pwd1 = Utils.findRequiredViewAsType(source, R.id.iv_yj_pwd1, "field 'iv_yj_pwd1'", ImageView.class);
        target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    }


    @Override
    public void unbind() {
        ClearUserActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first so that any later call fails the check above; the nulled
        // views are what the countdown's null checks detect.
        this.target = null;
        target.et_forget_newpsw = null;
        target.bt_forget_confirm = null;
        target.et_forget_verify = null;
        target.bt_get_verify = null;
        target.iv_yj_pwd = null;
        target.et_forget_newpsw1 = null;
        target.iv_yj_pwd1 = null;
        target.tv_user_phone = null;
    }
}
