/*
 * Shows the guests of an exhibition, handed over in the fragment arguments, as a four-column grid.
 * The views are bound in onCreateView and filled in initData, which copies the guest list into
 * mList, the list the adapter displays; initData therefore needs onCreateView to have run so that
 * recyclerview is set. No request is sent from this file: startData and startHtppDtata are empty,
 * and the presenter callbacks only dismiss the loading dialog.
 */
package com.raltevex.abroad.views.fragment;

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
import com.raltevex.abroad.model.entity.exhibition.ExhibitionPro;
import com.raltevex.abroad.model.entity.user.UserPro;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.views.activity.adapter.MeetingUserListAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragment;
import com.raltevex.abroad.views.iview.IHomeContentContract;

import java.util.ArrayList;
import java.util.List;

public class MeetingUserListFragment extends BaseFragment implements IHomeContentContract.View{

    private MeetingUserListAdapter mAdapter;

    /**
     * Key of the int read into mTypeId in initData; a missing key yields 0.
     */
    public static String REQUEST_INTENT_CODE_TYPE = "REQUEST_INTENT_CODE_TYPE";
    public static String REQUEST_INTENT_CODE_DATA = "REQUEST_INTENT_CODE_DATA";
    private int pageIndex = 1;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    private int mTypeId;
    /**
     * Same list instance the adapter displays, so anything added here shows once the adapter is
     * notified.
     */
    private ArrayList<UserPro> mList;
    private ExhibitionPro mExhibitionPro;

    public MeetingUserListFragment() {
    }


    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    public static MeetingUserListFragment newInstance() {

        return new MeetingUserListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching because the fragment's container adds the view; binding here
        // sets recyclerview before initData uses it.
        View view = inflater.inflate(R.layout.fragment_meeting_user_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected String getActivityTitle() {
        return "订单";
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext,this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        mContext = getActivity();
        mList = new ArrayList<>();
        if(getArguments()!=null){
            mTypeId = getArguments().getInt(REQUEST_INTENT_CODE_TYPE);
            // The exhibition is read under the key defined by MeetingWebListFragment, not under
            // this class's keys.
            mExhibitionPro = (ExhibitionPro) getArguments().getSerializable(MeetingWebListFragment.REQUEST_INTENT_CODE_MEETINGINFO);
            // A null Bundle, exhibition or guest list leaves mList empty and the grid blank.
            if(mExhibitionPro!=null && mExhibitionPro.getGuests()!=null){
                mList.addAll(mExhibitionPro.getGuests());
            }
        }

        // Four columns per row: ten guests fill rows of 4, 4 and 2.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),4);
        manager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        // With nested scrolling off, the grid does not pass scroll gestures up to an enclosing
        // scrolling parent.
        recyclerview.setNestedScrollingEnabled(false);

        mAdapter = new MeetingUserListAdapter(mList);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void startData() {

    }

    public void setData(){

        pageIndex = 1;
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        // Within this file, mPresenter is assigned only here.
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int requertCode) {

        if(PresenterUtil.GET_HOMELIST_CODE ==requertCode){
            new ObjectToInfoUtil<>();

        }

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requertCode) {

    }




    @Override
    public void showErrorInfo(int errorCode, String devMsg) {
        DialogUtil.DismissDialogLiading();
    }


    @Override
    public void showProcess(boolean show) {
        // The show flag is ignored; every call just dismisses the loading dialog.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startHtppDtata() {

    }



}
