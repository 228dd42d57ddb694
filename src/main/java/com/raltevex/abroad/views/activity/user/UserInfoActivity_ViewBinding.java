/*
 * Binds the activity's view fields to views found by id in its layout, and clears them again on
 * unbind. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor looks up each id under the given root and casts it to the field's declared type.
 * unbind may run only once, and a second call throws IllegalStateException.
 */
package com.raltevex.abroad.views.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private UserInfoActivity target;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view holds the whole window content, so ids anywhere in the activity's layout are
    // found; the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with an exception whose message names
    // the quoted field. The class passed in each call must match the field's declared type in the
    // activity.
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    target.tv_web_tag = Utils.findRequiredViewAsType(source, R.id.tv_web_tag, "field 'tv_web_tag'", TextView.class);
    // This view is bound as a TextView, matching its field declaration in the activity.
    target.et_user_nickname = Utils.findRequiredViewAsType(source, R.id.et_user_nickname, "field 'et_user_nickname'", TextView.class);
    target.tv_user_role = Utils.findRequiredViewAsType(source, R.id.tv_user_role, "field 'tv_user_role'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_user_zhiwu = Utils.findRequiredViewAsType(source, R.id.tv_user_zhiwu, "field 'tv_user_zhiwu'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_xb = Utils.findRequiredViewAsType(source, R.id.tv_user_xb, "field 'tv_user_xb'", TextView.class);
    target.tv_user_birthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'tv_user_birthday'", TextView.class);
    target.tv_company_is_faren = Utils.findRequiredViewAsType(source, R.id.tv_company_is_faren, "field 'tv_company_is_faren'", TextView.class);
    target.tv_company_is_kongzhi = Utils.findRequiredViewAsType(source, R.id.tv_company_is_kongzhi, "field 'tv_company_is_kongzhi'", TextView.class);
    target.iv_yyzz = Utils.findRequiredViewAsType(source, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.iv_sqwj = Utils.findRequiredViewAsType(source, R.id.iv_sqwj, "field 'iv_sqwj'", ImageView.class);
    target.lly_sqwj = Utils.findRequiredViewAsType(source, R.id.lly_sqwj, "field 'lly_sqwj'", LinearLayout.class);
    // These two address fields use distinct ids and are set separately by setViewData.
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    target.tv_company_addresss = Utils.findRequiredViewAsType(source, R.id.tv_company_addresss, "field 'tv_company_addresss'", TextView.class);
    target.tv_company_is_fuzr = Utils.findRequiredViewAsType(source, R.id.tv_company_is_fuzr, "field 'tv_company_is_fuzr'", TextView.class);
    target.lly_project_fz = Utils.findRequiredViewAsType(source, R.id.lly_project_fz, "field 'lly_project_fz'", LinearLayout.class);
    target.iv_company_logo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'iv_company_logo'", ImageView.class);
    target.tv_company_business = Utils.findRequiredViewAsType(source, R.id.tv_company_business, "field 'tv_company_business'", TextView.class);
    target.tv_company_bond = Utils.findRequiredViewAsType(source, R.id.tv_company_bond, "field 'tv_company_bond'", TextView.class);
    target.tv_company_usernumber = Utils.findRequiredViewAsType(source, R.id.tv_company_usernumber, "field 'tv_company_usernumber'", TextView.class);
    target.tv_company_web = Utils.findRequiredViewAsType(source, R.id.tv_company_web, "field 'tv_company_web'", TextView.class);
    target.tv_company_content = Utils.findRequiredViewAsType(source, R.id.tv_company_content, "field 'tv_company_content'", TextView.class);
    target.tv_company_tel = Utils.findRequiredViewAsType(source, R.id.tv_company_tel, "field 'tv_company_tel'", TextView.class);
    target.tv_sjkzr_msg = Utils.findRequiredViewAsType(source, R.id.tv_sjkzr_msg, "field 'tv_sjkzr_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Fails fast on a second unbind instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above.
    this.target = null;

    // Nulling every field drops the activity's references to the views. Any use of these fields
    // after unbind gets a NullPointerException.
    target.img_header = null;
    target.tv_update = null;
    target.tv_web_tag = null;
    target.et_user_nickname = null;
    target.tv_user_role = null;
    target.tv_company_name = null;
    target.tv_user_zhiwu = null;
    target.tv_user_name = null;
    target.tv_user_xb = null;
    target.tv_user_birthday = null;
    target.tv_company_is_faren = null;
    target.tv_company_is_kongzhi = null;
    target.iv_yyzz = null;
    target.recyclerview = null;
    target.iv_sqwj = null;
    target.lly_sqwj = null;
    target.tv_company_address = null;
    target.tv_company_addresss = null;
    target.tv_company_is_fuzr = null;
    target.lly_project_fz = null;
    target.iv_company_logo = null;
    target.tv_company_business = null;
    target.tv_company_bond = null;
    target.tv_company_usernumber = null;
    target.tv_company_web = null;
    target.tv_company_content = null;
    target.tv_company_tel = null;
    target.tv_sjkzr_msg = null;
  }
}
