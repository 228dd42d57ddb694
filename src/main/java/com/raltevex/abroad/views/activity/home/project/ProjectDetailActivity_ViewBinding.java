/*
 * Connects ProjectDetailActivity's view fields to the views in its layout by id, and clears them
 * again. The constructor looks up each field under a source view, and the activity's decor view
 * serves as that source by default. unbind then nulls every field, and it can run only once. Each
 * lookup demands a view of the named type, so a missing or mismatched id fails at bind time.
 */
package com.raltevex.abroad.views.activity.home.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.SlidingTabLayout;
import com.raltevex.abroad.R;
import com.raltevex.abroad.views.widget.RatingBar;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  private ProjectDetailActivity target;

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // Binding against the decor view searches the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.sliding_tab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'sliding_tab'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llyt_topbar = Utils.findRequiredViewAsType(source, R.id.llyt_topbar, "field 'llyt_topbar'", LinearLayout.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_fagui = Utils.findRequiredViewAsType(source, R.id.tv_fagui, "field 'tv_fagui'", TextView.class);
    target.tv_pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tv_pingjia'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingBar.class);
    target.tv_fujian = Utils.findRequiredViewAsType(source, R.id.tv_fujian, "field 'tv_fujian'", TextView.class);
    target.tv_company_name_remark = Utils.findRequiredViewAsType(source, R.id.tv_company_name_remark, "field 'tv_company_name_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding keeps no reference to the activity
    // afterward.
    this.target = null;

    target.convenientBanner = null;
    target.sliding_tab = null;
    target.viewpager = null;
    target.llyt_topbar = null;
    target.tv_company_name = null;
    target.tv_fagui = null;
    target.tv_pingjia = null;
    target.tv_add = null;
    target.tv_title = null;
    target.rb = null;
    target.tv_fujian = null;
    target.tv_company_name_remark = null;
  }
}
