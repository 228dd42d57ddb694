/*
 * Connects MyJiFenInfoActivity's two text fields to their views in the layout and clears them
 * again on unbind. The one-argument constructor searches the activity's whole window.
 */
package com.raltevex.abroad.views.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class MyJiFenInfoActivity_ViewBinding implements Unbinder {
  private MyJiFenInfoActivity target;

  public MyJiFenInfoActivity_ViewBinding(MyJiFenInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyJiFenInfoActivity_ViewBinding(MyJiFenInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is of another type.
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_my_jf = Utils.findRequiredViewAsType(source, R.id.tv_my_jf, "field 'tv_my_jf'", TextView.class);
  }

  @Override
  public void unbind() {
    MyJiFenInfoActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add = null;
    target.tv_my_jf = null;
  }
}
