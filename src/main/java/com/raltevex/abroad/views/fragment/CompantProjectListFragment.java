/*
 * Shows the projects of one company, passed in through the fragment arguments, as a three-column
 * grid and opens a project's detail screen when an item is tapped. initData does all the work: it
 * reads the arguments, fills mList and builds the RecyclerView and adapter from it. No data is
 * requested over the network here, so the list content comes only from the CompanyInfoPo argument.
 * The presenter callbacks only close the loading dialog.
 */
package com.raltevex.abroad.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.project.CompanyInfoPo;
import com.raltevex.abroad.model.entity.project.ProjectInfoPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.CommpantProjectrListAdapter;
import com.raltevex.abroad.views.activity.home.project.ProjectDetailActivity;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.raltevex.abroad.views.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CompantProjectListFragment extends BaseFragment implements IHomeContentContract.View {

    /**
     * Argument key under which the caller stores the Serializable CompanyInfoPo whose projects are
     * listed.
     */
    public static final String REQUEST_CODE_DATA = "REQUEST_CODE_DATA";

    public static CompantProjectListFragment newInstance() {
        return new CompantProjectListFragment();
    }

    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;

    private CommpantProjectrListAdapter mAdapter;
    /**
     * Backing list handed to the adapter. The click handler reads from it by adapter position, so
     * its order must match what the adapter shows.
     */
    private ArrayList<ProjectInfoPo> mList;
    private int pageIndex = 1;
    private int mTypeId;
    private CompanyInfoPo mCompanyPro;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compantproject_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getContentPresenterImp() {
        // The created presenter is not kept here; mPresenter is only assigned when setPresenter is
        // called.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        mList = new ArrayList<>();
        if (getArguments() != null){
            // orderType defaults to 0 when the caller did not put it in the arguments.
            mTypeId = getArguments().getInt("orderType",0);
            mCompanyPro = (CompanyInfoPo) getArguments().getSerializable(REQUEST_CODE_DATA);
            if (mCompanyPro != null){
                // getProjects must return a non-null list, because ArrayList.addAll throws
                // NullPointerException on null. When the argument object itself is absent, the
                // grid simply starts empty.
                mList.addAll(mCompanyPro.getProjects());
            }
        }
        // Three items per row; the grid has no paging and shows every project at once.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        //优化RecyclerView
        manager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new CommpantProjectrListAdapter(mList);
        // Adds a spacing of 30 between grid cells through SpaceItemDecoration.
        recyclerview.addItemDecoration(new SpaceItemDecoration(30));
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectInfoPo po = mList.get(position);
                Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                // The detail screen receives the tapped project's id under the REQUEST_CODE_ID
                // extra key.
                intent.putExtra("REQUEST_CODE_ID",po.getId());
                startActivity(intent);
            }
        });


        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void startData() {
    }

    @Override
    public void startHtppDtata() {
    }

    public void setData() {
        // Only rewinds the page counter to the first page.
        pageIndex = 1;
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;

    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int requestCode) {
        if (PresenterUtil.GET_HOMELIST_CODE == requestCode) {

        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {

    }

    @Override
    public void showErrorInfo(int requestcode, String content) {
        // An error only closes the loading dialog; the grid keeps the contents it got from the
        // arguments.
        DialogUtil.DismissDialogLiading();

    }

    @Override
    public void showProcess(boolean isStart) {
        DialogUtil.DismissDialogLiading();
    }


    @Override
    protected String getActivityTitle() {
        return "订单";
    }

}
