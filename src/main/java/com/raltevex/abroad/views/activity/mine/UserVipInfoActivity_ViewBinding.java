/*
 * Connects the activity's two membership TextViews to views found under a root view, and unbind
 * clears them again, once per binding.
 */
package com.raltevex.abroad.views.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class UserVipInfoActivity_ViewBinding implements Unbinder {
  private UserVipInfoActivity target;

  public UserVipInfoActivity_ViewBinding(UserVipInfoActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserVipInfoActivity_ViewBinding(UserVipInfoActivity target, View source) {
    this.target = target;

    target.tv_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
    target.tv_vip_tag = Utils.findRequiredViewAsType(source, R.id.tv_vip_tag, "field 'tv_vip_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    UserVipInfoActivity target = this.target;
    // A second unbind fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_vip_time = null;
    target.tv_vip_tag = null;
  }
}
