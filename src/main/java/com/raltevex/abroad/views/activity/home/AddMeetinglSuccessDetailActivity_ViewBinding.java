/*
 * Connects the views of a detail screen's layout to the fields of AddMeetinglSuccessDetailActivity
 * and later releases them, following the ButterKnife Unbinder contract. The one-argument
 * constructor uses the activity window's decor view as the search root and passes it to the
 * two-argument constructor. That constructor looks up each id and casts the view to the field's
 * type. unbind clears the stored target first and then nulls every field the constructor set, so a
 * binding can be unbound at most once.
 */
package com.raltevex.abroad.views.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class AddMeetinglSuccessDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. It is null after unbind, which is how a second unbind
     * call is detected.
     */
    private AddMeetinglSuccessDetailActivity   target;

    public AddMeetinglSuccessDetailActivity_ViewBinding(AddMeetinglSuccessDetailActivity target) {
        // Uses the whole window hierarchy as the root, so it must run after the activity's content
        // view is set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public AddMeetinglSuccessDetailActivity_ViewBinding(AddMeetinglSuccessDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted string names the field in that error message.
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
        target.tv_gongs = Utils.findRequiredViewAsType(source, R.id.tv_gongs, "field 'tv_gongs'", TextView.class);
        target.tv_jl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tv_jl'", TextView.class);
        target.tv_daoda_time = Utils.findRequiredViewAsType(source, R.id.tv_daoda_time, "field 'tv_daoda_time'", TextView.class);
        // These et_ fields are cast as TextView, so an EditText in the layout is accepted here
        // too, since EditText extends TextView.
        target.et_daoda_jiaotong = Utils.findRequiredViewAsType(source, R.id.et_daoda_jiaotong, "field 'et_daoda_jiaotong'", TextView.class);
        target.et_daoda_banci = Utils.findRequiredViewAsType(source, R.id.et_daoda_banci, "field 'et_daoda_banci'", TextView.class);
        target.tv_likai_time = Utils.findRequiredViewAsType(source, R.id.tv_likai_time, "field 'tv_likai_time'", TextView.class);
        target.et_likai_jiaotong = Utils.findRequiredViewAsType(source, R.id.et_likai_jiaotong, "field 'et_likai_jiaotong'", TextView.class);
        target.et_likai_banci = Utils.findRequiredViewAsType(source, R.id.et_likai_banci, "field 'et_likai_banci'", TextView.class);
        target.et_beizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'et_beizhu'", EditText.class);
        target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
        target.tv_del_order = Utils.findRequiredViewAsType(source, R.id.tv_del_order, "field 'tv_del_order'", TextView.class);
        target.iv_ewm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'iv_ewm'", ImageView.class);
        target.tv_news_type = Utils.findRequiredViewAsType(source, R.id.tv_news_type, "field 'tv_news_type'", TextView.class);
        target.tv_ydl = Utils.findRequiredViewAsType(source, R.id.tv_ydl, "field 'tv_ydl'", TextView.class);
        target.tv_qr_time = Utils.findRequiredViewAsType(source, R.id.tv_qr_time, "field 'tv_qr_time'", TextView.class);
        target.tv_open1 = Utils.findRequiredViewAsType(source, R.id.tv_open1, "field 'tv_open1'", TextView.class);
        target.tv_open2 = Utils.findRequiredViewAsType(source, R.id.tv_open2, "field 'tv_open2'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.lly_meeting_price = Utils.findRequiredViewAsType(source, R.id.lly_meeting_price, "field 'lly_meeting_price'", LinearLayout.class);
        // The field name and the layout id differ here: the view is looked up as recycle_view but
        // stored in recyclerview.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerview'", RecyclerView.class);
        target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
        target.tv_beizhu1 = Utils.findRequiredViewAsType(source, R.id.tv_beizhu1, "field 'tv_beizhu1'", TextView.class);
        target.tv_qd_stu = Utils.findRequiredViewAsType(source, R.id.tv_qd_stu, "field 'tv_qd_stu'", TextView.class);
    }

    @Override
    public void unbind() {
        AddMeetinglSuccessDetailActivity target = this.target;
        // A second unbind fails here with an exception rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so this binding no longer holds the activity. The local copy
        // is used for the nulling below.
        this.target = null;

        // Nulling each view reference drops this activity's links to its layout's views.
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
        target.tv_update = null;
        target.tv_del_order = null;
        target.iv_ewm = null;
        target.tv_news_type = null;
        target.tv_ydl = null;
        target.tv_qr_time = null;
        target.tv_open1 = null;
        target.tv_open2 = null;
        target.tv_price = null;
        target.lly_meeting_price = null;
        target.recyclerview = null;
        target.tv_beizhu = null;
        target.tv_beizhu1 = null;
        target.tv_qd_stu = null;
    }
}
