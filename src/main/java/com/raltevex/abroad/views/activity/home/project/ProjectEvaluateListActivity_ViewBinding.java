/*
 * Connects the activity's annotated view fields to the views with matching ids, and unbind
 * disconnects them again.
 */
package com.raltevex.abroad.views.activity.home.project;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectEvaluateListActivity_ViewBinding implements Unbinder {
  private ProjectEvaluateListActivity target;

  /**
   * Searches the activity's whole window by using its decor view as the root.
   */
  public ProjectEvaluateListActivity_ViewBinding(ProjectEvaluateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectEvaluateListActivity_ViewBinding(ProjectEvaluateListActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type; the quoted field name goes into the error
    // raised when the view is missing or has a different type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_jf_5 = Utils.findRequiredViewAsType(source, R.id.tv_jf_5, "field 'tv_jf_5'", TextView.class);
    target.tv_jf_4 = Utils.findRequiredViewAsType(source, R.id.tv_jf_4, "field 'tv_jf_4'", TextView.class);
    target.tv_jf_3 = Utils.findRequiredViewAsType(source, R.id.tv_jf_3, "field 'tv_jf_3'", TextView.class);
    target.tv_jf_2 = Utils.findRequiredViewAsType(source, R.id.tv_jf_2, "field 'tv_jf_2'", TextView.class);
    target.tv_jf_1 = Utils.findRequiredViewAsType(source, R.id.tv_jf_1, "field 'tv_jf_1'", TextView.class);
    target.tv_jf_0 = Utils.findRequiredViewAsType(source, R.id.tv_jf_0, "field 'tv_jf_0'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectEvaluateListActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail with IllegalStateException
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once bindings are cleared.
    target.recyclerview = null;
    target.refreshLayout = null;
    target.tv_jf_5 = null;
    target.tv_jf_4 = null;
    target.tv_jf_3 = null;
    target.tv_jf_2 = null;
    target.tv_jf_1 = null;
    target.tv_jf_0 = null;
  }
}
