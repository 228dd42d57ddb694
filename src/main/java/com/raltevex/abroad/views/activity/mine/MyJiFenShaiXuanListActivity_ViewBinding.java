/*
 * Connects MyJiFenShaiXuanListActivity's two entry text views to their layout views and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.raltevex.abroad.views.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class MyJiFenShaiXuanListActivity_ViewBinding implements Unbinder {
  private MyJiFenShaiXuanListActivity target;

  public MyJiFenShaiXuanListActivity_ViewBinding(MyJiFenShaiXuanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyJiFenShaiXuanListActivity_ViewBinding(MyJiFenShaiXuanListActivity target,
      View source) {
    this.target = target;

    // Throws with the field name if an id is missing or its view is not a TextView.
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
  }

  @Override
  public void unbind() {
    MyJiFenShaiXuanListActivity target = this.target;
    // Clearing target first makes a repeat unbind throw at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jifen = null;
    target.tv_order_price = null;
  }
}
