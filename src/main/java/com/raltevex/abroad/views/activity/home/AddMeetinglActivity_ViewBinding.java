/*
 * Connects the view fields of AddMeetinglActivity to the views with matching ids in its layout,
 * and clears them again on unbind. The two-argument constructor does every lookup at once, so
 * after it returns each field points at a live view. Any missing id or class mismatch fails right
 * there instead of at first use. unbind sets the same fields back to null and drops the activity
 * reference, so it can be called only once, and the activity's fields must not be used afterwards.
 * Adding or removing a bound view means changing the constructor and unbind together so the two
 * lists stay in step.
 */
package com.raltevex.abroad.views.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class AddMeetinglActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value afterwards marks the binding as
   * cleared.
   */
  private AddMeetinglActivity target;

  public AddMeetinglActivity_ViewBinding(AddMeetinglActivity target) {
    // Searches the activity's whole window, through its decor view, for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  public AddMeetinglActivity_ViewBinding(AddMeetinglActivity target, View source) {
    this.target = target;

    // Each lookup casts to the class passed in. If the id is missing, the quoted field name
    // appears in the exception message, which tells a maintainer which field to fix.
    target.tv_add_order = Utils.findRequiredViewAsType(source, R.id.tv_add_order, "field 'tv_add_order'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_pricce = Utils.findRequiredViewAsType(source, R.id.tv_pricce, "field 'tv_pricce'", TextView.class);
    target.tv_daoda_time = Utils.findRequiredViewAsType(source, R.id.tv_daoda_time, "field 'tv_daoda_time'", TextView.class);
    // The tv_daoda_* and tv_likai_* groups follow the same pattern: each has a time TextView and
    // two EditTexts.
    target.et_daoda_jiaotong = Utils.findRequiredViewAsType(source, R.id.et_daoda_jiaotong, "field 'et_daoda_jiaotong'", EditText.class);
    target.et_daoda_banci = Utils.findRequiredViewAsType(source, R.id.et_daoda_banci, "field 'et_daoda_banci'", EditText.class);
    target.tv_likai_time = Utils.findRequiredViewAsType(source, R.id.tv_likai_time, "field 'tv_likai_time'", TextView.class);
    target.et_likai_jiaotong = Utils.findRequiredViewAsType(source, R.id.et_likai_jiaotong, "field 'et_likai_jiaotong'", EditText.class);
    target.et_likai_banci = Utils.findRequiredViewAsType(source, R.id.et_likai_banci, "field 'et_likai_banci'", EditText.class);
    target.et_beizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'et_beizhu'", EditText.class);
    // The four lly_pay_type_* groups each bind a LinearLayout row, a money TextView and a
    // selection ImageView, in that order.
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
    target.tv_sex_men = Utils.findRequiredViewAsType(source, R.id.tv_sex_men, "field 'tv_sex_men'", TextView.class);
    target.tv_sex_women = Utils.findRequiredViewAsType(source, R.id.tv_sex_women, "field 'tv_sex_women'", TextView.class);
    target.tv_select_compty_name = Utils.findRequiredViewAsType(source, R.id.tv_select_compty_name, "field 'tv_select_compty_name'", TextView.class);
    // These et_-prefixed fields are bound as TextView, not EditText, so the activity field must be
    // declared as TextView or a supertype. An EditText in the layout still passes the class check,
    // since EditText extends TextView.
    target.et_compty_user_name = Utils.findRequiredViewAsType(source, R.id.et_compty_user_name, "field 'et_compty_user_name'", TextView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", TextView.class);
    // Unlike its neighbours, et_user_tel is bound as EditText.
    target.et_user_tel = Utils.findRequiredViewAsType(source, R.id.et_user_tel, "field 'et_user_tel'", EditText.class);
    target.et_compty_zhiwu_name = Utils.findRequiredViewAsType(source, R.id.et_compty_zhiwu_name, "field 'et_compty_zhiwu_name'", TextView.class);
    target.lly_meeting_price = Utils.findRequiredViewAsType(source, R.id.lly_meeting_price, "field 'lly_meeting_price'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddMeetinglActivity target = this.target;
    // Calling unbind twice throws. The reference is cleared before the fields, so a repeat call is
    // caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field skipped in this list would keep
    // its view reachable after unbind.
    target.tv_add_order = null;
    target.tv_money = null;
    target.iv_image = null;
    target.tv_title = null;
    target.tv_pricce = null;
    target.tv_daoda_time = null;
    target.et_daoda_jiaotong = null;
    target.et_daoda_banci = null;
    target.tv_likai_time = null;
    target.et_likai_jiaotong = null;
    target.et_likai_banci = null;
    target.et_beizhu = null;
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
    target.tv_sex_men = null;
    target.tv_sex_women = null;
    target.tv_select_compty_name = null;
    target.et_compty_user_name = null;
    target.et_user_name = null;
    target.et_user_tel = null;
    target.et_compty_zhiwu_name = null;
    target.lly_meeting_price = null;
  }
}
