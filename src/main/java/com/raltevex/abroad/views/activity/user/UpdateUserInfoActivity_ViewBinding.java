/*
 * Connects the update-user-info activity's fields to views in its layout and later detaches them,
 * using ButterKnife's Unbinder contract. The constructor resolves each view by id under a root
 * view and assigns it to the matching field of the activity. unbind() clears the same fields and
 * drops the activity reference. The constructor and unbind() must list the same fields, so a field
 * added to one needs the same change in the other.
 */
package com.raltevex.abroad.views.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;
import com.suke.widget.SwitchButton;

/**
 * Holds the activity only between construction and unbind(); a second unbind() throws instead of
 * acting again.
 */
public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() uses null to detect a repeated
   * call.
   */
  private UpdateUserInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. The layout must already be set on the activity, or the lookups below find
   * nothing and fail.
   */
  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same bindings work when the views live under a view other than
   * the window's decor.
   */
  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent under source, or the view is not of the given
    // class, ButterKnife throws an exception whose message includes the quoted field description,
    // so a layout change surfaces at binding time rather than as a later null.
    target.bt_forget_confirm = Utils.findRequiredViewAsType(source, R.id.bt_forget_confirm, "field 'bt_forget_confirm'", Button.class);
    target.bt_forget_confirm1 = Utils.findRequiredViewAsType(source, R.id.bt_forget_confirm1, "field 'bt_forget_confirm1'", Button.class);
    // SwitchButton comes from the com.suke.widget library, so the layout element for this id must
    // be that widget class, not a platform Switch.
    target.switch_button_faren = Utils.findRequiredViewAsType(source, R.id.switch_button_faren, "field 'switch_button_faren'", SwitchButton.class);
    target.switch_button_shiji = Utils.findRequiredViewAsType(source, R.id.switch_button_shiji, "field 'switch_button_shiji'", SwitchButton.class);
    target.tv_select_montch = Utils.findRequiredViewAsType(source, R.id.tv_select_montch, "field 'tv_select_montch'", TextView.class);
    target.tv_select_year = Utils.findRequiredViewAsType(source, R.id.tv_select_year, "field 'tv_select_year'", TextView.class);
    target.iv_yyzz = Utils.findRequiredViewAsType(source, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
    target.iv_sqwj = Utils.findRequiredViewAsType(source, R.id.iv_sqwj, "field 'iv_sqwj'", ImageView.class);
    target.tv_project_user = Utils.findRequiredViewAsType(source, R.id.tv_project_user, "field 'tv_project_user'", TextView.class);
    target.tv_company_user = Utils.findRequiredViewAsType(source, R.id.tv_company_user, "field 'tv_company_user'", TextView.class);
    target.tv_sex_men = Utils.findRequiredViewAsType(source, R.id.tv_sex_men, "field 'tv_sex_men'", TextView.class);
    target.tv_sex_women = Utils.findRequiredViewAsType(source, R.id.tv_sex_women, "field 'tv_sex_women'", TextView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_compty_user_name = Utils.findRequiredViewAsType(source, R.id.et_compty_user_name, "field 'et_compty_user_name'", EditText.class);
    target.et_compty_zhiwu_name = Utils.findRequiredViewAsType(source, R.id.et_compty_zhiwu_name, "field 'et_compty_zhiwu_name'", EditText.class);
    target.tv_user_tag = Utils.findRequiredViewAsType(source, R.id.tv_user_tag, "field 'tv_user_tag'", TextView.class);
    // Despite the tv_ prefix, this id is bound as a LinearLayout; the class passed here must match
    // the element type in the layout, not the field's naming pattern.
    target.tv_shouquan = Utils.findRequiredViewAsType(source, R.id.tv_shouquan, "field 'tv_shouquan'", LinearLayout.class);
    target.tv_select_address = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tv_select_address'", TextView.class);
    target.et_compty_address = Utils.findRequiredViewAsType(source, R.id.et_compty_address, "field 'et_compty_address'", EditText.class);
    target.switch_button_fuz = Utils.findRequiredViewAsType(source, R.id.switch_button_fuz, "field 'switch_button_fuz'", SwitchButton.class);
    target.tv_select_compty_name = Utils.findRequiredViewAsType(source, R.id.tv_select_compty_name, "field 'tv_select_compty_name'", TextView.class);
    target.lly_project_fz = Utils.findRequiredViewAsType(source, R.id.lly_project_fz, "field 'lly_project_fz'", LinearLayout.class);
    target.et_compty_business = Utils.findRequiredViewAsType(source, R.id.et_compty_business, "field 'et_compty_business'", EditText.class);
    target.tv_compty_bond = Utils.findRequiredViewAsType(source, R.id.tv_compty_bond, "field 'tv_compty_bond'", TextView.class);
    target.et_compty_user_number = Utils.findRequiredViewAsType(source, R.id.et_compty_user_number, "field 'et_compty_user_number'", EditText.class);
    target.et_compty_web = Utils.findRequiredViewAsType(source, R.id.et_compty_web, "field 'et_compty_web'", EditText.class);
    target.et_compty_content = Utils.findRequiredViewAsType(source, R.id.et_compty_content, "field 'et_compty_content'", EditText.class);
    target.et_compty_tel = Utils.findRequiredViewAsType(source, R.id.et_compty_tel, "field 'et_compty_tel'", EditText.class);
    target.iv_company_logo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'iv_company_logo'", ImageView.class);
    target.tv_price_bzj_type = Utils.findRequiredViewAsType(source, R.id.tv_price_bzj_type, "field 'tv_price_bzj_type'", TextView.class);
    target.iv_del1 = Utils.findRequiredViewAsType(source, R.id.iv_del1, "field 'iv_del1'", ImageView.class);
    target.iv_del2 = Utils.findRequiredViewAsType(source, R.id.iv_del2, "field 'iv_del2'", ImageView.class);
    target.iv_del3 = Utils.findRequiredViewAsType(source, R.id.iv_del3, "field 'iv_del3'", ImageView.class);
    target.tv_company_user_other = Utils.findRequiredViewAsType(source, R.id.tv_company_user_other, "field 'tv_company_user_other'", TextView.class);
    target.tv_sh_sqwj = Utils.findRequiredViewAsType(source, R.id.tv_sh_sqwj, "field 'tv_sh_sqwj'", TextView.class);
    target.tv_sh_user = Utils.findRequiredViewAsType(source, R.id.tv_sh_user, "field 'tv_sh_user'", TextView.class);
    target.tv_sqwj_msg = Utils.findRequiredViewAsType(source, R.id.tv_sqwj_msg, "field 'tv_sqwj_msg'", TextView.class);
    // The two ids are bound as different container types, RelativeLayout for the first and
    // LinearLayout for the demo one; changing either element type in the layout requires changing
    // the class here.
    target.rrl_image_sqwj = Utils.findRequiredViewAsType(source, R.id.rrl_image_sqwj, "field 'rrl_image_sqwj'", RelativeLayout.class);
    target.rrl_image_sqwj_demo = Utils.findRequiredViewAsType(source, R.id.rrl_image_sqwj_demo, "field 'rrl_image_sqwj_demo'", LinearLayout.class);
    target.tv_sjkzr_msg = Utils.findRequiredViewAsType(source, R.id.tv_sjkzr_msg, "field 'tv_sjkzr_msg'", TextView.class);
    // Last binding; all 41 fields assigned above are cleared in the same order in unbind().
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first so the target's fields can still be cleared after
    // this.target is nulled.
    UpdateUserInfoActivity target = this.target;
    // Guards against a second unbind(): after the first call target is null, so calling again is
    // treated as a state error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields means this binding no longer points at the
    // activity even if a later assignment failed.
    this.target = null;

    // Nulls every bound field so the activity stops referencing its views; code in the activity
    // that runs after unbind() sees null here.
    target.bt_forget_confirm = null;
    target.bt_forget_confirm1 = null;
    target.switch_button_faren = null;
    target.switch_button_shiji = null;
    target.tv_select_montch = null;
    target.tv_select_year = null;
    target.iv_yyzz = null;
    target.iv_sqwj = null;
    target.tv_project_user = null;
    target.tv_company_user = null;
    target.tv_sex_men = null;
    target.tv_sex_women = null;
    target.et_user_name = null;
    target.et_compty_user_name = null;
    target.et_compty_zhiwu_name = null;
    target.tv_user_tag = null;
    target.tv_shouquan = null;
    target.tv_select_address = null;
    target.et_compty_address = null;
    target.switch_button_fuz = null;
    target.tv_select_compty_name = null;
    target.lly_project_fz = null;
    target.et_compty_business = null;
    target.tv_compty_bond = null;
    target.et_compty_user_number = null;
    target.et_compty_web = null;
    target.et_compty_content = null;
    target.et_compty_tel = null;
    target.iv_company_logo = null;
    target.tv_price_bzj_type = null;
    target.iv_del1 = null;
    target.iv_del2 = null;
    target.iv_del3 = null;
    target.tv_company_user_other = null;
    target.tv_sh_sqwj = null;
    target.tv_sh_user = null;
    target.tv_sqwj_msg = null;
    target.rrl_image_sqwj = null;
    target.rrl_image_sqwj_demo = null;
    target.tv_sjkzr_msg = null;
    target.recyclerview = null;
  }
}
