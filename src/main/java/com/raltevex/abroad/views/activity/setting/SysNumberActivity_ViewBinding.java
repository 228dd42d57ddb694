/*
 * Fills tv_system and tv_tel of SysNumberActivity by id, from the decor view or a given root, and
 * clears both in unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.raltevex.abroad.views.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

/**
 * <pre>
 *     desc   : 账号与密码页面控件绑定
 * </pre>
 */
public class SysNumberActivity_ViewBinding implements Unbinder {
    private SysNumberActivity target;

    public SysNumberActivity_ViewBinding(SysNumberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SysNumberActivity_ViewBinding(SysNumberActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not a TextView, naming the field
        // in the message.
        target.tv_system = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tv_system'", TextView.class);
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    }

    @Override
    public void unbind() {
        SysNumberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_system = null;
        target.tv_tel = null;
    }
}
