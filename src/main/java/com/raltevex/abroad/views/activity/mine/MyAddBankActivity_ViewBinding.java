/*
 * Binds the submit button, three input fields and bank-name label of MyAddBankActivity by ID, and
 * nulls them on unbind. The constructor and unbind must name the same five fields.
 */
package com.raltevex.abroad.views.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class MyAddBankActivity_ViewBinding implements Unbinder {
  private MyAddBankActivity target;

  public MyAddBankActivity_ViewBinding(MyAddBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its ID is missing under source or the view has a different class. The
   * single-argument constructor passes the window's decor view as source.
   */
  public MyAddBankActivity_ViewBinding(MyAddBankActivity target, View source) {
    this.target = target;

    target.login_user_btn = Utils.findRequiredViewAsType(source, R.id.login_user_btn, "field 'login_user_btn'", TextView.class);
    target.et_card_number = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'et_card_number'", EditText.class);
    target.et_kkhh = Utils.findRequiredViewAsType(source, R.id.et_kkhh, "field 'et_kkhh'", EditText.class);
    target.login_user_name = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'login_user_name'", EditText.class);
    target.tv_yh_name = Utils.findRequiredViewAsType(source, R.id.tv_yh_name, "field 'tv_yh_name'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAddBankActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_user_btn = null;
    target.et_card_number = null;
    target.et_kkhh = null;
    target.login_user_name = null;
    target.tv_yh_name = null;
  }
}
