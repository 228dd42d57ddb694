/*
 * Links the second registration screen's layout views to its four fields and clears them again.
 * Each field is looked up by id in the source view and cast to its declared type. unbind drops the
 * activity reference first, so a second call fails fast.
 */
package com.raltevex.abroad.views.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class RegistSecondActivity_ViewBinding implements Unbinder {
  private RegistSecondActivity target;

  @UiThread
  public RegistSecondActivity_ViewBinding(RegistSecondActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistSecondActivity_ViewBinding(RegistSecondActivity target, View source) {
    this.target = target;

    target.regist_user_name = Utils.findRequiredViewAsType(source, R.id.regist_user_name, "field 'regist_user_name'", EditText.class);
    target.regist_user_contact = Utils.findRequiredViewAsType(source, R.id.regist_user_contact, "field 'regist_user_contact'", EditText.class);
    target.regist_user_introduce = Utils.findRequiredViewAsType(source, R.id.regist_user_introduce, "field 'regist_user_introduce'", EditText.class);
    target.regist_user_regist = Utils.findRequiredViewAsType(source, R.id.regist_user_regist, "field 'regist_user_regist'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistSecondActivity target = this.target;
    // A repeated unbind throws instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regist_user_name = null;
    target.regist_user_contact = null;
    target.regist_user_introduce = null;
    target.regist_user_regist = null;
  }
}
