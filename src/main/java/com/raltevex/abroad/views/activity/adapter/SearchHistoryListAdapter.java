/*
 * Lists SearchCodePo history entries by name in item_search__list rows, each with a delete area
 * whose taps are handed to the host.
 */
package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.SearchCodePo;

import java.util.List;

public class SearchHistoryListAdapter extends BaseQuickAdapter<SearchCodePo, BaseViewHolder> {


    public SearchHistoryListAdapter(List<SearchCodePo> data) {
        super(R.layout.item_search__list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCodePo item) {
        helper.setText(R.id.tv_title, item.getName());
        // Registering lly_del routes its taps to the host's item-child click listener with the row
        // position, so the host can remove that entry.
        helper.addOnClickListener(R.id.lly_del);
    }
}
