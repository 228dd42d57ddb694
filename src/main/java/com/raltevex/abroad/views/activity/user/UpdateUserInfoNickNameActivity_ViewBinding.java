/*
 * Connects the nickname screen's nickname box, header image and confirm button to their layout
 * views and clears them again, following ButterKnife's Unbinder contract.
 */
package com.raltevex.abroad.views.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class UpdateUserInfoNickNameActivity_ViewBinding implements Unbinder {
  private UpdateUserInfoNickNameActivity target;

  /**
   * Searches from the window's decor view, so the layout must already be set before this runs.
   */
  public UpdateUserInfoNickNameActivity_ViewBinding(UpdateUserInfoNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateUserInfoNickNameActivity_ViewBinding(UpdateUserInfoNickNameActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if an id is missing or its view has another type.
    target.et_user_nickname = Utils.findRequiredViewAsType(source, R.id.et_user_nickname, "field 'et_user_nickname'", EditText.class);
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
    target.bt_forget_confirm = Utils.findRequiredViewAsType(source, R.id.bt_forget_confirm, "field 'bt_forget_confirm'", Button.class);
  }

  @Override
  public void unbind() {
    UpdateUserInfoNickNameActivity target = this.target;
    // A second unbind() throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user_nickname = null;
    target.img_header = null;
    target.bt_forget_confirm = null;
  }
}
