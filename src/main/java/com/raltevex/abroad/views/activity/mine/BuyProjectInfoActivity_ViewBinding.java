/*
 * Binds the views of a purchase screen into fields of BuyProjectInfoActivity and later clears
 * them. The constructor looks up each view by resource ID under a root view and assigns it to the
 * matching activity field, and unbind sets those same fields back to null. Both lists must name
 * the same fields, so a field added to one needs adding to the other.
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

public class BuyProjectInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields receive the views. unbind sets it to null, which is how a second
   * call to unbind is detected.
   */
  private BuyProjectInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so every ID is looked up across the whole
   * activity layout.
   */
  public BuyProjectInfoActivity_ViewBinding(BuyProjectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the ID is absent under source or the view
   * is not of the requested class. The layout must therefore contain all twenty views before the
   * activity can bind.
   */
  public BuyProjectInfoActivity_ViewBinding(BuyProjectInfoActivity target, View source) {
    this.target = target;

    // The payment options come in groups of three views: a row layout, an amount text and a
    // selection image. The group repeats for four options in a fixed order.
    target.lly_pay_type_yuee = Utils.findRequiredViewAsType(source, R.id.lly_pay_type_yuee, "field 'lly_pay_type_yuee'", LinearLayout.class);
    target.tv_money_yue = Utils.findRequiredViewAsType(source, R.id.tv_money_yue, "field 'tv_money_yue'", TextView.class);
    target.iv_select_yue = Utils.findRequiredViewAsType(source, R.id.iv_select_yue, "field 'iv_select_yue'", ImageView.class);
    target.lly_pay_type_alipay = Utils.findRequiredViewAsType(source, R.id.lly_pay_type_alipay, "field 'lly_pay_type_alipay'", LinearLayout.class);
    target.tv_money_alipay = Utils.findRequiredViewAsType(source, R.id.tv_money_alipay, "field 'tv_money_alipay'", TextView.class);
    target.iv_select_alipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'iv_select_alipay'", ImageView.class);
    target.lly_pay_type_weixin = Utils.findRequiredViewAsType(source, R.id.lly_pay_type_weixin, "field 'lly_pay_type_weixin'", LinearLayout.class);
    target.tv_money_weixin = Utils.findRequiredViewAsType(source, R.id.tv_money_weixin, "field 'tv_money_weixin'", TextView.class);
    target.iv_select_weixin = Utils.findRequiredViewAsType(source, R.id.iv_select_weixin, "field 'iv_select_weixin'", ImageView.class);
    target.lly_pay_type_paypal = Utils.findRequiredViewAsType(source, R.id.lly_pay_type_paypal, "field 'lly_pay_type_paypal'", LinearLayout.class);
    target.tv_money_paypal = Utils.findRequiredViewAsType(source, R.id.tv_money_paypal, "field 'tv_money_paypal'", TextView.class);
    target.iv_select_paypal = Utils.findRequiredViewAsType(source, R.id.iv_select_paypal, "field 'iv_select_paypal'", ImageView.class);
    // The views after the payment groups are single texts plus one editable field, et_number,
    // which is the only EditText bound here.
    target.tv_pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tv_pingjia'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_p_number_left = Utils.findRequiredViewAsType(source, R.id.tv_p_number_left, "field 'tv_p_number_left'", TextView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.tv_p_number_right = Utils.findRequiredViewAsType(source, R.id.tv_p_number_right, "field 'tv_p_number_right'", TextView.class);
    target.tv_yj_price = Utils.findRequiredViewAsType(source, R.id.tv_yj_price, "field 'tv_yj_price'", TextView.class);
    target.tv_get_city = Utils.findRequiredViewAsType(source, R.id.tv_get_city, "field 'tv_get_city'", TextView.class);
    target.tv_content_msg = Utils.findRequiredViewAsType(source, R.id.tv_content_msg, "field 'tv_content_msg'", TextView.class);
  }

  /**
   * Clears the target reference before the fields, so a repeated call throws IllegalStateException
   * instead of acting twice. Nulling the fields means the activity no longer holds references to
   * the views once it is unbound.
   */
  @Override
  public void unbind() {
    BuyProjectInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lly_pay_type_yuee = null;
    target.tv_money_yue = null;
    target.iv_select_yue = null;
    target.lly_pay_type_alipay = null;
    target.tv_money_alipay = null;
    target.iv_select_alipay = null;
    target.lly_pay_type_weixin = null;
    target.tv_money_weixin = null;
    target.iv_select_weixin = null;
    target.lly_pay_type_paypal = null;
    target.tv_money_paypal = null;
    target.iv_select_paypal = null;
    target.tv_pingjia = null;
    target.tv_money = null;
    target.tv_p_number_left = null;
    target.et_number = null;
    target.tv_p_number_right = null;
    target.tv_yj_price = null;
    target.tv_get_city = null;
    target.tv_content_msg = null;
  }
}
