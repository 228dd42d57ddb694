/*
 * Binds the three text views of RegistMsgActivity (close control, message and user tag) into its
 * fields, and clears them again. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if an id is missing.
 */
package com.raltevex.abroad.views.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class RegistMsgActivity_ViewBinding implements Unbinder {
  private RegistMsgActivity target;

  public RegistMsgActivity_ViewBinding(RegistMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistMsgActivity_ViewBinding(RegistMsgActivity target, View source) {
    this.target = target;

    target.tv_del_order = Utils.findRequiredViewAsType(source, R.id.tv_del_order, "field 'tv_del_order'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_user_tag = Utils.findRequiredViewAsType(source, R.id.tv_user_tag, "field 'tv_user_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistMsgActivity target = this.target;
    // unbind may run only once: target is nulled first, and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_del_order = null;
    target.tv_msg = null;
    target.tv_user_tag = null;
  }
}
