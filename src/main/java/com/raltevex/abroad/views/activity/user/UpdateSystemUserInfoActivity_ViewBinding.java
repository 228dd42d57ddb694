/*
 * Connects the four fields of the user-info activity to views found by resource id, casting each
 * to its declared class. A missing id or a wrong class fails at bind time. unbind clears the
 * fields and the target, and may run only once.
 */
package com.raltevex.abroad.views.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class UpdateSystemUserInfoActivity_ViewBinding implements Unbinder {
  private UpdateSystemUserInfoActivity target;

  public UpdateSystemUserInfoActivity_ViewBinding(UpdateSystemUserInfoActivity target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateSystemUserInfoActivity_ViewBinding(UpdateSystemUserInfoActivity target,
      View source) {
    this.target = target;

    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_nickname = Utils.findRequiredViewAsType(source, R.id.et_user_nickname, "field 'et_user_nickname'", EditText.class);
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
    target.bt_forget_confirm = Utils.findRequiredViewAsType(source, R.id.bt_forget_confirm, "field 'bt_forget_confirm'", Button.class);
  }

  @Override
  public void unbind() {
    UpdateSystemUserInfoActivity target = this.target;
    // A repeated unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user_name = null;
    target.et_user_nickname = null;
    target.img_header = null;
    target.bt_forget_confirm = null;
  }
}
