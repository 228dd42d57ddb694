/*
 * Fills the three view fields of MySugggestionActivity by looking each one up by id and required
 * type in a view tree, and clears them again in unbind.
 */
package com.raltevex.abroad.views.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class MySugggestionActivity_ViewBinding implements Unbinder {
  private MySugggestionActivity target;

  public MySugggestionActivity_ViewBinding(MySugggestionActivity target) {
    // Without an explicit root, the lookups search the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MySugggestionActivity_ViewBinding(MySugggestionActivity target, View source) {
    this.target = target;

    target.login_user_btn = Utils.findRequiredViewAsType(source, R.id.login_user_btn, "field 'login_user_btn'", TextView.class);
    target.et_suggestion_info = Utils.findRequiredViewAsType(source, R.id.et_suggestion_info, "field 'et_suggestion_info'", EditText.class);
    target.iv_suggestion_back = Utils.findRequiredViewAsType(source, R.id.iv_suggestion_back, "field 'iv_suggestion_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    MySugggestionActivity target = this.target;
    // The target is nulled before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_user_btn = null;
    target.et_suggestion_info = null;
    target.iv_suggestion_back = null;
  }
}
