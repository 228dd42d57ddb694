/*
 * Fills the fourteen view fields of SettingMainActivity by id and clears them again. The
 * one-argument constructor searches the activity's decor view, while the two-argument one searches
 * any given root. Each lookup must find a view of the declared type, or ButterKnife's Utils
 * throws. unbind nulls the fields so the views can be released, and it may run only once per
 * binding.
 */
package com.raltevex.abroad.views.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;
import com.suke.widget.SwitchButton;

/**
 * <pre>
 *     desc   : 设置中心控件绑定
 * </pre>
 */
public class SettingMainActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it becomes null after unbind, which marks the binding as
     * cleared.
     */
    private SettingMainActivity target;

    public SettingMainActivity_ViewBinding(SettingMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingMainActivity_ViewBinding(SettingMainActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is missing or the
        // view has a different type.
        target.tv_fk = Utils.findRequiredViewAsType(source, R.id.tv_fk, "field 'tv_fk'", TextView.class);
        target.lly_updatetel = Utils.findRequiredViewAsType(source, R.id.lly_updatetel, "field 'lly_updatetel'", LinearLayout.class);
        target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
        target.lly_exit = Utils.findRequiredViewAsType(source, R.id.lly_exit, "field 'lly_exit'", LinearLayout.class);
        target.tv_pay_pass = Utils.findRequiredViewAsType(source, R.id.tv_pay_pass, "field 'tv_pay_pass'", TextView.class);
        target.tv_updatepssword = Utils.findRequiredViewAsType(source, R.id.tv_updatepssword, "field 'tv_updatepssword'", TextView.class);
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        target.tv_ys = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tv_ys'", TextView.class);
        target.tv_zcxy = Utils.findRequiredViewAsType(source, R.id.tv_zcxy, "field 'tv_zcxy'", TextView.class);
        target.tv_hygy = Utils.findRequiredViewAsType(source, R.id.tv_hygy, "field 'tv_hygy'", TextView.class);
        target.lly_rem_user = Utils.findRequiredViewAsType(source, R.id.lly_rem_user, "field 'lly_rem_user'", LinearLayout.class);
        target.tv_syqd = Utils.findRequiredViewAsType(source, R.id.tv_syqd, "field 'tv_syqd'", TextView.class);
        target.tv_gxqd = Utils.findRequiredViewAsType(source, R.id.tv_gxqd, "field 'tv_gxqd'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingMainActivity target = this.target;
        // A second unbind finds target null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked cleared before its fields are nulled.
        this.target = null;

        target.tv_fk = null;
        target.lly_updatetel = null;
        target.switch_button = null;
        target.lly_exit = null;
        target.tv_pay_pass = null;
        target.tv_updatepssword = null;
        target.tv_tel = null;
        target.tv_version = null;
        target.tv_ys = null;
        target.tv_zcxy = null;
        target.tv_hygy = null;
        target.lly_rem_user = null;
        target.tv_syqd = null;
        target.tv_gxqd = null;
    }
}
