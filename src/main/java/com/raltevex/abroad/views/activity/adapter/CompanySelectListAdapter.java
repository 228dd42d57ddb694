/*
 * Lists CompanyInfoPo items in item_company_select_list by company name and address.
 */
package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.project.CompanyInfoPo;

import java.util.List;

public class CompanySelectListAdapter extends BaseQuickAdapter<CompanyInfoPo, BaseViewHolder> {

    public CompanySelectListAdapter(List<CompanyInfoPo> data) {
        super(R.layout.item_company_select_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CompanyInfoPo item) {
        // Only text is bound, so a row shows the item's current name and address each time it is
        // rebound.
        helper.setText(R.id.tv_company_name, item.getName());

        helper.setText(R.id.tv_project_address, item.getAddress());
    }


    /**
     * Listener held for callers, null until set.
     */
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener blankRecyclerViewListener) {
        mBlankRecyclerViewListener = blankRecyclerViewListener;
    }

    public interface BlankRecyclerViewListener{
        void onBlankClick(int i);
    }
}
