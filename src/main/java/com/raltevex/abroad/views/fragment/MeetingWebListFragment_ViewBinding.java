/*
 * Binds MeetingWebListFragment's mWebView field to the wv_webView view of the inflated layout,
 * where findRequiredViewAsType fails if the view is absent or not a SlidingConflictWebView. unbind
 * clears the field and the target, so a second unbind throws IllegalStateException.
 */
package com.raltevex.abroad.views.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;
import com.raltevex.abroad.views.widget.SlidingConflictWebView;

public class MeetingWebListFragment_ViewBinding implements Unbinder {
  private MeetingWebListFragment target;

  public MeetingWebListFragment_ViewBinding(MeetingWebListFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_webView, "field 'mWebView'", SlidingConflictWebView.class);
  }

  @Override
  public void unbind() {
    MeetingWebListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
