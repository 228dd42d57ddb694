/*
 * Binds the three views that GeographyMapActivity declares with @BindView and clears them again.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches the given root. Each lookup fails if a view is missing or has the wrong type. unbind
 * nulls the fields and may run only once per binding.
 */
package com.raltevex.abroad.views.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class GeographyMapActivity_ViewBinding implements Unbinder {
  private GeographyMapActivity target;

  @UiThread
  public GeographyMapActivity_ViewBinding(GeographyMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeographyMapActivity_ViewBinding(GeographyMapActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the failure message when the view cannot be found or cast.
    target.tv_title_address = Utils.findRequiredViewAsType(source, R.id.tv_title_address, "field 'tv_title_address'", TextView.class);
    target.iv_dh = Utils.findRequiredViewAsType(source, R.id.iv_dh, "field 'iv_dh'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeographyMapActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_address = null;
    target.iv_dh = null;
    target.tv_right = null;
  }
}
