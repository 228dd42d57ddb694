/*
 * Binds twenty-seven views of VoteAddSuccessActivity by resource id into the activity's matching
 * fields, and clears them again on unbind. A binding is created with the activity, and its lookups
 * search either the activity's whole window or a root view the caller supplies. Each lookup fails
 * at once if its id is absent or its view has another type. The instance holds the activity until
 * unbind, which may run only once and leaves every bound field null.
 */
package com.raltevex.abroad.views.activity.home.vote;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class VoteAddSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and a second unbind call detects
   * that null.
   */
  private VoteAddSuccessActivity target;

  /**
   * Uses the window's decor view as root, so the lookups search the activity's entire view tree.
   * The content view must already be set, or none of the ids are found.
   */
  public VoteAddSuccessActivity_ViewBinding(VoteAddSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType looks up each id under source and casts the view to the given class. A
   * missing view or a wrong widget type throws IllegalStateException naming the quoted field, so
   * the layout must hold every id here with a matching type.
   */
  public VoteAddSuccessActivity_ViewBinding(VoteAddSuccessActivity target, View source) {
    this.target = target;

    // The first twelve lookups form four groups named by pay type, each a container, an amount
    // text and a selection image. The remaining lookups follow the same container, text and image
    // pattern for three more rows, plus totals and an order button.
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
    target.rl_bg_flower = Utils.findRequiredViewAsType(source, R.id.rl_bg_flower, "field 'rl_bg_flower'", RelativeLayout.class);
    target.tv_flower_name = Utils.findRequiredViewAsType(source, R.id.tv_flower_name, "field 'tv_flower_name'", TextView.class);
    target.iv_flower_select = Utils.findRequiredViewAsType(source, R.id.iv_flower_select, "field 'iv_flower_select'", ImageView.class);
    target.rrl_red_flag = Utils.findRequiredViewAsType(source, R.id.rrl_red_flag, "field 'rrl_red_flag'", RelativeLayout.class);
    target.tv_red_flag_name = Utils.findRequiredViewAsType(source, R.id.tv_red_flag_name, "field 'tv_red_flag_name'", TextView.class);
    target.iv_red_flag_select = Utils.findRequiredViewAsType(source, R.id.iv_red_flag_select, "field 'iv_red_flag_select'", ImageView.class);
    target.rrl_an_crown = Utils.findRequiredViewAsType(source, R.id.rrl_an_crown, "field 'rrl_an_crown'", RelativeLayout.class);
    target.tv_an_crown_number = Utils.findRequiredViewAsType(source, R.id.tv_an_crown_number, "field 'tv_an_crown_number'", TextView.class);
    target.iv_an_crown_select = Utils.findRequiredViewAsType(source, R.id.iv_an_crown_select, "field 'iv_an_crown_select'", ImageView.class);
    target.tv_red_flag_number = Utils.findRequiredViewAsType(source, R.id.tv_red_flag_number, "field 'tv_red_flag_number'", TextView.class);
    target.tv_flower_number = Utils.findRequiredViewAsType(source, R.id.tv_flower_number, "field 'tv_flower_number'", TextView.class);
    target.tv_an_crown_name = Utils.findRequiredViewAsType(source, R.id.tv_an_crown_name, "field 'tv_an_crown_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_add_order = Utils.findRequiredViewAsType(source, R.id.tv_add_order, "field 'tv_add_order'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target before touching the fields, so a repeated call finds null and throws
    // instead of running twice.
    VoteAddSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released while the activity object lives on. Any field
    // added to the constructor needs a matching line here.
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
    target.rl_bg_flower = null;
    target.tv_flower_name = null;
    target.iv_flower_select = null;
    target.rrl_red_flag = null;
    target.tv_red_flag_name = null;
    target.iv_red_flag_select = null;
    target.rrl_an_crown = null;
    target.tv_an_crown_number = null;
    target.iv_an_crown_select = null;
    target.tv_red_flag_number = null;
    target.tv_flower_number = null;
    target.tv_an_crown_name = null;
    target.tv_money = null;
    target.tv_add_order = null;
    target.tv_tag = null;
  }
}
