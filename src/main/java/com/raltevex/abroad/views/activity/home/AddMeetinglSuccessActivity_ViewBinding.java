/*
 * Binds the views of AddMeetinglSuccessActivity for ButterKnife. The constructor looks up each id
 * in the source view, casts it to the field's type and stores it in the activity field, so the
 * layout must already be set. Through ButterKnife's findRequiredViewAsType, a missing id or wrong
 * type fails right at binding, with the field name in the message. unbind reverses every
 * assignment and clears the target, so it may run only once.
 */
package com.raltevex.abroad.views.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class AddMeetinglSuccessActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind to mark the binding as cleared.
   */
  private AddMeetinglSuccessActivity target;

  public AddMeetinglSuccessActivity_ViewBinding(AddMeetinglSuccessActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddMeetinglSuccessActivity_ViewBinding(AddMeetinglSuccessActivity target, View source) {
    this.target = target;

    // Each lookup passes the field name, so a failure names the field that could not be bound.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_gongs = Utils.findRequiredViewAsType(source, R.id.tv_gongs, "field 'tv_gongs'", TextView.class);
    target.tv_jl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tv_jl'", TextView.class);
    target.tv_daoda_time = Utils.findRequiredViewAsType(source, R.id.tv_daoda_time, "field 'tv_daoda_time'", TextView.class);
    target.et_daoda_jiaotong = Utils.findRequiredViewAsType(source, R.id.et_daoda_jiaotong, "field 'et_daoda_jiaotong'", TextView.class);
    target.et_daoda_banci = Utils.findRequiredViewAsType(source, R.id.et_daoda_banci, "field 'et_daoda_banci'", TextView.class);
    target.tv_likai_time = Utils.findRequiredViewAsType(source, R.id.tv_likai_time, "field 'tv_likai_time'", TextView.class);
    target.et_likai_jiaotong = Utils.findRequiredViewAsType(source, R.id.et_likai_jiaotong, "field 'et_likai_jiaotong'", TextView.class);
    target.et_likai_banci = Utils.findRequiredViewAsType(source, R.id.et_likai_banci, "field 'et_likai_banci'", TextView.class);
    target.et_beizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'et_beizhu'", TextView.class);
    // The id recycle_view is stored in the field recyclerview; the id and the field name differ.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerview'", RecyclerView.class);
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    target.iv_ewm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'iv_ewm'", ImageView.class);
    target.tv_news_type = Utils.findRequiredViewAsType(source, R.id.tv_news_type, "field 'tv_news_type'", TextView.class);
    target.tv_ydl = Utils.findRequiredViewAsType(source, R.id.tv_ydl, "field 'tv_ydl'", TextView.class);
    target.tv_qr_time = Utils.findRequiredViewAsType(source, R.id.tv_qr_time, "field 'tv_qr_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.lly_meeting_price = Utils.findRequiredViewAsType(source, R.id.lly_meeting_price, "field 'lly_meeting_price'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddMeetinglSuccessActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the activity no longer holds the views.
    target.iv_image = null;
    target.tv_title = null;
    target.tv_username = null;
    target.tv_gender = null;
    target.tv_tel = null;
    target.tv_gongs = null;
    target.tv_jl = null;
    target.tv_daoda_time = null;
    target.et_daoda_jiaotong = null;
    target.et_daoda_banci = null;
    target.tv_likai_time = null;
    target.et_likai_jiaotong = null;
    target.et_likai_banci = null;
    target.et_beizhu = null;
    target.recyclerview = null;
    target.tv_update = null;
    target.iv_ewm = null;
    target.tv_news_type = null;
    target.tv_ydl = null;
    target.tv_qr_time = null;
    target.tv_price = null;
    target.lly_meeting_price = null;
  }
}
