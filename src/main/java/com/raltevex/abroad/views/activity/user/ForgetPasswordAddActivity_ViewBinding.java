/*
 * Binds the two views of ForgetPasswordAddActivity by id into its fields and clears them on
 * unbind; the one-argument constructor looks them up under the activity's window decor view.
 */
package com.raltevex.abroad.views.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class ForgetPasswordAddActivity_ViewBinding implements Unbinder {
    private ForgetPasswordAddActivity target;

    public ForgetPasswordAddActivity_ViewBinding(ForgetPasswordAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswordAddActivity_ViewBinding(ForgetPasswordAddActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view found is not
        // an EditText.
        target.et_forget_newpsw = Utils.findRequiredViewAsType(source, R.id.et_forget_newpsw, "field 'et_forget_newpsw'", EditText.class);
        target.bt_forget_confirm = Utils.findRequiredViewAsType(source, R.id.bt_forget_confirm, "field 'bt_forget_confirm'", Button.class);
    }

    @Override
    public void unbind() {
        ForgetPasswordAddActivity target = this.target;
        // Because target is set to null just below, a second unbind call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_forget_newpsw = null;
        target.bt_forget_confirm = null;
    }
}
