/*
 * Binds sixteen views from the meeting detail layout into fields of the activity, and clears them
 * again when the screen is torn down. Each view is looked up by id under one root view and cast to
 * the field's declared type. unbind nulls the stored target before clearing the fields, so it can
 * run only once per binding.
 */
package com.raltevex.abroad.views.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.SlidingTabLayout;
import com.raltevex.abroad.R;

public class MeetingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, and null marks the binding as
   * already cleared.
   */
  private MeetingDetailActivity target;

  public MeetingDetailActivity_ViewBinding(MeetingDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingDetailActivity_ViewBinding(MeetingDetailActivity target, View source) {
    this.target = target;

    // Butterknife's required lookup throws, naming the quoted field, if the id is missing from the
    // tree or the view is not of the given class, so one layout mismatch fails the whole binding.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.sliding_tab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'sliding_tab'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llyt_topbar = Utils.findRequiredViewAsType(source, R.id.llyt_topbar, "field 'llyt_topbar'", LinearLayout.class);
    target.tv_jieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tv_jieshao'", TextView.class);
    target.tv_danwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tv_danwei'", TextView.class);
    target.tv_tongzhi = Utils.findRequiredViewAsType(source, R.id.tv_tongzhi, "field 'tv_tongzhi'", TextView.class);
    target.tv_sc = Utils.findRequiredViewAsType(source, R.id.tv_sc, "field 'tv_sc'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.cdl_top = Utils.findRequiredViewAsType(source, R.id.cdl_top, "field 'cdl_top'", CoordinatorLayout.class);
    target.lly_share_btn = Utils.findRequiredViewAsType(source, R.id.lly_share_btn, "field 'lly_share_btn'", LinearLayout.class);
    target.tv_qianyan = Utils.findRequiredViewAsType(source, R.id.tv_qianyan, "field 'tv_qianyan'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingDetailActivity target = this.target;
    // A second unbind call finds target already null and throws here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated unbind reaches the
    // guard above.
    this.target = null;

    target.convenientBanner = null;
    target.sliding_tab = null;
    target.viewpager = null;
    target.llyt_topbar = null;
    target.tv_jieshao = null;
    target.tv_danwei = null;
    target.tv_tongzhi = null;
    target.tv_sc = null;
    target.tv_share = null;
    target.tv_add = null;
    target.tv_title = null;
    target.tv_address = null;
    target.tv_time = null;
    target.cdl_top = null;
    target.lly_share_btn = null;
    target.tv_qianyan = null;
  }
}
