/*
 * Connects MyJiFenListActivity's three entry text views to their layout views and clears them on
 * unbind. The one-argument constructor looks them up in the activity's window.
 */
package com.raltevex.abroad.views.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class MyJiFenListActivity_ViewBinding implements Unbinder {
  private MyJiFenListActivity target;

  public MyJiFenListActivity_ViewBinding(MyJiFenListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyJiFenListActivity_ViewBinding(MyJiFenListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or is not a
    // TextView.
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_my_back = Utils.findRequiredViewAsType(source, R.id.tv_my_back, "field 'tv_my_back'", TextView.class);
    target.tv_jf_detail = Utils.findRequiredViewAsType(source, R.id.tv_jf_detail, "field 'tv_jf_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    MyJiFenListActivity target = this.target;
    // target is cleared on the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jifen = null;
    target.tv_my_back = null;
    target.tv_jf_detail = null;
  }
}
