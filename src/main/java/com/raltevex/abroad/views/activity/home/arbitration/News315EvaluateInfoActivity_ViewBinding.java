/*
 * Looks up the activity's two annotated views by id inside a root view, casts them to their field
 * types and stores them, then clears them again on unbind.
 */
package com.raltevex.abroad.views.activity.home.arbitration;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class News315EvaluateInfoActivity_ViewBinding implements Unbinder {
  private News315EvaluateInfoActivity target;

  public News315EvaluateInfoActivity_ViewBinding(News315EvaluateInfoActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public News315EvaluateInfoActivity_ViewBinding(News315EvaluateInfoActivity target, View source) {
    this.target = target;

    target.tv_pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tv_pingjia'", TextView.class);
    target.et_suggestion_info = Utils.findRequiredViewAsType(source, R.id.et_suggestion_info, "field 'et_suggestion_info'", EditText.class);
  }

  @Override
  public void unbind() {
    News315EvaluateInfoActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pingjia = null;
    target.et_suggestion_info = null;
  }
}
