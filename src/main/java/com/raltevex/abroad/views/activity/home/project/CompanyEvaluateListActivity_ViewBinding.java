/*
 * Looks up the list, the refresh layout and the six star filter buttons of
 * CompanyEvaluateListActivity by id and assigns them to its fields; unbind() sets them back to
 * null. unbind() can run only once per binding.
 */
package com.raltevex.abroad.views.activity.home.project;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanyEvaluateListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); a second unbind() checks this and throws.
     */
    private CompanyEvaluateListActivity target;

    public CompanyEvaluateListActivity_ViewBinding(CompanyEvaluateListActivity target) {
        // Searches the whole window content, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CompanyEvaluateListActivity_ViewBinding(CompanyEvaluateListActivity target, View source) {
        this.target = target;

        // The layout id recycle_view fills the field named recyclerview. A missing or wrongly
        // typed view makes the lookup throw.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_jf_5 = Utils.findRequiredViewAsType(source, R.id.tv_jf_5, "field 'tv_jf_5'", TextView.class);
        target.tv_jf_4 = Utils.findRequiredViewAsType(source, R.id.tv_jf_4, "field 'tv_jf_4'", TextView.class);
        target.tv_jf_3 = Utils.findRequiredViewAsType(source, R.id.tv_jf_3, "field 'tv_jf_3'", TextView.class);
        target.tv_jf_2 = Utils.findRequiredViewAsType(source, R.id.tv_jf_2, "field 'tv_jf_2'", TextView.class);
        target.tv_jf_1 = Utils.findRequiredViewAsType(source, R.id.tv_jf_1, "field 'tv_jf_1'", TextView.class);
        target.tv_jf_0 = Utils.findRequiredViewAsType(source, R.id.tv_jf_0, "field 'tv_jf_0'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so any repeated call is rejected by the check
        // below.
        CompanyEvaluateListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's null check on refreshLayout skips callbacks that arrive
        // later.
        target.recyclerview = null;
        target.refreshLayout = null;
        target.tv_jf_5 = null;
        target.tv_jf_4 = null;
        target.tv_jf_3 = null;
        target.tv_jf_2 = null;
        target.tv_jf_1 = null;
        target.tv_jf_0 = null;
    }
}
