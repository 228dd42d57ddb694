/*
 * Binds eight of the detail screen's views by resource id onto the activity's fields, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one takes any root view. findRequiredViewAsType is given each field's name for its
 * message if the view is missing or of the wrong type.
 */
package com.raltevex.abroad.views.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeDetailActivity_ViewBinding implements Unbinder {
  private HomeDetailActivity target;

  public HomeDetailActivity_ViewBinding(HomeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeDetailActivity_ViewBinding(HomeDetailActivity target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_address = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'iv_address'", ImageView.class);
    target.iv_link_number = Utils.findRequiredViewAsType(source, R.id.iv_link_number, "field 'iv_link_number'", ImageView.class);
    target.tv_content_number = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'tv_content_number'", TextView.class);
    target.lly_linke = Utils.findRequiredViewAsType(source, R.id.lly_linke, "field 'lly_linke'", LinearLayout.class);
    target.lly_address = Utils.findRequiredViewAsType(source, R.id.lly_address, "field 'lly_address'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeDetailActivity target = this.target;
    // unbind works once: the target reference is cleared first, so a second call throws instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the view references the activity would otherwise keep.
    target.tv_content = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.iv_address = null;
    target.iv_link_number = null;
    target.tv_content_number = null;
    target.lly_linke = null;
    target.lly_address = null;
  }
}
