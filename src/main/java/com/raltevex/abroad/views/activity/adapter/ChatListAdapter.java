/*
 * Renders a chat history where each ChatInfoPo picks its layout through its item type: 1 uses
 * item_chat_from_list and 2 uses item_chat_to_list. Inside either layout, the message type decides
 * the body: type 1 shows a red packet with its claimed state, and type 2 inflates a notice parsed
 * from the item's JSON ext field. After the body, a time header is shown for the first row, and
 * for any later row whose StringUtils.getMinuTe value against the previous entry in mData is 60 or
 * more. The lly_get_red child is registered for clicks on every row.
 */
package com.raltevex.abroad.views.activity.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.home.ChatInfoPo;
import com.raltevex.abroad.model.entity.home.SendRedInfo;
import com.raltevex.abroad.utils.ImageUtil;
import com.raltevex.abroad.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.List;

public class ChatListAdapter extends BaseMultiItemQuickAdapter<ChatInfoPo, BaseViewHolder> {
    private String mTile;

    /**
     * Layouts are keyed by item type, and only types 1 and 2 are registered here.
     */
    public ChatListAdapter(List<ChatInfoPo> data) {
        super(data);
        addItemType(1, R.layout.item_chat_from_list);
        addItemType(2, R.layout.item_chat_to_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatInfoPo item) {
        // Registered before the switch, so the red-packet tap area forwards to the adapter's
        // item-child click listener whatever message type the row holds.
        helper.addOnClickListener(R.id.lly_get_red);

        switch (item.getType()) {
            case 1://红包
                // Shows the packet body and hides the notice container, undoing whatever a reused
                // holder showed before.
                helper.getView(R.id.lly_red_content).setVisibility(View.VISIBLE);
                helper.getView(R.id.lly_get_red_list_top).setVisibility(View.GONE);
                helper.setText(R.id.tv_name, item.getContent());

                // An is_take value above 0 counts as claimed. Without a packet object, the claim
                // text is left as the layout or the reused holder had it.
                if (item.getPacket() != null) {
                    if (item.getPacket().getIs_take() > 0) {
                        helper.setText(R.id.tv_get_red, "红包已被领取");
                    } else {
                        helper.setText(R.id.tv_get_red, "领取红包");
                    }
                }


                ImageUtil.loadHeader(mContext, (ImageView) helper.getView(R.id.iv_head), item.getUser_avatar());
                // The view type decides the background pair. From-rows use the hb_wl_from images;
                // to-rows use the hb_wl_to images and also show the sender nickname. The _ok image
                // marks a claimed packet.
                switch (helper.getItemViewType()) {
                    case 1:
                        if (item.getPacket() != null) {
                            if (item.getPacket().getIs_take() > 0) {
                                helper.setBackgroundRes(R.id.lly_get_red, R.mipmap.hb_wl_from_ok);
                                helper.setText(R.id.tv_get_red, "红包已被领取");
                            } else {
                                helper.setBackgroundRes(R.id.lly_get_red, R.mipmap.hb_wl_from);
                                helper.setText(R.id.tv_get_red, "领取红包");
                            }
                        }
                        break;
                    case 2:
                        helper.setText(R.id.tv_username, item.getUser_nickname());
                        if (item.getPacket() != null) {
                            if (item.getPacket().getIs_take() > 0) {
                                helper.setText(R.id.tv_get_red, "红包已被领取");
                                helper.setBackgroundRes(R.id.lly_get_red, R.mipmap.hb_wl_to_ok);
                            } else {
                                helper.setText(R.id.tv_get_red, "领取红包");
                                helper.setBackgroundRes(R.id.lly_get_red, R.mipmap.hb_wl_to);
                            }
                        }
                        break;
                }
                break;
            case 2://红包领取列表
                helper.getView(R.id.lly_red_content).setVisibility(View.GONE);
                helper.getView(R.id.lly_get_red_list_top).setVisibility(View.VISIBLE);

                // A fresh notice view is inflated on each bind, and removeAllViews below clears
                // the container first. This way a reused holder ends up with exactly one notice
                // view.
                View view = View.inflate(mContext, R.layout.view_get_red_list, null);
                LinearLayout llt = (LinearLayout) helper.getView(R.id.lly_get_red_list_top);
                TextView tv_username = (TextView) view.findViewById(R.id.tv_username);
                TextView tv_get_money = (TextView) view.findViewById(R.id.tv_get_money);
                TextView tv_jiangli_money = (TextView) view.findViewById(R.id.tv_jiangli_money);
                llt.removeAllViews();

                String ext = item.getExt();
                // ext is parsed as a SendRedInfo whose sub_data is another SendRedInfo carrying
                // the nickname, packet name and amounts. Only sub types 3 and 4 set text; other
                // sub types, or an empty ext, add the notice view with its layout text.
                if (!TextUtils.isEmpty(ext)) {
                    Type type = new TypeReference<SendRedInfo>() {
                    }.getType();
                    SendRedInfo redInfo = JSON.parseObject(ext, type);

                    int sub_type = redInfo.getSub_type();
                    SendRedInfo sub_data = redInfo.getSub_data();

                    switch (sub_type) {
                        case 3:
                            // The markup colours the congratulation and reward parts with one
                            // colour and the middle text with another. Html.fromHtml turns it into
                            // styled text.
                            tv_username.setText( Html.fromHtml("<font color='#fe4d40'>恭喜(" + sub_data.getUser_nickname() + ")</font><font color='#ffffff'>在" + sub_data.getPacket_name() + "包中抢到了(" + sub_data.getTake_money() + "元) 系统奖励</font><font color='#fe4d40'>+" +  sub_data.getReward_money() + "元</font>"));
                            break;

                        case 4:
                            tv_username.setText(    Html.fromHtml("<font color='#fe4d40'>恭喜(" +sub_data.getUser_nickname() + ")</font><font color='#ffffff'>发的" + sub_data.getPacket_name() + "包中了(" +  sub_data.getStamp_num() +  "雷) 系统多累奖励 </font><font color='#fe4d40'>+" + sub_data.getReward_money() + "元</font>" ) );
                            break;
                    }
                }

                llt.addView(view);
                break;
        }


        // Row 0 always shows its created_at. A later row is compared with the item just before it:
        // a getMinuTe value of 75 shows the header, while 20 hides it.
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.tv_time, item.getCreated_at());
            helper.getView(R.id.lly_time).setVisibility(View.VISIBLE);
        } else {
            // Adapter position minus one reads the previous item in mData. A null entry leaves the
            // header visibility as the reused holder had it.
            ChatInfoPo info = mData.get(helper.getAdapterPosition() - 1);
            if (info != null) {
                if (StringUtils.getMinuTe(info.getCreated_at(), item.getCreated_at()) >= 60) {
                    helper.setText(R.id.tv_time, item.getCreated_at());
                    helper.getView(R.id.lly_time).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.lly_time).setVisibility(View.GONE);
                }

            }
        }
    }


    /**
     * Listener kept for callers. The getter returns null until the setter is called.
     */
    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener blankRecyclerViewListener) {
        mBlankRecyclerViewListener = blankRecyclerViewListener;
    }

    public interface BlankRecyclerViewListener {
        void onBlankClick(int i);
    }
}
