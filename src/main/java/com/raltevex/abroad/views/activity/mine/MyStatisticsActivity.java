/*
 * Fetches overall income and outlay totals in one POST request and shows them as a two-slice donut
 * chart plus two formatted text lines. setListener sends the request, which opens a loading
 * dialog. responseObjSuc, under CONTENT1_100, builds the chart, writes the totals with two
 * decimals, and shows either the content ScrollView or the empty-state view depending on whether
 * the totals add up to more than zero. The overloaded initData(float, float) turns the two totals
 * into pie entries, and setData styles and draws the chart.
 */
package com.raltevex.abroad.views.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.RecordInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyStatisticsActivity extends BaseFragmentActivity implements IHomeContentContract.View{

    @BindView(R.id.chart1)
    PieChart mPieChart;

    @BindView(R.id.tv_in_money)
    TextView tv_in_money;

    @BindView(R.id.tv_out_money)
    TextView tv_out_money;

    /**
     * Shown only when income plus outlay is above zero; hidden in favour of view_no_message
     * otherwise.
     */
    @BindView(R.id.ssv_content)
    ScrollView ssv_content;

    @BindView(R.id.view_no_message)
    LinearLayout view_no_message;

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void setListener() {
        // The request is sent as soon as the listeners are set up; this screen has no refresh or
        // paging.
        startHtppDtata();
    }

    /**
     * Overload of the lifecycle initData that builds exactly two entries, income first and outlay
     * second, matching the color order in setData. Example: totals of 300 and 100 give slices of
     * 75% and 25%.
     */
    private void initData(float InStatics,float OutStatic) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        PieEntry pieEntry = new PieEntry(InStatics, "总收入");
        entries.add(pieEntry);
        pieEntry = new PieEntry(OutStatic, "总支出");
        entries.add(pieEntry);
        setData(entries);
    }


    private void setData(ArrayList<PieEntry> entries) {
        //图表数据
        PieDataSet dataSet = new PieDataSet(entries, "");
        //饼图之间的距离
        dataSet.setSliceSpace(0f);
        //选中饼图的距离
        dataSet.setSelectionShift(5f);

        // Colors are applied to the entries in order, so the first paints the income slice and the
        // second the outlay slice.
        ArrayList<Integer> colors = new ArrayList<>();
        //第一区域
        colors.add(getResources().getColor(R.color.home_color_3BB471));
        //第二区域
        colors.add(getResources().getColor(R.color.home_color_CCE9D5));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // 格式化百分比
        data.setValueFormatter(new PercentFormatter());

        // Value labels are suppressed three ways: zero text size, color 0 (fully transparent ARGB)
        // and setDrawValues(false).
        data.setValueTextSize(0f);
        data.setValueTextColor(0);
        data.setDrawValues(false);

        // The data is set before the highlight, animation and invalidate calls below so that they
        // act on the new entries.
        mPieChart.setData(data);

        // 撤消所有的亮点
        mPieChart.highlightValues(null);

        //动画
        mPieChart.animateY(1400, Easing.EaseInOutQuad);

        //空心饼图
        mPieChart.setDrawHoleEnabled(true);

        //不绘制扇区文字
        mPieChart.setDrawSliceText(false);

        //是否显示实体
        mPieChart.setDrawEntryLabels(false);

        //去掉文字描述
        mPieChart.getDescription().setEnabled(false);

        //去掉图标图例
        Legend legend = mPieChart.getLegend();
        // Legend and description are both turned off, and the description is also replaced with an
        // empty one, so the chart draws no text of its own.
        legend.setEnabled(false);
        //去默认描述文字
        Description description = new Description();
        description.setText("");
        mPieChart.setDescription(description);

        // A zero radius removes the translucent ring drawn around the hole.
        mPieChart.setTransparentCircleRadius(0f);
        // 绘制
        mPieChart.invalidate();
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (code == PresenterUtil.CONTENT1_100) {
            RecordInfoPo recordInfoPo = (RecordInfoPo) baseBean;
            // The double totals are narrowed to float for the chart entries; the text lines below
            // format the original doubles.
            initData((float) recordInfoPo.getInStatics(),(float)recordInfoPo.getOutStatic());
            // The "0.00" pattern always prints two decimals with at least one integer digit, e.g.
            // 1234.5 becomes "1234.50" and 0.456 becomes "0.46".
            DecimalFormat df = new DecimalFormat("0.00");
            tv_in_money.setText("总收入: "+df.format(recordInfoPo.getInStatics()));
            tv_out_money.setText("总支出: "+df.format(recordInfoPo.getOutStatic()));
            // The sum chooses the view: income 0 and outlay 0 show the empty view, while income 50
            // and outlay 0 show the chart.
            if(recordInfoPo.getInStatics()+recordInfoPo.getOutStatic()>0.0){
                ssv_content.setVisibility(View.VISIBLE);
                view_no_message.setVisibility(View.GONE);
            }else{
                ssv_content.setVisibility(View.GONE);
                view_no_message.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();
        // refreshLayout is inherited, since this screen declares no refresh layout of its own; it
        // is null-checked before use.
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startData() {

    }


    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        // The dialog opened here is closed by showProcess or showErrorInfo.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        // The params map is empty, so the POST carries no fields, and the reply is parsed as one
        // RecordInfoPo holding both totals.
        mPresenter.queryPostHttpData(params, new TypeReference<RecordInfoPo>() {}.getType(), "https://api.shopapp.example/app/center/statics", PresenterUtil.CONTENT1_100);
    }

    @Override
    protected String getActivityTitle() {
        return "统计";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_statistics;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }
}
