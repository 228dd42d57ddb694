/*
 * Connects the four view fields of AddDetailActivity to the views with matching ids, and clears
 * them again on unbind.
 */
package com.raltevex.abroad.views.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class AddDetailActivity_ViewBinding implements Unbinder {
  private AddDetailActivity target;

  public AddDetailActivity_ViewBinding(AddDetailActivity target) {
    // Without an explicit root, the search covers the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddDetailActivity_ViewBinding(AddDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has a different class, so the layout
    // and the field types must agree.
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.et_comment_popup = Utils.findRequiredViewAsType(source, R.id.et_comment_popup, "field 'et_comment_popup'", EditText.class);
  }

  @Override
  public void unbind() {
    AddDetailActivity target = this.target;
    // A second unbind throws instead of passing quietly; target is set to null first so that this
    // check catches the repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add = null;
    target.iv_add = null;
    target.tv_tag = null;
    target.et_comment_popup = null;
  }
}
