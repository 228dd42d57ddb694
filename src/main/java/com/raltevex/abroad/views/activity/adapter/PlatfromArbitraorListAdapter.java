/*
 * Binds UserPro items to item_plarfrom_arbitraor_list rows, showing each person's name, job and
 * picture. The picture comes from getPicStr, not from getHeadImgStr as in the invited-user list.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.utils.ImageUtil;

import java.util.List;

public class PlatfromArbitraorListAdapter extends BaseQuickAdapter<UserPro, BaseViewHolder> {

    public PlatfromArbitraorListAdapter(@Nullable List<UserPro> data) {
        super(R.layout.item_plarfrom_arbitraor_list, data);
    }

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    @Override
    protected void convert(BaseViewHolder helper, UserPro item) {
        helper.setText(R.id.tv_name, item.getName());
        // Concatenating with "" turns getJob's result into a String, so the CharSequence overload
        // of setText is used.
        helper.setText(R.id.tv_user_tag,""+item.getJob());
        // The picture URL goes to ImageUtil.loadPicture unchecked, with the same 10 that the
        // bulletin list passes.
        ImageUtil.loadPicture(mContext, (ImageView) helper.getView(R.id.iv_head), item.getPicStr(), 10);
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
