/*
 * Looks up HelpCenterActivity's single back ImageView by id, under the activity's decor view by
 * default or under a given root, and releases it on unbind.
 */
package com.raltevex.abroad.views.activity.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView.
    target.iv_help_back = Utils.findRequiredViewAsType(source, R.id.iv_help_back, "field 'iv_help_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    // Unbinding twice throws; after the first call the field is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_help_back = null;
  }
}
