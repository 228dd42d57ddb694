/*
 * Finds the UserVipPayActivity views by id under a root view, checks each against its field's type
 * and stores it in that field. unbind nulls the same fields and the stored target. The pay-type
 * views come in groups of a LinearLayout row, an amount TextView and a selection ImageView for
 * yue, alipay, weixin and paypal.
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

/**
 * As an Unbinder, it lets whoever created the binding release the views; unbind may succeed only
 * once.
 */
public class UserVipPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is what unbind checks.
   */
  private UserVipPayActivity target;

  public UserVipPayActivity_ViewBinding(UserVipPayActivity target) {
    // Takes the window's decor view as root, so this constructor is valid only after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public UserVipPayActivity_ViewBinding(UserVipPayActivity target, View source) {
    // Stored first so unbind can later reach and clear the same fields.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name appears in that error.
    target.tv_add_order = Utils.findRequiredViewAsType(source, R.id.tv_add_order, "field 'tv_add_order'", TextView.class);
    // The yuee row pairs with iv_select_yue here, but its amount view tv_money_yue is bound
    // further down.
    target.lly_pay_type_yuee = Utils.findRequiredViewAsType(source, R.id.lly_pay_type_yuee, "field 'lly_pay_type_yuee'", LinearLayout.class);
    target.iv_select_yue = Utils.findRequiredViewAsType(source, R.id.iv_select_yue, "field 'iv_select_yue'", ImageView.class);
    // The alipay, weixin and paypal rows each bind container, amount text and selection icon in
    // that order.
    target.lly_pay_type_alipay = Utils.findRequiredViewAsType(source, R.id.lly_pay_type_alipay, "field 'lly_pay_type_alipay'", LinearLayout.class);
    target.tv_money_alipay = Utils.findRequiredViewAsType(source, R.id.tv_money_alipay, "field 'tv_money_alipay'", TextView.class);
    target.iv_select_alipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'iv_select_alipay'", ImageView.class);
    target.lly_pay_type_weixin = Utils.findRequiredViewAsType(source, R.id.lly_pay_type_weixin, "field 'lly_pay_type_weixin'", LinearLayout.class);
    target.tv_money_weixin = Utils.findRequiredViewAsType(source, R.id.tv_money_weixin, "field 'tv_money_weixin'", TextView.class);
    target.iv_select_weixin = Utils.findRequiredViewAsType(source, R.id.iv_select_weixin, "field 'iv_select_weixin'", ImageView.class);
    target.lly_pay_type_paypal = Utils.findRequiredViewAsType(source, R.id.lly_pay_type_paypal, "field 'lly_pay_type_paypal'", LinearLayout.class);
    target.tv_money_paypal = Utils.findRequiredViewAsType(source, R.id.tv_money_paypal, "field 'tv_money_paypal'", TextView.class);
    target.iv_select_paypal = Utils.findRequiredViewAsType(source, R.id.iv_select_paypal, "field 'iv_select_paypal'", ImageView.class);
    // Price, membership tag and amount views follow the payment rows; their order here does not
    // matter to the lookup.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_y_price = Utils.findRequiredViewAsType(source, R.id.tv_y_price, "field 'tv_y_price'", TextView.class);
    target.tv_vip_tag = Utils.findRequiredViewAsType(source, R.id.tv_vip_tag, "field 'tv_vip_tag'", TextView.class);
    target.tv_money_yue = Utils.findRequiredViewAsType(source, R.id.tv_money_yue, "field 'tv_money_yue'", TextView.class);
    target.tv_vip_tags = Utils.findRequiredViewAsType(source, R.id.tv_vip_tags, "field 'tv_vip_tags'", TextView.class);
    target.lly_number_bg = Utils.findRequiredViewAsType(source, R.id.lly_number_bg, "field 'lly_number_bg'", LinearLayout.class);
    target.tv_p_number_left = Utils.findRequiredViewAsType(source, R.id.tv_p_number_left, "field 'tv_p_number_left'", TextView.class);
    // The only EditText bound, placed between the tv_p_number_left and tv_p_number_right views.
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.tv_p_number_right = Utils.findRequiredViewAsType(source, R.id.tv_p_number_right, "field 'tv_p_number_right'", TextView.class);
    target.tv_get_city = Utils.findRequiredViewAsType(source, R.id.tv_get_city, "field 'tv_get_city'", TextView.class);
    target.tv_content_msg = Utils.findRequiredViewAsType(source, R.id.tv_content_msg, "field 'tv_content_msg'", TextView.class);
    target.tv_yj_price = Utils.findRequiredViewAsType(source, R.id.tv_yj_price, "field 'tv_yj_price'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    UserVipPayActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding stops referencing the activity even
    // though the fields are nulled afterwards.
    this.target = null;

    // Every field set in the constructor is nulled here, so a view binding added above needs a
    // matching line in this method.
    target.tv_add_order = null;
    target.lly_pay_type_yuee = null;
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
    target.tv_price = null;
    target.tv_y_price = null;
    target.tv_vip_tag = null;
    target.tv_money_yue = null;
    target.tv_vip_tags = null;
    target.lly_number_bg = null;
    target.tv_p_number_left = null;
    target.et_number = null;
    target.tv_p_number_right = null;
    target.tv_get_city = null;
    target.tv_content_msg = null;
    target.tv_yj_price = null;
    target.tv_money = null;
  }
}
