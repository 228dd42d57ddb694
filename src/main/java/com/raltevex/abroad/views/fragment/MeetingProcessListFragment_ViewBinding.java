/*
 * ButterKnife binding for MeetingProcessListFragment. The constructor finds lly_content in the
 * inflated view and assigns it to the fragment, failing if the view is missing or of the wrong
 * type. unbind clears that field and is allowed only once.
 */
package com.raltevex.abroad.views.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class MeetingProcessListFragment_ViewBinding implements Unbinder {
  private MeetingProcessListFragment target;

  public MeetingProcessListFragment_ViewBinding(MeetingProcessListFragment target, View source) {
    this.target = target;

    target.lly_content = Utils.findRequiredViewAsType(source, R.id.lly_content, "field 'lly_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetingProcessListFragment target = this.target;
    // target is cleared right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lly_content = null;
  }
}
