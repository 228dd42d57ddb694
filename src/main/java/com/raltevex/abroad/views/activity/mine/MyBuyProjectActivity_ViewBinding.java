/*
 * Binds the activity's two text buttons and its recycler view by id, and nulls them again on
 * unbind. With the one-argument constructor, the window's decor view is the root for the lookups.
 */
package com.raltevex.abroad.views.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class MyBuyProjectActivity_ViewBinding implements Unbinder {
  private MyBuyProjectActivity target;

  public MyBuyProjectActivity_ViewBinding(MyBuyProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBuyProjectActivity_ViewBinding(MyBuyProjectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the field in the message.
    target.tv_chongzhi = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi, "field 'tv_chongzhi'", TextView.class);
    target.tv_jilu = Utils.findRequiredViewAsType(source, R.id.tv_jilu, "field 'tv_jilu'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyBuyProjectActivity target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_chongzhi = null;
    target.tv_jilu = null;
    target.recyclerview = null;
  }
}
