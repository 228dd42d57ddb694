/*
 * Fills login_user_btn and tv_tel of UpdateTelActivity by id, from the decor view or a given root,
 * and clears both in unbind. A missing id makes the lookup throw.
 */
package com.raltevex.abroad.views.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

/**
 * <pre>
 *     desc   : 修改手机号页面控件绑定
 * </pre>
 */
public class UpdateTelActivity_ViewBinding implements Unbinder {
    private UpdateTelActivity target;

    public UpdateTelActivity_ViewBinding(UpdateTelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateTelActivity_ViewBinding(UpdateTelActivity target, View source) {
        this.target = target;

        target.login_user_btn = Utils.findRequiredViewAsType(source, R.id.login_user_btn, "field 'login_user_btn'", TextView.class);
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is nulled first, then both fields; a repeat call finds it null and throws
        // IllegalStateException.
        UpdateTelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.login_user_btn = null;
        target.tv_tel = null;
    }
}
