/*
 * Binds the views of an inflated layout into fields of RegistFragment and releases them again. The
 * constructor looks up each view by resource id inside the given source view, checks it against
 * the expected widget class, and stores it on the target. unbind nulls those same seventeen
 * fields. The binding keeps the target between the two calls, so unbind can succeed only once for
 * each binding.
 */
package com.raltevex.abroad.views.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

import org.angmarch.views.NiceSpinner;

public class RegistFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Null after unbind, which marks this binding as cleared.
   */
  private RegistFragment target;

  public RegistFragment_ViewBinding(RegistFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // class. The quoted string names the field in that error, so a layout change fails here rather
    // than later.
    target.et_forget_phonenum = Utils.findRequiredViewAsType(source, R.id.et_forget_phonenum, "field 'et_forget_phonenum'", EditText.class);
    target.et_forget_email = Utils.findRequiredViewAsType(source, R.id.et_forget_email, "field 'et_forget_email'", EditText.class);
    target.et_forget_verify = Utils.findRequiredViewAsType(source, R.id.et_forget_verify, "field 'et_forget_verify'", EditText.class);
    target.et_forget_newpsw = Utils.findRequiredViewAsType(source, R.id.et_forget_newpsw, "field 'et_forget_newpsw'", EditText.class);
    target.bt_get_verify = Utils.findRequiredViewAsType(source, R.id.bt_get_verify, "field 'bt_get_verify'", Button.class);
    target.bt_forget_confirm = Utils.findRequiredViewAsType(source, R.id.bt_forget_confirm, "field 'bt_forget_confirm'", Button.class);
    target.ck_user_xy = Utils.findRequiredViewAsType(source, R.id.ck_user_xy, "field 'ck_user_xy'", CheckBox.class);
    target.tv_userxy = Utils.findRequiredViewAsType(source, R.id.tv_userxy, "field 'tv_userxy'", TextView.class);
    target.iv_yj_pwd = Utils.findRequiredViewAsType(source, R.id.iv_yj_pwd, "field 'iv_yj_pwd'", ImageView.class);
    target.tv_project_user = Utils.findRequiredViewAsType(source, R.id.tv_project_user, "field 'tv_project_user'", TextView.class);
    target.tv_company_user = Utils.findRequiredViewAsType(source, R.id.tv_company_user, "field 'tv_company_user'", TextView.class);
    target.ck_user_gy = Utils.findRequiredViewAsType(source, R.id.ck_user_gy, "field 'ck_user_gy'", CheckBox.class);
    target.tv_usergy = Utils.findRequiredViewAsType(source, R.id.tv_usergy, "field 'tv_usergy'", TextView.class);
    target.tv_company_user_other = Utils.findRequiredViewAsType(source, R.id.tv_company_user_other, "field 'tv_company_user_other'", TextView.class);
    target.tv_project_phone = Utils.findRequiredViewAsType(source, R.id.tv_project_phone, "field 'tv_project_phone'", TextView.class);
    target.tv_company_mail = Utils.findRequiredViewAsType(source, R.id.tv_company_mail, "field 'tv_company_mail'", TextView.class);
    // The spinner is bound the same way as the platform widgets. Its type must match the
    // NiceSpinner class exactly, or the cast check fails.
    target.nice_spinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'nice_spinner'", NiceSpinner.class);
  }

  @Override
  public void unbind() {
    RegistFragment target = this.target;
    // A second unbind call lands here and throws, because the first call has already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so it is already marked as unbound at
    // that point.
    this.target = null;

    // After these lines each bound field on the fragment is null. Any code that touches a view
    // after unbind gets a NullPointerException.
    target.et_forget_phonenum = null;
    target.et_forget_email = null;
    target.et_forget_verify = null;
    target.et_forget_newpsw = null;
    target.bt_get_verify = null;
    target.bt_forget_confirm = null;
    target.ck_user_xy = null;
    target.tv_userxy = null;
    target.iv_yj_pwd = null;
    target.tv_project_user = null;
    target.tv_company_user = null;
    target.ck_user_gy = null;
    target.tv_usergy = null;
    target.tv_company_user_other = null;
    target.tv_project_phone = null;
    target.tv_company_mail = null;
    target.nice_spinner = null;
  }
}
