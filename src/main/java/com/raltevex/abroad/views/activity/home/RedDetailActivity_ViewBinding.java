/*
 * Binds six views of RedDetailActivity's layout to its fields and clears them again later. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any root it is given, finding each view by id and type. unbind sets the same six fields
 * to null and may run only once, because a second call throws IllegalStateException.
 */
package com.raltevex.abroad.views.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class RedDetailActivity_ViewBinding implements Unbinder {
  private RedDetailActivity target;

  public RedDetailActivity_ViewBinding(RedDetailActivity target) {
    // The decor view is the window's top view, so the lookups cover the whole layout set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public RedDetailActivity_ViewBinding(RedDetailActivity target, View source) {
    this.target = target;

    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // The field recyclerview is filled from the view whose id is recycle_view.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerview'", RecyclerView.class);
    target.tv_leihao = Utils.findRequiredViewAsType(source, R.id.tv_leihao, "field 'tv_leihao'", TextView.class);
    target.tv_leihao1 = Utils.findRequiredViewAsType(source, R.id.tv_leihao1, "field 'tv_leihao1'", TextView.class);
    target.tv_my_price = Utils.findRequiredViewAsType(source, R.id.tv_my_price, "field 'tv_my_price'", TextView.class);
    target.lly_content = Utils.findRequiredViewAsType(source, R.id.lly_content, "field 'lly_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RedDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail the check above.
    this.target = null;

    target.tv_right = null;
    target.recyclerview = null;
    target.tv_leihao = null;
    target.tv_leihao1 = null;
    target.tv_my_price = null;
    target.lly_content = null;
  }
}
