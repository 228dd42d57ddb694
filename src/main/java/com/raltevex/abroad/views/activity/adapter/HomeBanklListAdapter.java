/*
 * Lists BackInfoPo bank entries as item_bank_list rows. BaseQuickAdapter calls convert for each
 * visible row, and convert shows the bank name and, when possible, the account's last four
 * characters.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.BackInfoPo;

import java.util.List;

public class HomeBanklListAdapter extends BaseQuickAdapter<BackInfoPo, BaseViewHolder> {
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public HomeBanklListAdapter(List<BackInfoPo> data){
        super(R.layout.item_bank_list,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BackInfoPo item) {
        helper.setText(R.id.tv_backname,item.getBank());
        // tv_number is blanked before the checks. A recycled row then never keeps the previous
        // entry's digits when this account is empty or too short.
        helper.setText(R.id.tv_number,"");
        if (!TextUtils.isEmpty(item.getAccount())){
            // Only accounts longer than four characters show their last four. For example,
            // "6222001234" shows "1234". Shorter or empty accounts leave tv_number blank.
            if (item.getAccount().length()>4){
                String account = item.getAccount();
                String substring = account.substring(account.length()-4);
                helper.setText(R.id.tv_number,substring);
            }
        }

    }

    public interface BlankRecyclerViewListener {
        void onBlankClick(int position);
    }

    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener mBlankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = mBlankRecyclerViewListener;
    }
}
