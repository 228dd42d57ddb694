/*
 * Binds RecordInfoPo purchase records into item_buy_project_record_list, showing who did what,
 * when, and a money line whose content depends on the mode chosen through setType.
 */
package com.raltevex.abroad.views.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.RecordInfoPo;

import java.util.List;

/**
 * des: 购买记录列表适配器
 *
 */
public class BuyProjectRecordListAdapter extends BaseQuickAdapter<RecordInfoPo, BaseViewHolder> {

    public BuyProjectRecordListAdapter(List<RecordInfoPo> data) {
        super(R.layout.item_buy_project_record_list, data);
    }

    /**
     * Mode flag read on every bind. A value of 0 builds a cash-and-count sentence; any other value
     * shows the project name.
     */
    private int mType = 0;//0 金额  1 项目

    /**
     * The new mode only affects rows bound afterwards. Rows already on screen keep their old text
     * until the list is refreshed.
     */
    public void setType(int mType) {
        this.mType = mType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordInfoPo item) {

        String type = "";
        // With no real name, the label stays empty instead of showing the log type alone.
        if (item.getRealName() != null) {
            type = item.getRealName() + " " + item.getLogTypeStr();
        }
        helper.setText(R.id.tv_name, type);
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_money, item.getCashStr());

        // Both branches replace the cash string set just above. For example, mode 0 with cash 100
        // and count 5 gives "使用100元购买5次".
        if (mType == 0) {
            helper.setText(R.id.tv_money, "使用" + item.getCash() + "元购买" + item.getCount() + "次");
        } else {
            helper.setText(R.id.tv_money, item.getProjectName());
        }

    }

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener blankRecyclerViewListener) {
        mBlankRecyclerViewListener = blankRecyclerViewListener;
    }

    public interface BlankRecyclerViewListener {
        void onBlankClick(int i);
    }
}
