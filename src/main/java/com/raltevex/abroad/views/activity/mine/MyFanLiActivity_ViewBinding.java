/*
 * Binds MyFanLiActivity's view fields to views in its layout and clears them again. The
 * constructor looks up each id under a root view, which is the window's decor view by default, and
 * assigns the typed view to the matching field. unbind sets every field and the stored target to
 * null.
 */
package com.raltevex.abroad.views.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class MyFanLiActivity_ViewBinding implements Unbinder {
  private MyFanLiActivity target;

  public MyFanLiActivity_ViewBinding(MyFanLiActivity target) {
    // Uses the whole window as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyFanLiActivity_ViewBinding(MyFanLiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so every one of these ids must exist in the layout.
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.rrl_top = Utils.findRequiredViewAsType(source, R.id.rrl_top, "field 'rrl_top'", RelativeLayout.class);
    target.llt_yq1 = Utils.findRequiredViewAsType(source, R.id.llt_yq1, "field 'llt_yq1'", LinearLayout.class);
    target.llt_yq2 = Utils.findRequiredViewAsType(source, R.id.llt_yq2, "field 'llt_yq2'", LinearLayout.class);
    target.llt_yq3 = Utils.findRequiredViewAsType(source, R.id.llt_yq3, "field 'llt_yq3'", LinearLayout.class);
    target.tv_yqm = Utils.findRequiredViewAsType(source, R.id.tv_yqm, "field 'tv_yqm'", TextView.class);
    target.tv_yq_user = Utils.findRequiredViewAsType(source, R.id.tv_yq_user, "field 'tv_yq_user'", TextView.class);
    target.tv_jr_sy = Utils.findRequiredViewAsType(source, R.id.tv_jr_sy, "field 'tv_jr_sy'", TextView.class);
    target.tv_lj_sy = Utils.findRequiredViewAsType(source, R.id.tv_lj_sy, "field 'tv_lj_sy'", TextView.class);
    target.iv_ewm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'iv_ewm'", ImageView.class);
    target.tv_hyrrl = Utils.findRequiredViewAsType(source, R.id.tv_hyrrl, "field 'tv_hyrrl'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFanLiActivity target = this.target;
    // A second call to unbind throws, because target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right = null;
    target.tv_save = null;
    target.rrl_top = null;
    target.llt_yq1 = null;
    target.llt_yq2 = null;
    target.llt_yq3 = null;
    target.tv_yqm = null;
    target.tv_yq_user = null;
    target.tv_jr_sy = null;
    target.tv_lj_sy = null;
    target.iv_ewm = null;
    target.tv_hyrrl = null;
  }
}
