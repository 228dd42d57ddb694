/*
 * Binds the five views of PayPasswordSMSActivity from its layout into the activity's fields, and
 * clears them again. The one-argument constructor looks them up under the window's decor view.
 * unbind nulls each field and may run only once; a second call throws IllegalStateException.
 */
package com.raltevex.abroad.views.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;
import com.raltevex.abroad.views.widget.psswindow.PayPsdInputView;

public class PayPasswordSMSActivity_ViewBinding implements Unbinder {
  private PayPasswordSMSActivity target;

  public PayPasswordSMSActivity_ViewBinding(PayPasswordSMSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayPasswordSMSActivity_ViewBinding(PayPasswordSMSActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or its view has
    // another type. So the layout must contain all five ids with matching view classes.
    target.et_forget_verify = Utils.findRequiredViewAsType(source, R.id.et_forget_verify, "field 'et_forget_verify'", EditText.class);
    target.bt_get_verify = Utils.findRequiredViewAsType(source, R.id.bt_get_verify, "field 'bt_get_verify'", Button.class);
    target.bt_forget_confirm = Utils.findRequiredViewAsType(source, R.id.bt_forget_confirm, "field 'bt_forget_confirm'", Button.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.pswView = Utils.findRequiredViewAsType(source, R.id.pswView, "field 'pswView'", PayPsdInputView.class);
  }

  @Override
  public void unbind() {
    PayPasswordSMSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_forget_verify = null;
    target.bt_get_verify = null;
    target.bt_forget_confirm = null;
    target.tv_phone = null;
    target.pswView = null;
  }
}
