/*
 * Binds ProjectFuJianListActivity's recyclerview field to the R.id.recycle_view view under a root
 * view, and clears that field again on unbind.
 */
package com.raltevex.abroad.views.activity.home.project;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class ProjectFuJianListActivity_ViewBinding implements Unbinder {
  private ProjectFuJianListActivity target;

  public ProjectFuJianListActivity_ViewBinding(ProjectFuJianListActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectFuJianListActivity_ViewBinding(ProjectFuJianListActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProjectFuJianListActivity target = this.target;
    // unbind may be called only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
