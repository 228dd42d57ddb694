/*
 * Assigns HomeUpdateTelActivity's two text fields and two buttons from views found by id under a
 * root view, by default the activity's decor view, and sets them to null on unbind. The activity's
 * countdown timer checks bt_get_verify for null, which is the state unbind leaves.
 */
package com.raltevex.abroad.views.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class HomeUpdateTelActivity_ViewBinding implements Unbinder {
  private HomeUpdateTelActivity target;

  public HomeUpdateTelActivity_ViewBinding(HomeUpdateTelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeUpdateTelActivity_ViewBinding(HomeUpdateTelActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the message
    // names the field.
    target.et_forget_phonenum = Utils.findRequiredViewAsType(source, R.id.et_forget_phonenum, "field 'et_forget_phonenum'", EditText.class);
    target.et_forget_verify = Utils.findRequiredViewAsType(source, R.id.et_forget_verify, "field 'et_forget_verify'", EditText.class);
    target.bt_forget_confirm = Utils.findRequiredViewAsType(source, R.id.bt_forget_confirm, "field 'bt_forget_confirm'", Button.class);
    target.bt_get_verify = Utils.findRequiredViewAsType(source, R.id.bt_get_verify, "field 'bt_get_verify'", Button.class);
  }

  @Override
  public void unbind() {
    HomeUpdateTelActivity target = this.target;
    // A repeated unbind throws; clearing target first makes each binding instance single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_forget_phonenum = null;
    target.et_forget_verify = null;
    target.bt_forget_confirm = null;
    target.bt_get_verify = null;
  }
}
