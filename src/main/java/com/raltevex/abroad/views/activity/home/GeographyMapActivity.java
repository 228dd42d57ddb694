/*
 * Shows an address detail screen whose title and coordinates come from the launching Intent, with
 * the title bar's right text turned on as a navigation action. After reading the extras it asks
 * for coarse location, fine location and phone-state permissions, and calls getLocation from the
 * grant callback. Clicks on the two action views go to the activity itself as listener.
 */
package com.raltevex.abroad.views.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.MeterPo;
import com.raltevex.abroad.views.activity.MainBaseActivity;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

public class GeographyMapActivity extends MainBaseActivity {

    /**
     * Intent keys: callers put the address text under REQUEST_CODE_TITLE and the coordinates as
     * doubles under LONGITUDE and LATITUDE.
     */
    public static final String REQUEST_CODE_TITLE = "REQUEST_CODE_TITLE";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    @BindView(R.id.tv_title_address)
    TextView tv_title_address;
    @BindView(R.id.iv_dh)
    ImageView iv_dh;
    @BindView(R.id.tv_right)
    TextView tv_right;
    private String mTitle;
    private Context mContext;

    /**
     * Coordinates from the Intent; each is 0.0 when its extra is missing, so an absent position
     * reads as 0,0.
     */
    private double last_longitude, last_latitude;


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
        mTitle = getIntent().getStringExtra(REQUEST_CODE_TITLE);
        // The right-hand view is made visible and labelled as the navigation action.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("导航");
        Intent intent = getIntent();
        last_longitude = intent.getDoubleExtra(LONGITUDE, 0d);
        last_latitude = intent.getDoubleExtra(LATITUDE, 0d);
        // The coordinates are copied into a MeterPo object built here.
        MeterPo mMeterPo = new MeterPo();
        mMeterPo.setLongitude(last_longitude);
        mMeterPo.setLatitude(last_latitude);
        tv_title_address.setText(mTitle);
        // Acp asks for the three permissions in one request; onGranted leads to getLocation, while
        // a denial only delivers the list of refused permissions, which is ignored.
        Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE).build(), new AcpListener() {
            @Override
            public void onGranted() {
                getLocation();
            }

            @Override
            public void onDenied(List<String> permissions) {

            }
        });
    }


    private void getLocation() {

    }

    @Override
    protected void setListener() {
        // Both views use the activity as click listener, so their taps arrive through the
        // activity's own click handling.
        iv_dh.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected String getActivityTitle() {
        return "地址详情";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_geograph;
    }

    @Override
    protected void onClick(int id) {

    }
}
