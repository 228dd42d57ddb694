/*
 * Connects FixPassWordActivity's four view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity's window decor view
 * as that root, so the content must already be in place or the lookups fail.
 */
package com.raltevex.abroad.views.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class FixPassWordActivity_ViewBinding implements Unbinder {
  private FixPassWordActivity target;

  public FixPassWordActivity_ViewBinding(FixPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FixPassWordActivity_ViewBinding(FixPassWordActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises an exception that
    // names the field, so layout ids and field types must match.
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    target.et_fixpsw_newpsw = Utils.findRequiredViewAsType(source, R.id.et_fixpsw_newpsw, "field 'et_fixpsw_newpsw'", EditText.class);
    target.et_fixpsw_queren_newpsw = Utils.findRequiredViewAsType(source, R.id.et_fixpsw_queren_newpsw, "field 'et_fixpsw_queren_newpsw'", EditText.class);
    target.bt_fixpsw_confirm = Utils.findRequiredViewAsType(source, R.id.bt_fixpsw_confirm, "field 'bt_fixpsw_confirm'", Button.class);
  }

  @Override
  public void unbind() {
    FixPassWordActivity target = this.target;
    // A second unbind throws instead of passing silently; target is cleared before the fields, so
    // each binding instance can be used only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_psw = null;
    target.et_fixpsw_newpsw = null;
    target.et_fixpsw_queren_newpsw = null;
    target.bt_fixpsw_confirm = null;
  }
}
