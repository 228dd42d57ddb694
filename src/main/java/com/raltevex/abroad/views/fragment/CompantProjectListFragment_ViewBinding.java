/*
 * Binds the fragment's recyclerview field to the R.id.recycle_view view of the inflated layout and
 * clears it again on unbind.
 */
package com.raltevex.abroad.views.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class CompantProjectListFragment_ViewBinding implements Unbinder {
  private CompantProjectListFragment target;

  public CompantProjectListFragment_ViewBinding(CompantProjectListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in source or the view is not a RecyclerView;
    // the description string names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompantProjectListFragment target = this.target;
    // A second unbind call fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
