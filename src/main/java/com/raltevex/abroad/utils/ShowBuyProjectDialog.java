/*
 * Bottom-anchored purchase dialog where the user picks a role from a list, a counter and a room
 * from two label groups, a number of room days and a number of people, and optionally types a
 * remark. All of these choices accumulate in one shared MeetingSettingParameter. Most changes pass
 * that parameter to the ItemClick callback through getData; the confirm button passes it through
 * sureBtn. onCreate inflates the layout and wires the role list. setData only has views to fill
 * after onCreate has run, and it fills them and attaches the label and counter listeners. Showing
 * plays a slide-in animation on the content view, and dismiss() only closes the window after the
 * slide-out animation ends.
 */
package com.raltevex.abroad.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.MeetingSettingParameter;
import com.raltevex.abroad.model.entity.MeetingSettingPo;
import com.raltevex.abroad.views.activity.adapter.SelectRoleListAdapter;
import com.raltevex.abroad.views.widget.dialog.AnimationLoader;
import com.github.nukc.amountview.AmountView;

import java.util.ArrayList;
import java.util.List;

public class ShowBuyProjectDialog extends Dialog implements View.OnClickListener {

    ImageView iv_image;
    LinearLayout lly_room_number;
    LinearLayout lly_room_price;
    TextView tv_price;
    AmountView amountView;
    TextView tv_rolename;
    TextView tv_countername;
    TextView tv_roomrname;
    AmountView amountView_member;
    LabelsView labels1;
    LabelsView labels2;
    TextView cancel_btn;
    TextView sure_btn;
    RecyclerView recyclerview;
    TextView tv_count_price;
    /**
     * Window content frame, which the in and out animations run on; it stays null until onCreate
     * runs.
     */
    private View mDialogView;

    /**
     * When false, dismiss() closes immediately and no enter animation is played.
     */
    private boolean mIsShowAnim = true;
    private Animation animationIn;
    private Animation animationOut;

    private ItemClick itemClick;
    private SelectRoleListAdapter mAdapter;
    private ArrayList<MeetingSettingPo> mList;
    private MeetingSettingPo mMeetingSettingPo;
    NestedScrollView ssv_price;
    EditText et_beizhu;
    TextView tv_show_price;
    /**
     * The selection being built up; it is created here so listeners can write to it before setData
     * runs. A role click replaces it with a new instance.
     */
    private MeetingSettingParameter mMeetingSettingParameter = new MeetingSettingParameter();
    private DelDialog mDelDialog;
    private int  mNumber;

    public ShowBuyProjectDialog(Context context) {
        // The theme argument is passed along but not applied; the two-argument constructor always
        // uses R.style.color_dialog.
        this(context, 0);
    }

    public ShowBuyProjectDialog(Context context, int theme) {
        super(context, R.style.color_dialog);
        init();

    }

    private void callDismiss() {
        super.dismiss();
    }

    private void init() {
        animationIn = AnimationLoader.getInAnimation(getContext());
        animationOut = AnimationLoader.getOutAnimation(getContext());
        // These resource animations overwrite the loader results above, so the bottom in/out
        // animations are the ones actually used.
        animationIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bottom_in);
        animationOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_bottom_out);
        // fillAfter keeps the view at the end state of the out animation until the window is
        // really dismissed, so it does not jump back into place first.
        animationOut.setFillAfter(true);
        // The listener must be attached to the out animation, because it is the only path that
        // ends up closing the dialog.
        initAnimListener();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.view_buy_project, null);
        setContentView(view);
        Window win = this.getWindow();
        // Without a window, no views are looked up and all view fields stay null; setData then
        // returns at its own guard.
        if (win == null) {
            return;
        }
        // Zero decor padding, full width, bottom gravity and a transparent background together
        // make the dialog a full-width sheet at the bottom of the screen.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置window背景为透明
        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setAttributes(lp);

        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        cancel_btn = (TextView) view.findViewById(R.id.cancel_btn);
        sure_btn = (TextView) view.findViewById(R.id.sure_btn);
        labels1 = view.findViewById(R.id.labels1);
        labels2 = view.findViewById(R.id.labels2);
        amountView = view.findViewById(R.id.amountView);
        iv_image = view.findViewById(R.id.iv_image);
        lly_room_price = (LinearLayout) view.findViewById(R.id.lly_room_price);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        tv_rolename = (TextView) view.findViewById(R.id.tv_rolename);
        tv_countername = (TextView) view.findViewById(R.id.tv_countername);
        tv_roomrname = (TextView) view.findViewById(R.id.tv_roomrname);
        amountView_member = view.findViewById(R.id.amountView_member);
        lly_room_number = (LinearLayout) view.findViewById(R.id.lly_room_number);
        tv_count_price =  view.findViewById(R.id.tv_count_price);
        tv_show_price =  view.findViewById(R.id.tv_show_price);
        ssv_price =  view.findViewById(R.id.ssv_price);
        recyclerview = (RecyclerView) view.findViewById(R.id.recycle_view);
        et_beizhu = view.findViewById(R.id.et_beizhu);

        // sure_btn gets no listener here; setData attaches one only when payment is allowed.
        cancel_btn.setOnClickListener(this);
        tv_show_price.setOnClickListener(this);
        mList = new ArrayList<>();
        //设置LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        // Nested scrolling is turned off so the role list scrolls with the surrounding scroll view
        // rather than on its own.
        recyclerview.setNestedScrollingEnabled(false);
        //设置adapter
        mAdapter = new SelectRoleListAdapter(mList);
        recyclerview.setAdapter(mAdapter);
        // One helper dialog is created up front and reused to show each role's remark text.
        mDelDialog = new DelDialog(getContext());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in mList, which setData refills and then notifies the
                // adapter about.
                MeetingSettingPo data =  mList.get(position);
                switch (view.getId()){
                    case R.id.iv_msg:{
                        mDelDialog.show();
                        mDelDialog.goneBtn();
                        mDelDialog.setcancel_btn("关闭");
                        mDelDialog.setGravity(Gravity.CENTER_VERTICAL);
                        mDelDialog.setTitle(data.getRemark());
                        break;
                    }
                }
            }
        });
        // A default role reported by the adapter only sets the role id on the current parameter;
        // no callback is fired.
        mAdapter.setmBlankRecyclerViewListener(new SelectRoleListAdapter.BlankRecyclerViewListener() {
            @Override
            public void getDefData(MeetingSettingParameter meetingSettingParameter) {
                mMeetingSettingParameter.setRoleId(meetingSettingParameter.getRoleId());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MeetingSettingPo meetingSettingPo = mList.get(position);
                int allowChecked = meetingSettingPo.getAllowChecked();
                // Roles whose allowChecked is anything other than 1 only show a toast; the
                // selection and parameter stay unchanged.
                if(allowChecked!=1){
                    ToastUtil.TextNewToast(getContext(),"不可选择");
                    return;
                }
                if(itemClick!=null){
                    // The fresh parameter carries only the role id. Counter and room ids, counts
                    // and the prices copied by setData are dropped until they are set again.
                    mMeetingSettingParameter = new MeetingSettingParameter();
                    mMeetingSettingParameter.setRoleId(meetingSettingPo.getId());
                    // Single selection: every role is cleared, the tapped one is marked, and the
                    // whole list is redrawn.
                    for (MeetingSettingPo itemData:mList){
                        itemData.setChecked(0);
                    }
                    meetingSettingPo.setChecked(1);
                    mAdapter.notifyDataSetChanged();
                    itemClick.getData(mMeetingSettingParameter);
                }
            }
        });
    }

    public void setsure_btn(String text){
        // View fields are null before onCreate, so text set before the dialog is first shown is
        // ignored.
        if(sure_btn!=null){
            sure_btn.setText(text);
        }
    }

    public void setcancel_btn(String text){
        if(cancel_btn!=null){
            cancel_btn.setText(text);
        }
    }


    public void setData(final MeetingSettingPo meetingSettingPo){
        // A null lly_room_price means onCreate has not run yet, so the call does nothing rather
        // than touching views that do not exist.
        if(meetingSettingPo==null||lly_room_price==null){
            return;
        }
        mMeetingSettingPo = meetingSettingPo;
        tv_rolename.setText(meetingSettingPo.getRoleName());
        tv_countername.setText(meetingSettingPo.getCounterName());
        tv_roomrname.setText(meetingSettingPo.getRoomName());
        // Only canPay == 2 enables confirming. Any other value removes the listener, so taps do
        // nothing, and greys the text.
        if(meetingSettingPo.getCanPay()==2){
            sure_btn.setOnClickListener(this);
            sure_btn.setTextColor(Color.parseColor("#3ac17b"));
        }else{
            sure_btn.setOnClickListener(null);
            sure_btn.setTextColor(Color.parseColor("#8c8c8c"));
        }
        // Prices and summary lines are copied into the parameter so that every callback carries
        // them along with the current selection.
        mMeetingSettingParameter.setAllPrice(meetingSettingPo.getAllPrice());
        mMeetingSettingParameter.setShowLines(meetingSettingPo.getShowLines());
        mMeetingSettingParameter.setUsAllPrice(meetingSettingPo.getUsAllPrice());
        mMeetingSettingParameter.setPayPrice(meetingSettingPo.getPayPrice());
        ImageUtil.loadPicture(getContext(), iv_image,meetingSettingPo.getImage(),10);
        tv_price.setText(mMeetingSettingPo.getAllPrice());
        tv_count_price.setText(mMeetingSettingPo.getAllPrice());
        List<MeetingSettingPo> role = mMeetingSettingPo.getRole();
        final List<MeetingSettingPo> counterList = mMeetingSettingPo.getCounter();
        final List<MeetingSettingPo> roomList = mMeetingSettingPo.getRoom();
        List<String> showLines = mMeetingSettingPo.getShowLines();
        amountView.setGoods_storage(mMeetingSettingPo.getMaxCount());
        amountView.setMiNi(mMeetingSettingPo.getLimitCount());
        // The room-day counter runs from getLimitCount up to getMaxCount. Its start value is also
        // stored as a string, so a count of 3 is kept as "3".
        amountView.setNumber(mMeetingSettingPo.getRoomDayCount());
        mMeetingSettingParameter.setRoomDayCount(mMeetingSettingPo.getRoomDayCount()+"");
        amountView.setListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // Amount changes are recorded only when a callback is set; without one the
                // parameter keeps the old day count.
                if(itemClick!=null){
                    mMeetingSettingParameter.setRoomDayCount(amount + "");
                    itemClick.getData(mMeetingSettingParameter);
                }
            }
        });

        // Clearing first keeps repeated setData calls from stacking rows. Each showLines string
        // gets one inflated row with 20px of top padding.
        lly_room_price.removeAllViews();
        for (String price:showLines){
            LinearLayout view_role_text = (LinearLayout) View.inflate(getContext(), R.layout.view_role_text, null);
            TextView tv_room_tag = (TextView) view_role_text.findViewById(R.id.tv_room_tag);
            tv_room_tag.setPadding(0,20,0,0);
            tv_room_tag.setText(price);
            lly_room_price.addView(view_role_text);
        }


        mList.clear();
        mList.addAll(role);
        mAdapter.notifyDataSetChanged();
        // The text provider also styles each label, so disallowed counters look disabled from the
        // start.
        labels1.setLabels(counterList, new LabelsView.LabelTextProvider<MeetingSettingPo>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, MeetingSettingPo data) {
                setSelectTextColor(label,data);
                return data.getName();
            }
        });
        // Preselects each counter that is both allowed and checked, and writes its id as counterId
        // (type 2).
        setSelectTextView(labels1,counterList,2);
        labels1.setOnSelectChangeIntercept(new LabelsView.OnSelectChangeIntercept() {
            @Override
            public boolean onIntercept(TextView label, Object data, boolean oldSelect, boolean newSelect, int position) {
                MeetingSettingPo meetingSettingPo = counterList.get(position);
                int allowChecked = meetingSettingPo.getAllowChecked();
                if(allowChecked == 1){
                    return false;
                }
                ToastUtil.TextNewToast(getContext(),"不可选择");
                return true;
            }
        });

        labels1.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                MeetingSettingPo meetingSettingPo = counterList.get(position);
                // Picking a counter invalidates the dependent choices: the room id is cleared and
                // both counts are set to -1. This happens even when the counter is disallowed or
                // no callback is set.
                mMeetingSettingParameter.setRoomId(null);
                mMeetingSettingParameter.setRoomDayCount("-1");
                mMeetingSettingParameter.setPersonCount(-1);
                int allowChecked = meetingSettingPo.getAllowChecked();
                if(allowChecked == 1){
                    if(itemClick!=null){
                        mMeetingSettingParameter.setCounterId(meetingSettingPo.getId());
                        itemClick.getData(mMeetingSettingParameter);
                    }
                }
            }
        });

        labels2.setLabels(roomList, new LabelsView.LabelTextProvider<MeetingSettingPo>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, MeetingSettingPo data) {
                setSelectTextColor(label,data);
                return data.getName();
            }
        });
        // Same preselection as for counters, but type 3 writes the room id.
        setSelectTextView(labels2,roomList,3);
        labels2.setOnSelectChangeIntercept(new LabelsView.OnSelectChangeIntercept() {
            @Override
            public boolean onIntercept(TextView label, Object data, boolean oldSelect, boolean newSelect, int position) {
                MeetingSettingPo meetingSettingPo = roomList.get(position);
                int allowChecked = meetingSettingPo.getAllowChecked();
                if(allowChecked == 1){
                    return false;
                }
                ToastUtil.TextNewToast(getContext(),"不可选择");

                return true;
            }
        });

        labels2.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                MeetingSettingPo meetingSettingPo = roomList.get(position);
                mMeetingSettingParameter.setRoomDayCount("-1");
                mMeetingSettingParameter.setPersonCount(-1);
                // A room that holds no people (at most 0) zeroes both counters and disables them
                // after a toast. Any other room re-enables them.
                if(meetingSettingPo.getRoomAllowPersonCount()<=0){
                    ToastUtil.TextNewToast(getContext(),"如需住宿，请先选择房间类型");
                    amountView_member.setNumber(0);
                    amountView.setNumber(0);
                    amountView.setiSSelect(false);
                    amountView_member.setiSSelect(false);
                }else{
                    amountView.setiSSelect(true);
                    amountView_member.setiSSelect(true);
                }
                int allowChecked = meetingSettingPo.getAllowChecked();
                // The room id and callback follow only for allowed rooms; the counter reset above
                // has already happened either way.
                if(allowChecked == 1){
                    if(itemClick!=null){
                        mMeetingSettingParameter.setRoomId(meetingSettingPo.getId());
                        itemClick.getData(mMeetingSettingParameter);
                    }
                }
            }
        });

        //人数
        amountView_member.setGoods_storage(50);
        // Person count is limited to 1 through 50 and starts from the data's personCount, which is
        // also stored in the parameter.
        amountView_member.setMiNi(1);
        amountView_member.setNumber(mMeetingSettingPo.getPersonCount());
        mMeetingSettingParameter.setPersonCount(mMeetingSettingPo.getPersonCount());
        amountView_member.setListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // As with room days, a person count change is only recorded while a callback is
                // set.
                if(itemClick!=null){
                    mMeetingSettingParameter.setPersonCount(amount);
                    itemClick.getData(mMeetingSettingParameter);
                }
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The enter animation is replayed every time the dialog starts, not only the first time.
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
        // Overridden so that closing waits for the out animation; the window is really dismissed
        // in the animation listener.
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean animation) {
        if (animation)
            mDialogView.startAnimation(animationIn);
    }

    private void dismissWithAnimation(boolean animation) {
        // Falls back to an immediate close when animation is off or the content view was never
        // set.
        if (animation && mDialogView != null) {
            mDialogView.startAnimation(animationOut);
        } else {
            super.dismiss();
        }
    }

    private void initAnimListener() {
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting moves the close out of the animation callback and into the view's next
                // message-loop turn.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        // callDismiss goes straight to Dialog.dismiss. Calling the overridden
                        // dismiss() here would start the out animation again and never close.
                        callDismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                // Cancel notifies the callback through getActivity before the animated dismiss.
                if(itemClick!=null){
                    itemClick.getActivity();
                }
                dismiss();
                break;
            case R.id.sure_btn:
                // Confirm copies the remark text into the parameter and hands it over; the dialog
                // stays open.
                if(itemClick!=null){
                    String beizhu = et_beizhu.getText().toString();
                    mMeetingSettingParameter.setRemarks(beizhu);
                    itemClick.sureBtn(mMeetingSettingParameter);
                }
                break;
            case R.id.tv_show_price:
                // Posting runs the scroll after the current click has been handled, then jumps the
                // price scroll view to its bottom.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(ssv_price!=null){
                            ssv_price.fullScroll(View.FOCUS_DOWN);
                            ToastUtil.TextNewToast(getContext(),"已滚动到底部，请查看费用明细");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Returns this so the setters can be chained when building the dialog.
     */
    public ShowBuyProjectDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    public ShowBuyProjectDialog setAnimationIn(AnimationSet animIn) {
        animationIn = animIn;
        return this;
    }

    public ShowBuyProjectDialog setAnimationOut(AnimationSet animOut) {
        animationOut = animOut;
        // The listener is re-attached because a new out animation would otherwise never trigger
        // the real dismiss.
        initAnimListener();
        return this;
    }

    private void setSelectTextView(LabelsView labels1, List<MeetingSettingPo> counterList, int type) {
        // If several items are both allowed and checked, each gets selected, and the parameter
        // ends up with the id of the last one.
        for (int i = 0 ; i<counterList.size();i++){
            MeetingSettingPo itemDate = counterList.get(i);
            if(mMeetingSettingParameter !=null && itemDate.getAllowChecked() == 1 && itemDate.getChecked()==1){
                labels1.setSelects(i);
                setParameter(itemDate,type);
            }
        }
    }

    private void setSelectTextColor(TextView label,MeetingSettingPo meetingSettingPo ) {
        // Allowed labels use the selector background. Others get a stroke background and grey
        // text, so they look unselectable.
        if(meetingSettingPo.getAllowChecked() == 1){
            label.setBackgroundResource(R.drawable.labels_bg_selector);
        }else{
            label.setBackgroundResource(R.drawable.labels_bg_stroke);
            label.setTextColor(Color.parseColor("#c0c0c0"));
        }
    }

    /*** 设置参数*/
    private void setParameter(MeetingSettingPo meetingSettingPo, int type) {
        // Maps type 1, 2 and 3 to the role, counter and room id respectively; any other type is
        // ignored.
        switch (type){
            case 1:{
                mMeetingSettingParameter.setRoleId(meetingSettingPo.getId());
                break;
            }
            case 2:{
                mMeetingSettingParameter.setCounterId(meetingSettingPo.getId());
                break;
            }
            case 3:{
                mMeetingSettingParameter.setRoomId(meetingSettingPo.getId());
                break;
            }
        }
    }

    /**
     * Most listeners record changes only while this callback is non-null, so it should be set
     * before the user interacts.
     */
    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    private void resrtViewSelectState() {
    }

    public void setTitle(String title) {

    }

    public void setGravity(int center_vertical) {


    }

    /**
     * getData receives the shared parameter after each recorded selection change, sureBtn receives
     * it on confirm, and getActivity is called on cancel just before dismissing.
     */
    public interface ItemClick {
        void getData(MeetingSettingParameter meetingSettingParameter);
        void sureBtn(MeetingSettingParameter meetingSettingParameter);
        void getActivity();
    }
}
