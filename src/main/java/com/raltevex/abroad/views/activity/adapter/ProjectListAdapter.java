/*
 * Fills each item_project_list row from a ProjectInfoPo: a picture or a fallback image, the
 * project name, the company name and an icon that depends on the publish status. BaseQuickAdapter
 * calls convert for every row it binds and reuses row views, so each branch sets every view it
 * touches.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.project.ProjectInfoPo;
import com.raltevex.abroad.utils.ImageUtil;

import java.util.List;

public class ProjectListAdapter extends BaseQuickAdapter<ProjectInfoPo, BaseViewHolder> {

    /**
     * Host-supplied callback, null until setmBlankRecyclerViewListener is called; the getter
     * returns whatever was last set.
     */
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public ProjectListAdapter(List<ProjectInfoPo> data) {
        super(R.layout.item_project_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectInfoPo item) {
        // A recycled row may still show the previous item's picture, so the empty or null case
        // sets the default resource explicitly.
        if (!TextUtils.isEmpty(item.getShowImgStr()))
            ImageUtil.loadPicture(mContext, (ImageView) helper.getView(R.id.iv_image), item.getShowImgStr(), 0);
        else
            ((ImageView) helper.getView(R.id.iv_image)).setImageResource(R.mipmap.default_bg2_72x72);
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_news_type, item.getCompanyName());
        // iv_yulan is shown only when pubStatus is exactly 3; any other value hides it with GONE,
        // so it takes no space in the row.
        helper.getView(R.id.iv_yulan).setVisibility(item.getPubStatus() == 3 ? View.VISIBLE : View.GONE);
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
