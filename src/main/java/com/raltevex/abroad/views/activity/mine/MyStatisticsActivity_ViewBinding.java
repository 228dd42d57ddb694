/*
 * Binds the five view fields of MyStatisticsActivity to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument form searches any given root. unbind works only once, because it nulls target
 * before clearing the fields.
 */
package com.raltevex.abroad.views.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;
import com.github.mikephil.charting.charts.PieChart;

public class MyStatisticsActivity_ViewBinding implements Unbinder {
  private MyStatisticsActivity target;

  public MyStatisticsActivity_ViewBinding(MyStatisticsActivity target) {
    // The decor view is the root of the whole window, so every view in the activity layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public MyStatisticsActivity_ViewBinding(MyStatisticsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mPieChart'", PieChart.class);
    target.tv_in_money = Utils.findRequiredViewAsType(source, R.id.tv_in_money, "field 'tv_in_money'", TextView.class);
    target.tv_out_money = Utils.findRequiredViewAsType(source, R.id.tv_out_money, "field 'tv_out_money'", TextView.class);
    target.ssv_content = Utils.findRequiredViewAsType(source, R.id.ssv_content, "field 'ssv_content'", ScrollView.class);
    target.view_no_message = Utils.findRequiredViewAsType(source, R.id.view_no_message, "field 'view_no_message'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyStatisticsActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views once unbinding is done.
    target.mPieChart = null;
    target.tv_in_money = null;
    target.tv_out_money = null;
    target.ssv_content = null;
    target.view_no_message = null;
  }
}
