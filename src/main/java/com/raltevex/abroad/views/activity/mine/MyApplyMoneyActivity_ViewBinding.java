/*
 * ButterKnife binding that looks up each of the activity's @BindView views by id, assigns it to
 * the matching field, and clears every field again on unbind. Utils.findRequiredViewAsType throws
 * an IllegalStateException naming the field when a view is missing or has the wrong type. The
 * layout must therefore contain every listed id with a matching view class. The binding holds a
 * reference to the activity until unbind, and a second unbind fails.
 */
package com.raltevex.abroad.views.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class MyApplyMoneyActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private MyApplyMoneyActivity target;

    /**
     * Searches the window's decor view, so the activity's content view must already be set, or
     * every required lookup fails.
     */
    public MyApplyMoneyActivity_ViewBinding(MyApplyMoneyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The description string is used only in the error message when a lookup fails, so it should
     * keep naming the field it assigns.
     */
    public MyApplyMoneyActivity_ViewBinding(MyApplyMoneyActivity target, View source) {
        this.target = target;
        // An id that appears more than once in the hierarchy resolves to the first match the
        // lookup finds.
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        target.tv_syjf = Utils.findRequiredViewAsType(source, R.id.tv_syjf, "field 'tv_syjf'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.lly_alipay = Utils.findRequiredViewAsType(source, R.id.lly_alipay, "field 'lly_alipay'", LinearLayout.class);
        target.login_user = Utils.findRequiredViewAsType(source, R.id.login_user, "field 'login_user'", EditText.class);
        target.login_user_name = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'login_user_name'", TextView.class);

        target.lly_bank = Utils.findRequiredViewAsType(source, R.id.lly_bank, "field 'lly_bank'", LinearLayout.class);
        target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
        target.et_bank_number = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'et_bank_number'", EditText.class);
        target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
        target.tv_pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tv_pingjia'", TextView.class);
        target.tv_tx_tag = Utils.findRequiredViewAsType(source, R.id.tv_tx_tag, "field 'tv_tx_tag'", TextView.class);
        target.tv_get_money_sj = Utils.findRequiredViewAsType(source, R.id.tv_get_money_sj, "field 'tv_get_money_sj'", TextView.class);

        target.rl_bg_alpaly = Utils.findRequiredViewAsType(source, R.id.rl_bg_alpaly, "field 'rl_bg_alpaly'", RelativeLayout.class);
        target.iv_paly_aliplay = Utils.findRequiredViewAsType(source, R.id.iv_paly_aliplay, "field 'iv_paly_aliplay'", ImageView.class);
        target.rrl_red_weixin = Utils.findRequiredViewAsType(source, R.id.rrl_red_weixin, "field 'rrl_red_weixin'", RelativeLayout.class);
        target.iv_paly_weixin = Utils.findRequiredViewAsType(source, R.id.iv_paly_weixin, "field 'iv_paly_weixin'", ImageView.class);
        target.rrl_red_bank = Utils.findRequiredViewAsType(source, R.id.rrl_red_bank, "field 'rrl_red_bank'", RelativeLayout.class);
        target.iv_paly_bank = Utils.findRequiredViewAsType(source, R.id.iv_paly_bank, "field 'iv_paly_bank'", ImageView.class);
        target.tv_tx_number_name = Utils.findRequiredViewAsType(source, R.id.tv_tx_number_name, "field 'tv_tx_number_name'", TextView.class);
    }

    /**
     * Nulls every field so the views can be released with the activity. Any later code in the
     * activity that touches these fields gets null.
     */
    @Override
    public void unbind() {
        MyApplyMoneyActivity target = this.target;
        // Guards against a second call: target is nulled on the next line, so unbinding twice
        // throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clears exactly the fields the constructor set, one for one; a field added there must
        // also be cleared here.
        target.et_money = null;
        target.tv_syjf = null;
        target.tv_right = null;
        target.lly_alipay = null;
        target.login_user = null;
        target.login_user_name = null;

        target.lly_bank = null;
        target.et_bank_name = null;
        target.et_bank_number = null;
        target.et_username = null;
        target.tv_pingjia = null;
        target.tv_tx_tag = null;
        target.tv_get_money_sj = null;

        target.rl_bg_alpaly = null;
        target.iv_paly_aliplay = null;
        target.rrl_red_weixin = null;
        target.iv_paly_weixin = null;
        target.rrl_red_bank = null;
        target.iv_paly_bank = null;
        target.tv_tx_number_name = null;
    }
}
