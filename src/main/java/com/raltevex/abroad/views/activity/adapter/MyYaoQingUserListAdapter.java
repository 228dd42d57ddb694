/*
 * Binds each UserPro to a recycled row inside convert, which BaseQuickAdapter calls as rows scroll
 * into view.
 */
package com.raltevex.abroad.views.activity.adapter;

import androidx.annotation.Nullable;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.utils.ImageUtil;

import java.util.List;

/**
 * Rows for item_yaoqing_user_list: each invited user's head image (the default picture when it
 * has none) and nickname.
 */
public class MyYaoQingUserListAdapter extends BaseQuickAdapter<UserPro,BaseViewHolder> {
    public MyYaoQingUserListAdapter(@Nullable List<UserPro> data) {
        super(R.layout.item_yaoqing_user_list,data);
    }
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    @Override
    protected void convert(BaseViewHolder helper, UserPro item) {
        // TextUtils.isEmpty treats both null and "" as missing, so either one gives the default
        // picture.
        if(!TextUtils.isEmpty(item.getHeadImgStr())){
            ImageUtil.loadPicture(mContext,(ImageView) helper.getView(R.id.iv_head),item.getHeadImgStr(),5);
        }else {
            // Setting the default explicitly matters for recycled rows, which would otherwise keep
            // the previous user's head image.
            helper.setImageResource(R.id.iv_head,R.mipmap.default_bg2_72x72);
        }
        helper.setText(R.id.tv_name,item.getNickName());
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
