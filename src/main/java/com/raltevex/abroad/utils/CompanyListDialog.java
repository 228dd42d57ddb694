/*
 * Shows a centred, full-width dialog with a title, a list of companies and a confirm button. The
 * button calls the ItemClick callback and then closes the dialog. setTopTile and setDataList store
 * their values in fields and update the views only if onCreate has already built them; onCreate
 * applies whatever was stored, so calls in either order give the same screen.
 */
package com.raltevex.abroad.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.project.CompanyInfoPo;
import com.raltevex.abroad.views.activity.adapter.CommpantFzDialogListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists companies (a company's branches) under a title. Title and list may be set after show().
 */
public class CompanyListDialog extends Dialog implements View.OnClickListener {

    /**
     * final, because the adapter made in onCreate keeps this exact list, and setDataList must
     * refill it in place rather than replace it.
     */
    private final List<CompanyInfoPo> mList = new ArrayList<>();
    private CommpantFzDialogListAdapter mAdapter;
    private TextView tv_top_title;
    private String mTitle;
    private ItemClick itemClick;

    public CompanyListDialog(Context context) {
        super(context, R.style.color_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.view_company_list_dialog, null);
        setContentView(view);
        Window window = getWindow();
        // Clears the decor padding so the MATCH_PARENT width set below reaches the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The transparent window background lets only the layout's own background show.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);
        tv_top_title = view.findViewById(R.id.tv_top_title);
        if (mTitle != null) {
            tv_top_title.setText(mTitle);
        }
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CommpantFzDialogListAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        view.findViewById(R.id.sure_btn).setOnClickListener(this);
        setCanceledOnTouchOutside(true);
    }

    public void setTopTile(String title) {
        mTitle = title;
        if (tv_top_title != null) {
            tv_top_title.setText(title);
        }
    }

    public void setDataList(List<CompanyInfoPo> list) {
        // A null list leaves the dialog empty instead of failing.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // Before onCreate there is no adapter yet; the refilled list is picked up when the adapter
        // is built.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClick != null) {
            itemClick.sureBtn();
        }
        // Dismisses whether or not a callback is set, and always after it has run.
        dismiss();
    }

    public interface ItemClick {
        void sureBtn();
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
