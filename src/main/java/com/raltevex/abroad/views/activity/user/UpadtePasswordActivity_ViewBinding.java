/*
 * Links the password screen's ten layout views to the activity's fields and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id in the given root and casts it to the field's declared type, so a missing view or a type
 * mismatch in the layout fails at bind time rather than on first use. unbind detaches the activity
 * and nulls every field.
 */
package com.raltevex.abroad.views.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class UpadtePasswordActivity_ViewBinding implements Unbinder {
  private UpadtePasswordActivity target;

  @UiThread
  public UpadtePasswordActivity_ViewBinding(UpadtePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpadtePasswordActivity_ViewBinding(UpadtePasswordActivity target, View source) {
    // The reference is kept only so that unbind can clear the same activity's fields.
    this.target = target;

    target.et_forget_newpsw = Utils.findRequiredViewAsType(source, R.id.et_forget_newpsw, "field 'et_forget_newpsw'", EditText.class);
    target.bt_forget_confirm = Utils.findRequiredViewAsType(source, R.id.bt_forget_confirm, "field 'bt_forget_confirm'", Button.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.et_forget_verify = Utils.findRequiredViewAsType(source, R.id.et_forget_verify, "field 'et_forget_verify'", EditText.class);
    target.bt_get_verify = Utils.findRequiredViewAsType(source, R.id.bt_get_verify, "field 'bt_get_verify'", Button.class);
    target.iv_yj_pwd = Utils.findRequiredViewAsType(source, R.id.iv_yj_pwd, "field 'iv_yj_pwd'", ImageView.class);
    target.et_forget_newpsw1 = Utils.findRequiredViewAsType(source, R.id.et_forget_newpsw1, "field 'et_forget_newpsw1'", EditText.class);
    target.iv_yj_pwd1 = Utils.findRequiredViewAsType(source, R.id.iv_yj_pwd1, "field 'iv_yj_pwd1'", ImageView.class);
    target.tv_project_phone = Utils.findRequiredViewAsType(source, R.id.tv_project_phone, "field 'tv_project_phone'", TextView.class);
    target.tv_company_mail = Utils.findRequiredViewAsType(source, R.id.tv_company_mail, "field 'tv_company_mail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpadtePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a second unbind throw above instead of
    // repeating the work.
    this.target = null;

    target.et_forget_newpsw = null;
    target.bt_forget_confirm = null;
    target.tv_tel = null;
    target.et_forget_verify = null;
    // Once this is null, the activity's countdown callbacks skip their button updates, because
    // they check for null first.
    target.bt_get_verify = null;
    target.iv_yj_pwd = null;
    target.et_forget_newpsw1 = null;
    target.iv_yj_pwd1 = null;
    target.tv_project_phone = null;
    target.tv_company_mail = null;
  }
}
