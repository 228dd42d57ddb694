/*
 * Binds MeetingUserListFragment's recyclerview field to the recycle_view view of the inflated
 * layout, where findRequiredViewAsType fails if the view is absent or of another type. unbind
 * clears the field and the target, so a second unbind throws IllegalStateException.
 */
package com.raltevex.abroad.views.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class MeetingUserListFragment_ViewBinding implements Unbinder {
  private MeetingUserListFragment target;

  public MeetingUserListFragment_ViewBinding(MeetingUserListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetingUserListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
