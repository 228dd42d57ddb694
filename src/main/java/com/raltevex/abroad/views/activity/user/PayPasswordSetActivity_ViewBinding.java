/*
 * Binds the password input of PayPasswordSetActivity into its pswView field and clears it again;
 * unbind may run only once.
 */
package com.raltevex.abroad.views.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;
import com.raltevex.abroad.views.widget.psswindow.PayPsdInputView;

public class PayPasswordSetActivity_ViewBinding implements Unbinder {
  private PayPasswordSetActivity target;

  public PayPasswordSetActivity_ViewBinding(PayPasswordSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayPasswordSetActivity_ViewBinding(PayPasswordSetActivity target, View source) {
    this.target = target;

    target.pswView = Utils.findRequiredViewAsType(source, R.id.pswView, "field 'pswView'", PayPsdInputView.class);
  }

  @Override
  public void unbind() {
    // target is nulled before the field, so any later unbind call throws IllegalStateException.
    PayPasswordSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pswView = null;
  }
}
