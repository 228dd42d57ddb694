package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.RecordInfoPo;

import java.util.List;

/**
 * Backs item_red_tixian_record_list with RecordInfoPo items, the same entity the record detail
 * list uses: who withdrew and the state, the time and the amount as given, and the 失败原因 button,
 * whose taps reach the host's item child click listener. The blank-click listener is kept only
 * for callers to read back; this class never calls it.
 */
public class RedTiXianRecordListAdapter extends BaseQuickAdapter<RecordInfoPo, BaseViewHolder> {

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public RedTiXianRecordListAdapter(List<RecordInfoPo> data) {
        super(R.layout.item_red_tixian_record_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordInfoPo item) {
        helper.setText(R.id.tv_name, (item.getRealName() == null ? "" : item.getRealName() + " ") + item.getLogTypeStr());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_money, item.getCashStr());
        helper.addOnClickListener(R.id.tv_showpage);
    }


    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener mBlankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = mBlankRecyclerViewListener;
    }

    public interface BlankRecyclerViewListener {
        void onBlankClick(int position);
    }
}
