/*
 * Butter Knife binding for MyChongZhiInfoActivity: it looks up each annotated view by id in a
 * source view and stores it in the activity's field. unbind clears those fields again.
 */
package com.raltevex.abroad.views.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class MyChongZhiInfoActivity_ViewBinding implements Unbinder {
  private MyChongZhiInfoActivity target;

  public MyChongZhiInfoActivity_ViewBinding(MyChongZhiInfoActivity target) {
    // With no source given, the lookup runs over the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyChongZhiInfoActivity_ViewBinding(MyChongZhiInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout must hold all eleven views.
    target.lly_pay_type_alipay = Utils.findRequiredViewAsType(source, R.id.lly_pay_type_alipay, "field 'lly_pay_type_alipay'", LinearLayout.class);
    target.tv_money_alipay = Utils.findRequiredViewAsType(source, R.id.tv_money_alipay, "field 'tv_money_alipay'", TextView.class);
    target.iv_select_alipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'iv_select_alipay'", ImageView.class);
    target.lly_pay_type_weixin = Utils.findRequiredViewAsType(source, R.id.lly_pay_type_weixin, "field 'lly_pay_type_weixin'", LinearLayout.class);
    target.tv_money_weixin = Utils.findRequiredViewAsType(source, R.id.tv_money_weixin, "field 'tv_money_weixin'", TextView.class);
    target.iv_select_weixin = Utils.findRequiredViewAsType(source, R.id.iv_select_weixin, "field 'iv_select_weixin'", ImageView.class);
    target.lly_pay_type_paypal = Utils.findRequiredViewAsType(source, R.id.lly_pay_type_paypal, "field 'lly_pay_type_paypal'", LinearLayout.class);
    target.tv_money_paypal = Utils.findRequiredViewAsType(source, R.id.tv_money_paypal, "field 'tv_money_paypal'", TextView.class);
    target.iv_select_paypal = Utils.findRequiredViewAsType(source, R.id.iv_select_paypal, "field 'iv_select_paypal'", ImageView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tv_pingjia'", TextView.class);
  }

  @Override
  public void unbind() {
    MyChongZhiInfoActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields, so a partly run unbind is still reported as already
    // cleared.
    this.target = null;

    target.lly_pay_type_alipay = null;
    target.tv_money_alipay = null;
    target.iv_select_alipay = null;
    target.lly_pay_type_weixin = null;
    target.tv_money_weixin = null;
    target.iv_select_weixin = null;
    target.lly_pay_type_paypal = null;
    target.tv_money_paypal = null;
    target.iv_select_paypal = null;
    target.et_money = null;
    target.tv_pingjia = null;
  }
}
