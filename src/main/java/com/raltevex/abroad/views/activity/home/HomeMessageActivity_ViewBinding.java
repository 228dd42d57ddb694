package com.raltevex.abroad.views.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class HomeMessageActivity_ViewBinding implements Unbinder {
  private HomeMessageActivity target;

  public HomeMessageActivity_ViewBinding(HomeMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeMessageActivity_ViewBinding(HomeMessageActivity target, View source) {
    this.target = target;

    target.tv_ststem = Utils.findRequiredViewAsType(source, R.id.tv_ststem, "field 'tv_ststem'", TextView.class);
    target.tv_xf_msg = Utils.findRequiredViewAsType(source, R.id.tv_xf_msg, "field 'tv_xf_msg'", TextView.class);
    target.tv_msg_number = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tv_msg_number'", TextView.class);
    target.tv_msg_number2 = Utils.findRequiredViewAsType(source, R.id.tv_msg_number2, "field 'tv_msg_number2'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ststem = null;
    target.tv_xf_msg = null;
    target.tv_msg_number = null;
    target.tv_msg_number2 = null;
  }
}
