/*
 * Fills PlatformHomeFragment's four view fields with views found by id in the inflated layout and
 * clears them again on unbind; ButterKnife.bind in onCreateView creates it.
 */
package com.raltevex.abroad.views.fragment;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.ImgTabLayout;
import com.raltevex.abroad.R;

public class PlatformHomeFragment_ViewBinding implements Unbinder {
  private PlatformHomeFragment target;

  public PlatformHomeFragment_ViewBinding(PlatformHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    target.ib_right = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ib_right'", ImageButton.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", ImgTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PlatformHomeFragment target = this.target;
    // A second unbind throws because target is nulled on the first; clearing the fields stops the
    // fragment holding views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.ib_right = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
