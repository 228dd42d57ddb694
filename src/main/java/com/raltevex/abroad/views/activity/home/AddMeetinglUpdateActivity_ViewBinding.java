/*
 * Looks up fifteen required views in a root view and stores each one in a field of an
 * AddMeetinglUpdateActivity. On unbind it sets those fields, and its own reference to the
 * activity, back to null. The one-argument constructor uses the window's decor view as the root,
 * so the activity's layout must already be set when it runs. Unbind may be called only once.
 */
package com.raltevex.abroad.views.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class AddMeetinglUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private AddMeetinglUpdateActivity target;

  /**
   * The lookups search the decor view tree, so calling this before the content view is set makes
   * the required lookups fail.
   */
  public AddMeetinglUpdateActivity_ViewBinding(AddMeetinglUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an error naming the field if the id is missing from source or the view is
   * not an instance of the given class.
   */
  public AddMeetinglUpdateActivity_ViewBinding(AddMeetinglUpdateActivity target, View source) {
    this.target = target;

    target.tv_daoda_time = Utils.findRequiredViewAsType(source, R.id.tv_daoda_time, "field 'tv_daoda_time'", TextView.class);
    target.et_daoda_jiaotong = Utils.findRequiredViewAsType(source, R.id.et_daoda_jiaotong, "field 'et_daoda_jiaotong'", EditText.class);
    target.et_daoda_banci = Utils.findRequiredViewAsType(source, R.id.et_daoda_banci, "field 'et_daoda_banci'", EditText.class);
    target.tv_likai_time = Utils.findRequiredViewAsType(source, R.id.tv_likai_time, "field 'tv_likai_time'", TextView.class);
    target.et_likai_jiaotong = Utils.findRequiredViewAsType(source, R.id.et_likai_jiaotong, "field 'et_likai_jiaotong'", EditText.class);
    target.et_likai_banci = Utils.findRequiredViewAsType(source, R.id.et_likai_banci, "field 'et_likai_banci'", EditText.class);
    // et_beizhu is checked against TextView rather than EditText, so any TextView subclass found
    // at this id passes the type check.
    target.et_beizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'et_beizhu'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_sex_men = Utils.findRequiredViewAsType(source, R.id.tv_sex_men, "field 'tv_sex_men'", TextView.class);
    target.tv_sex_women = Utils.findRequiredViewAsType(source, R.id.tv_sex_women, "field 'tv_sex_women'", TextView.class);
    target.tv_select_compty_name = Utils.findRequiredViewAsType(source, R.id.tv_select_compty_name, "field 'tv_select_compty_name'", TextView.class);
    target.et_compty_user_name = Utils.findRequiredViewAsType(source, R.id.et_compty_user_name, "field 'et_compty_user_name'", EditText.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_tel = Utils.findRequiredViewAsType(source, R.id.et_user_tel, "field 'et_user_tel'", EditText.class);
    target.et_compty_zhiwu_name = Utils.findRequiredViewAsType(source, R.id.et_compty_zhiwu_name, "field 'et_compty_zhiwu_name'", EditText.class);
  }

  @Override
  public void unbind() {
    AddMeetinglUpdateActivity target = this.target;
    // A second unbind fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This reference is cleared before the fields so that any later call trips the check above.
    this.target = null;

    target.tv_daoda_time = null;
    target.et_daoda_jiaotong = null;
    target.et_daoda_banci = null;
    target.tv_likai_time = null;
    target.et_likai_jiaotong = null;
    target.et_likai_banci = null;
    target.et_beizhu = null;
    target.tv_save = null;
    target.tv_sex_men = null;
    target.tv_sex_women = null;
    target.tv_select_compty_name = null;
    target.et_compty_user_name = null;
    target.et_user_name = null;
    target.et_user_tel = null;
    target.et_compty_zhiwu_name = null;
  }
}
