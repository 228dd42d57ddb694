/*
 * Binds the ten LoginActivity view fields by id and clears them on unbind. The one-argument
 * constructor searches the activity's window decor view, so it only finds the views once the
 * layout has been set.
 */
package com.raltevex.abroad.views.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, so the
        // types declared here must match the layout; for example, login_user_btn must be a
        // TextView or a subclass of it.
        target.login_user_name = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'login_user_name'", EditText.class);
        target.login_user_pwd = Utils.findRequiredViewAsType(source, R.id.login_user_pwd, "field 'login_user_pwd'", EditText.class);
        target.login_user_btn = Utils.findRequiredViewAsType(source, R.id.login_user_btn, "field 'login_user_btn'", TextView.class);
        target.login_modify_pwd = Utils.findRequiredViewAsType(source, R.id.login_modify_pwd, "field 'login_modify_pwd'", TextView.class);
        target.tv_reg = Utils.findRequiredViewAsType(source, R.id.tv_reg, "field 'tv_reg'", TextView.class);
        target.iv_yj_pwd = Utils.findRequiredViewAsType(source, R.id.iv_yj_pwd, "field 'iv_yj_pwd'", ImageView.class);
        target.iv_del_tel = Utils.findRequiredViewAsType(source, R.id.iv_del_tel, "field 'iv_del_tel'", ImageView.class);
        target.tv_userxy = Utils.findRequiredViewAsType(source, R.id.tv_userxy, "field 'tv_userxy'", TextView.class);
        target.ck_user_xy = Utils.findRequiredViewAsType(source, R.id.ck_user_xy, "field 'ck_user_xy'", CheckBox.class);
        target.tv_userys = Utils.findRequiredViewAsType(source, R.id.tv_userys, "field 'tv_userys'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind finds target null, since it is cleared below, and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views, and any field used
        // after unbind is then null.
        target.login_user_name = null;
        target.login_user_pwd = null;
        target.login_user_btn = null;
        target.login_modify_pwd = null;
        target.tv_reg = null;
        target.iv_yj_pwd = null;
        target.iv_del_tel = null;
        target.tv_userxy = null;
        target.ck_user_xy = null;
        target.tv_userys = null;
    }
}
