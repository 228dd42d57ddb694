/*
 * Binds sixteen views from a HomeFragment layout onto the same-named fields of that fragment. The
 * constructor does all the lookups in one go. Each lookup requires the id to exist and the view to
 * have the stated type. unbind nulls the same sixteen fields and drops the fragment reference, and
 * it can run only once.
 */
package com.raltevex.abroad.views.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.raltevex.abroad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fragment; it is set to null on the first unbind.
     */
    private HomeFragment target;

    /**
     * Expects source to be the inflated fragment layout. A missing id or a view of the wrong type
     * fails during construction, and any fields assigned before that stay set.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // The string argument names the field, so a lookup failure points at the field that could
        // not be bound.
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner,
                "field 'convenientBanner'", ConvenientBanner.class);
        target.ib_right1 = Utils.findRequiredViewAsType(source, R.id.ib_right1, "field " +
                "'ib_right1'", ImageButton.class);
        target.sv_top = Utils.findRequiredViewAsType(source, R.id.sv_top, "field 'sv_top'",
                NestedScrollView.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'",
                TextView.class);
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view,
                "field 'recycle_view'", RecyclerView.class);
        target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field " +
                "'tv_project'", TextView.class);
        target.tv_project_number = Utils.findRequiredViewAsType(source, R.id.tv_project_number,
                "field 'tv_project_number'", TextView.class);
        target.tv_project_user = Utils.findRequiredViewAsType(source, R.id.tv_project_user,
                "field 'tv_project_user'", TextView.class);
        target.tv_project_user_number = Utils.findRequiredViewAsType(source,
                R.id.tv_project_user_number, "field 'tv_project_user_number'", TextView.class);
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field " +
                "'tv_company'", TextView.class);
        target.tv_company_number = Utils.findRequiredViewAsType(source, R.id.tv_company_number,
                "field 'tv_company_number'", TextView.class);
        target.tv_data_time_msg = Utils.findRequiredViewAsType(source, R.id.tv_data_time_msg,
                "field 'tv_data_time_msg'", TextView.class);
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'",
                TextView.class);
        // The refresh container is bound like the other views; this binder sets no listeners on
        // it.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field " +
                "'refreshLayout'", SmartRefreshLayout.class);
        target.iv_home_bg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg,
                "field 'iv_home_bg'", ImageView.class);
        // The last of the sixteen lookups; unbind clears the same fields in the same order.
        target.tv_countuser_number = Utils.findRequiredViewAsType(source,
                R.id.tv_countuser_number, "field 'tv_countuser_number'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Guards against double unbinding; the fragment reference is the only record of whether
        // the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second call throws even if one of the assignments below
        // fails.
        this.target = null;

        // Nulling each view field stops the fragment from holding views after its layout is gone.
        target.convenientBanner = null;
        target.ib_right1 = null;
        target.sv_top = null;
        target.tv_more = null;
        target.recycle_view = null;
        target.tv_project = null;
        target.tv_project_number = null;
        target.tv_project_user = null;
        target.tv_project_user_number = null;
        target.tv_company = null;
        target.tv_company_number = null;
        target.tv_data_time_msg = null;
        target.tv_left = null;
        target.refreshLayout = null;
        target.iv_home_bg = null;
        target.tv_countuser_number = null;
    }
}
