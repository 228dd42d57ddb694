package com.raltevex.abroad.views.activity.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base of the app's own RecyclerView adapters over a list the caller keeps: setList holds the
 * caller's list itself, so its later changes show after notifyDataSetChanged.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> mList;
    protected OnItemClickListener mOnItemClickListener;

    public BaseRecyclerViewAdapter(List<T> list) {
        mList = list;
    }

    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    protected View getView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    protected void setItemAppearAnimation(RecyclerView.ViewHolder holder, int position, int animResId) {
        holder.itemView.startAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), animResId));
    }
}
