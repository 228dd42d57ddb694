/*
 * Shows a help page from activity_help_center whose only control is a back image that closes the
 * screen. It makes no requests, so getContentPresenterImp does nothing and no EventBus
 * registration is asked for.
 */
package com.raltevex.abroad.views.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.raltevex.abroad.R;
import com.raltevex.abroad.views.base.BaseFragmentActivity;

public class HelpCenterActivity extends BaseFragmentActivity {
    @BindView(R.id.iv_help_back)
    ImageView iv_help_back;
    Context mContext;
    @Override
    protected String getActivityTitle() {
        // No title string is supplied for this screen.
        return null;
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_help_center;
    }

    @Override
    protected void getContentPresenterImp() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void setListener() {
        iv_help_back.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        // Only the back image is wired in setListener, so this is the only id handled here.
        switch (id){
            case R.id.iv_help_back:
                finish();
                break;
        }
    }
}
