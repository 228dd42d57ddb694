/*
 * Binds the view fields of XFMessageDetailActivity to views found by id under a root view, and
 * nulls them on unbind. The one-argument constructor passes the window's decor view as the root.
 * Each required lookup throws if its id is missing or the view has another type. unbind clears the
 * stored target first, so calling it twice throws IllegalStateException.
 */
package com.raltevex.abroad.views.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class XFMessageDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what makes a second unbind fail.
     */
    private XFMessageDetailActivity target;

    public XFMessageDetailActivity_ViewBinding(XFMessageDetailActivity target) {
        // The decor view contains the activity's content, so the layout must be set before this
        // binding is built.
        this(target, target.getWindow().getDecorView());
    }

    public XFMessageDetailActivity_ViewBinding(XFMessageDetailActivity target, View source) {
        this.target = target;

        // Field order sets the order of lookups; the first missing id stops the constructor and
        // leaves later fields unset.
        target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
        target.tv_qc = Utils.findRequiredViewAsType(source, R.id.tv_qc, "field 'tv_qc'", TextView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.tv_car_number = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tv_car_number'", TextView.class);
        target.tv_sj_name = Utils.findRequiredViewAsType(source, R.id.tv_sj_name, "field 'tv_sj_name'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.iv_qm_data = Utils.findRequiredViewAsType(source, R.id.iv_qm_data, "field 'iv_qm_data'", ImageView.class);
        target.lly_qm = Utils.findRequiredViewAsType(source, R.id.lly_qm, "field 'lly_qm'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        XFMessageDetailActivity target = this.target;
        // The check comes before any field is cleared, so a repeated call throws and leaves the
        // activity untouched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_add = null;
        target.tv_qc = null;
        target.tv_shop_name = null;
        target.tv_car_number = null;
        target.tv_sj_name = null;
        target.tv_price = null;
        target.tv_time = null;
        target.iv_qm_data = null;
        target.lly_qm = null;
    }
}
