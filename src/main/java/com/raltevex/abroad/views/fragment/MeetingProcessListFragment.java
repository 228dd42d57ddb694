/*
 * Draws a numbered list of process steps from a ProjectInfoPo passed in the arguments under
 * REQUEST_INTENT_DATA. initData inflates one view_meeting_process row per ExhibitionPro, fills in
 * its number, title and description, shows the connector line on every row except the last, and
 * appends it to lly_content. No network request is made, and the presenter callbacks only dismiss
 * the loading dialog.
 */
package com.raltevex.abroad.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.model.entity.project.ProjectInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.List;

/**
 *会议组织流程
 */
public class MeetingProcessListFragment extends BaseFragment implements IHomeContentContract.View {

    /**
     * Key for the serializable ProjectInfoPo. newInstance sets no arguments, so rows appear only
     * when a caller supplies them under this key.
     */
    public static final String REQUEST_INTENT_DATA="REQUEST_INTENT_DATA";
    @BindView(R.id.lly_content)
    LinearLayout lly_content;

    private ProjectInfoPo mProjectInfoPo;

    public static MeetingProcessListFragment newInstance() {
        MeetingProcessListFragment fragment = new MeetingProcessListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meeting_process_list, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        if(getArguments()!=null){
            // When arguments exist, they must hold a ProjectInfoPo under REQUEST_INTENT_DATA with
            // a non-null step list, because both are used without checks.
            mProjectInfoPo= (ProjectInfoPo) getArguments().getSerializable(REQUEST_INTENT_DATA);
            List<ExhibitionPro> processStr = mProjectInfoPo.getProcessStr();
            for(int i=0;i<processStr.size();i++){
                ExhibitionPro pro=processStr.get(i);
                // The row is inflated without a parent, so its root layout attributes are not
                // applied, and addView gives it the container's default layout params.
                View inflate = getLayoutInflater().inflate(R.layout.view_meeting_process, null);
                View viewLine = inflate.findViewById(R.id.view_line);
                TextView tvNumber =inflate.findViewById(R.id.tv_number);
                TextView tv_title=inflate.findViewById(R.id.tv_title);
                TextView tv_content=inflate.findViewById(R.id.tv_content);

                // Example: with 3 steps, rows 1 and 2 keep the connector line and row 3 hides it,
                // so the line only joins consecutive steps.
                viewLine.setVisibility(View.VISIBLE);
                tv_title.setText(pro.getTitle());
                tv_content.setText(pro.getDescrible());
                if(i==(processStr.size()-1)){
                    viewLine.setVisibility(View.GONE);
                }
                // Numbers are shown one-based: index 0 displays "1".
                tvNumber.setText((i+1)+"");
                lly_content.addView(inflate);
            }
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void startData() {

    }

    public void setData(){
    }


    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected String getActivityTitle() {
        return "订单";
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if(code == PresenterUtil.GET_HOMELIST_CODE){
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();

    }
}
