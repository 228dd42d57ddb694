/*
 * Lets the user pick a province, city and district from a three-level picker and enter a detail
 * address, then returns a result to the caller. initData parses a bundled areas.json on a
 * background thread into three parallel lists and sets isJsonLoaded when done. showPickerView
 * refuses to open before that flag is set. The picker's callback stores the chosen names and ids,
 * and the submit button checks that a detail address and a district were given. It then finishes
 * with result code 900.
 */
package com.raltevex.abroad.views.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.HomePro;
import com.raltevex.abroad.model.entity.JsonBean;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.GetJsonDataUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.utils.UserDataUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * @function: 地址管理
 */
public class AddressManagerActivity extends BaseFragmentActivity implements IHomeContentContract.View {


    @BindView(R.id.et_xx_addrrss)
    EditText et_xx_addrrss;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.login_user_btn)
    TextView login_user_btn;

    /**
     * Provinces parsed from areas.json; the field is reassigned on the background thread, so
     * readers rely on isJsonLoaded having been set afterward.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Indexed like options1Items: entry i is the city list of province i.
     */
    private final ArrayList<ArrayList<JsonBean>> options2Items = new ArrayList<>();
    /**
     * Entry [i][j] is the district list of city j in province i, so the picker's three indices
     * address all three lists consistently.
     */
    private final ArrayList<ArrayList<ArrayList<JsonBean>>> options3Items = new ArrayList<>();
    /**
     * Volatile so the UI thread sees the flag, and the lists written before it, once the parsing
     * thread sets it.
     */
    private volatile boolean isJsonLoaded = false;


    private String provienceTxt;
    private String cityTxt;
    private String areaTxt;
    /**
     * Set only by the picker callback; district_id being empty is what the submit check treats as
     * "no address chosen".
     */
    private String province_id;
    private String city_id;
    private String district_id;


    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = AddressManagerActivity.this;
        tv_pagetitle.setVisibility(View.VISIBLE);

        //在子线程中解析省市区数据
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        });
        thread.start();

        // The returned user is discarded here.
        UserDataUtil.getUser(mContext);


    }

    @Override
    protected void setListener() {
        login_user_btn.setOnClickListener(this);
        tv_address.setOnClickListener(this);
    }

    //  省市区
    private void initJsonData() {//解析数据
        GetJsonDataUtil jsonDataUtil = new GetJsonDataUtil();
        String JsonData = jsonDataUtil.getJson(AddressManagerActivity.this, "areas.json");//获取json数据
        options1Items = parseData(JsonData);//用Gson 转成实体
        for (int a = 0; a < options1Items.size(); a++) {//遍历省份
            ArrayList<JsonBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<JsonBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            // For each city, one district list is added to Province_AreaList, keeping city and
            // district indices aligned.
            for (int b = 0; b < options1Items.get(a).getChildren().size(); b++) { //遍历该省份的所有城市
                CityList.add(options1Items.get(a).getChildren().get(b));
                ArrayList<JsonBean> City_AreaList = new ArrayList<>();//添加该城市所有地区数据
                // A city with a null or empty district list gets a single empty JsonBean, so the
                // third column always has an item. For example, a province whose second city has
                // no districts yields [[d1, d2], [empty]], and selecting index 0 in that column
                // stays valid.
                if (options1Items.get(a).getChildren().get(b).getChildren() == null
                        || options1Items.get(a).getChildren().get(b).getChildren().size() == 0) {
                    City_AreaList.add(new JsonBean());
                } else {
                    City_AreaList.addAll(options1Items.get(a).getChildren().get(b).getChildren());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Set last, after all three lists are complete, so the picker never sees a partly built
        // structure.
        isJsonLoaded = true;
    }

    /**
     * 解析数据 并 把数据添加到 各类中
     */
    public ArrayList<JsonBean> parseData(String result) {
        // Any parse failure is caught and printed, so malformed JSON yields the entries parsed so
        // far, possibly none, and never throws.
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each array element is re-serialized and mapped by Gson onto JsonBean, including
                // its nested children.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void showPickerView() {// 弹出选择器
        // Taps before parsing finishes are silently ignored; the user must tap again later.
        if (!isJsonLoaded) {
            return;
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddressManagerActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provienceTxt = options1Items.get(options1).getName();
                cityTxt = options2Items.get(options1).get(options2).getName();
                // For a city padded with the empty placeholder, areaTxt and district_id come from
                // that empty JsonBean.
                areaTxt = options3Items.get(options1).get(options2).get(options3).getName();
                tv_address.setText(provienceTxt + " " + cityTxt + " " + areaTxt);

                province_id = options1Items.get(options1).getId();
                city_id = options2Items.get(options1).get(options2).getId();
                district_id = options3Items.get(options1).get(options2).get(options3).getId();

            }
        })

                .setTitleText("选择地址")
                .setContentTextSize(20)
                .setDividerColor(Color.parseColor("#E6E6E6"))
                .setSubmitText("确认")
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#1287FF"))
                .build();

        // The lists are handed over only after the background parse has finished.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    protected String getActivityTitle() {
        return "地址管理";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_address_manager;
    }


    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            //选择地址
            case R.id.tv_address:
                showPickerView();
                break;

            case R.id.login_user_btn:
                // The detail address is checked first, so with both fields missing the user sees
                // only the detail-address message.
                if (TextUtils.isEmpty(et_xx_addrrss.getText().toString())) {
                    ToastUtil.TextNewToast(mContext, "请填写详细地址");
                    return;
                }
                if (TextUtils.isEmpty(district_id)) {
                    ToastUtil.TextNewToast(mContext, "请选择地址");
                    return;
                }
                UserPro user = UserDataUtil.getUser(mContext);
                Intent intent = new Intent();
                intent.putExtra("address",user);
                // The caller must match result code 900 and read the "address" extra.
                setResult(900,intent);
                finish();
                break;

        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {
        if (requestCode == PresenterUtil.GET_HOMELIST_CODE) {
            HomePro projectPo = (HomePro) baseBean;


        } else if (PresenterUtil.CONTENT1_101 == requestCode) {
            ToastUtil.TextNewToast(mContext, "删除成功");
            startHtppDtata();
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBeans, int requestCode) {

    }

    @Override
    public void showErrorInfo(int errCode, String errorDeveloperMsg) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // GET request with status=draft; the parsed HomePro reply arrives in responseObjSuc under
        // GET_HOMELIST_CODE.
        HttpParams httpParams = new HttpParams();
        httpParams.put("status", "draft");
        UserDataUtil.getUser(mContext);
        mPresenter.queryGetHttpData(httpParams, new TypeReference<HomePro>() {
        }.getType(), "https://api.service.example/issue/", PresenterUtil.GET_HOMELIST_CODE);
    }

    @Override
    public void showProcess(boolean tag) {
        // Dismisses any loading dialog and ends the refresh layout's refresh and load-more states
        // when that layout exists.
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }
}
