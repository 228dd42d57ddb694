/*
 * Shows the user's two turnover totals and two tables of rebate tiers, and lets the user apply for
 * a tier's rebate. Each onResume posts the wallet request; its reply fills the totals and then
 * asks for the tier list, whose reply rebuilds both tables from scratch. Tapping a tier's apply
 * cell stores that tier's id in mId and opens a confirm dialog, and confirming posts the id. A
 * successful apply shows a toast and restarts the whole chain. Replies arrive in responseObjSuc
 * and are told apart by the request code passed with each queryPostHttpData call.
 */
package com.raltevex.abroad.views.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.RebateInfoPo;
import com.raltevex.abroad.model.entity.home.WalletInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DelDialog;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.activity.web.SysetmWebActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * 流水福利
 */
public class MoneyDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {


    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_jq_money)
    TextView tv_jq_money;
    @BindView(R.id.tv_jq_money1)
    TextView tv_jq_money1;
    @BindView(R.id.lly_tab)
    LinearLayout lly_tab;
    @BindView(R.id.lly_tab1)
    LinearLayout lly_tab1;

    public static final String REQUEST_CODE_ID = "REQUEST_CODE_ID";
    /**
     * Confirm dialog built once in setListener; every tier row's apply cell reuses it.
     */
    private DelDialog delDialog;
    /**
     * Id of the tier whose apply cell was tapped last; the row listeners write it and apply reads
     * it.
     */
    private String mId;
    /**
     * Latest wallet reply; it is replaced on each refresh.
     */
    private WalletInfoPo walletInfoPo;


    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;

        // The top-bar right text is shown as the link to the rebate rules page.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("福利规则");
    }

    @Override
    protected void setListener() {
        // Taps on tv_right go to this activity's listener and end up in onClick(int) below.
        tv_right.setOnClickListener(this);

        delDialog = new DelDialog(mContext);
        // Confirming the dialog sends the apply request for whatever tier id is in mId at that
        // moment.
        delDialog.setItemClick(new DelDialog.ItemClick() {
            @Override
            public void sureBtn() {
                apply();
            }
        });
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_money_detail;
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_right:
                // Opens the rules page in the in-app web screen, passing its title and address as
                // extras.
                Intent intent = new Intent(mContext, SysetmWebActivity.class);
                intent.putExtra("title", "福利规则");
                intent.putExtra("url", "https://app.example/agreement?type=3");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected String getActivityTitle() {
        return "流水福利";
    }


    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.CONTENT1_101 == code) {

        }
    }


    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // On a successful apply the wallet request runs again, which in turn reloads the tiers so
        // their apply state is current.
        if (PresenterUtil.CONTENT1_104 == code) {
            ToastUtil.TextNewToast(mContext, "申请成功");
            startHtppDtata();
        } else if (PresenterUtil.HOME_INDEX == code) {

            // The cast holds because getData sends this code with a RebateInfoPo type reference.
            RebateInfoPo rebateInfoPo = (RebateInfoPo) baseBean;
            List<RebateInfoPo> saolei = rebateInfoPo.getSaolei();
            List<RebateInfoPo> jingqiang = rebateInfoPo.getJingqiang();

            // Both tables are emptied first; without this, each refresh from onResume or after an
            // apply would add a second copy of every row.
            lly_tab.removeAllViews();
            lly_tab1.removeAllViews();

            // Each tier in the first list becomes one inflated row in lly_tab.
            for (int i = 0; i < saolei.size(); i++) {
                final RebateInfoPo rebateInfoPo1 = saolei.get(i);
                View view = getLayoutInflater().inflate(R.layout.view_tab_line, null);
                TextView tv_title1 = view.findViewById(R.id.tv_title1);
                TextView tv_title2 = view.findViewById(R.id.tv_title2);
                TextView tv_title3 = view.findViewById(R.id.tv_title3);
                TextView tv_title4 = view.findViewById(R.id.tv_title4);

                // A tier with money 100 shows as "100以上"; the rate and apply amount are shown as
                // they come.
                tv_title1.setText(rebateInfoPo1.getMoney() + "以上");
                tv_title2.setText(rebateInfoPo1.getRebate_rate() + "");
                tv_title3.setText(rebateInfoPo1.getApply_money() + "");
                // The apply cell starts INVISIBLE, not GONE, so it still takes its space and the
                // row columns stay aligned.
                tv_title4.setVisibility(View.INVISIBLE);
                // Only a tier with is_apply above 0 gets a visible apply cell; with is_apply 0 the
                // cell stays hidden and the apply amount column is blanked.
                if (rebateInfoPo1.getIs_apply() > 0) {
                    tv_title4.setVisibility(View.VISIBLE);
                } else {
                    tv_title3.setText("");
                }

                tv_title4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener holds its own final copy of the tier, so the tapped row's
                        // id is what goes into the shared mId.
                        mId = rebateInfoPo1.getId();
                        delDialog.show();
                        delDialog.setTitle("确定要申请?");
                    }
                });
                lly_tab.addView(view);

            }

            // Same row building as above, for the second tier list into lly_tab1.
            for (int i = 0; i < jingqiang.size(); i++) {
                final RebateInfoPo rebateInfoPo1 = jingqiang.get(i);
                View view = getLayoutInflater().inflate(R.layout.view_tab_line, null);
                TextView tv_title1 = view.findViewById(R.id.tv_title1);
                TextView tv_title2 = view.findViewById(R.id.tv_title2);
                TextView tv_title3 = view.findViewById(R.id.tv_title3);
                TextView tv_title4 = view.findViewById(R.id.tv_title4);
                tv_title1.setText(rebateInfoPo1.getMoney() + "以上");
                tv_title2.setText(rebateInfoPo1.getRebate_rate() + "");
                tv_title3.setText(rebateInfoPo1.getApply_money() + "");
                tv_title4.setVisibility(View.INVISIBLE);

                if (rebateInfoPo1.getIs_apply() > 0) {
                    tv_title4.setVisibility(View.VISIBLE);
                } else {
                    tv_title3.setText("");
                }

                tv_title4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mId = rebateInfoPo1.getId();
                        delDialog.show();
                        delDialog.setTitle("确定要申请?");
                    }
                });
                lly_tab1.addView(view);
            }
        } else if (PresenterUtil.GET_HOMELIST_CODE == code) {
            // The cast holds because startHtppDtata sends this code with a WalletInfoPo type
            // reference.
            walletInfoPo = (WalletInfoPo) baseBean;
            tv_jq_money.setText(walletInfoPo.getSaolei_water());
            tv_jq_money1.setText(walletInfoPo.getJinqian_water());
            // Tiers are requested only after the wallet reply arrives, so the two requests always
            // run one after the other.
            getData();
        }
    }


    /**
     * Formats a value with exactly two decimals: 2.5 gives "2.50" and 3.456 gives "3.46".
     */
    public static String formatDouble4(double d) {
        DecimalFormat df =new DecimalFormat("0.00");
        return df .format(d);
    }

    @Override
    public void showErrorInfo(int errorCode, String msg) {

        // Errors only close the loading dialog, which also ends the loading state started by
        // apply.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {

        // Closes the loading dialog for both values of the show flag.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // The wallet request sends no parameters.
        HashMap<String, String> params = new HashMap<>();
        mPresenter.queryPostHttpData(params, new TypeReference<WalletInfoPo>() {
                }.getType(), "https://app.example/user/get-wallet-info",
                PresenterUtil.GET_HOMELIST_CODE);
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        mPresenter.queryPostHttpData(params, new TypeReference<RebateInfoPo>() {
                }.getType(), "https://app.example/game/get-rebate",
                PresenterUtil.HOME_INDEX);
    }

    private void apply() {
        // Shows a loading dialog while the apply request runs; the progress or error callback
        // closes it.
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        // Sends the id of the last tapped tier; if no row was tapped, mId is still null.
        params.put("id", mId);
        mPresenter.queryPostHttpData(params, new TypeReference<RebateInfoPo>() {
                }.getType(), "https://app.example/game/apply-rebate",
                PresenterUtil.CONTENT1_104);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the totals and tiers each time the screen comes to the front, for example after
        // returning from the rules page.
        startHtppDtata();
    }
}
