/*
 * Binds the five views of the turnover rebate screen into its fields by id and clears them on
 * unbind. The two totals and the two tier containers must be present in the layout, or the binding
 * throws. unbind works only once.
 */
package com.raltevex.abroad.views.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class MoneyDetailActivity_ViewBinding implements Unbinder {
  private MoneyDetailActivity target;

  public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target) {
    // Looks the ids up under the window's decor view, the root of the whole activity view tree.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this required lookup throw, naming the quoted
    // field.
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_jq_money = Utils.findRequiredViewAsType(source, R.id.tv_jq_money, "field 'tv_jq_money'", TextView.class);
    target.tv_jq_money1 = Utils.findRequiredViewAsType(source, R.id.tv_jq_money1, "field 'tv_jq_money1'", TextView.class);
    target.lly_tab = Utils.findRequiredViewAsType(source, R.id.lly_tab, "field 'lly_tab'", LinearLayout.class);
    target.lly_tab1 = Utils.findRequiredViewAsType(source, R.id.lly_tab1, "field 'lly_tab1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoneyDetailActivity target = this.target;
    // Guards against a second unbind; the target is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right = null;
    target.tv_jq_money = null;
    target.tv_jq_money1 = null;
    target.lly_tab = null;
    target.lly_tab1 = null;
  }
}
