/*
 * Binds each view field of SendRedActivity to the view with the matching id under a root view, and
 * clears those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as the root, and the two-argument constructor does the lookups. Each lookup goes
 * through Utils.findRequiredViewAsType, which throws when the id is missing or the view has
 * another type. So the activity's layout must already be set when a binding is built. unbind may
 * run once per binding: it drops the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.raltevex.abroad.views.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class SendRedActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks the binding as already cleared.
     */
    private SendRedActivity target;

    public SendRedActivity_ViewBinding(SendRedActivity target) {
        // The decor view holds the content set by the activity. Building the binding before the
        // layout is set makes the first required lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in field order, so a bad id or type stops the constructor at that field, and the
     * later fields stay unassigned.
     */
    public SendRedActivity_ViewBinding(SendRedActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the exception message when this id is missing or has
        // the wrong type.
        target.ib_right = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ib_right'", ImageButton.class);
        // The class given must match the layout: tv_red_number is bound as an EditText, so the
        // view under that id must be an EditText or a subclass.
        target.tv_red_number = Utils.findRequiredViewAsType(source, R.id.tv_red_number, "field 'tv_red_number'", EditText.class);
        target.tv_money_shuru = Utils.findRequiredViewAsType(source, R.id.tv_money_shuru, "field 'tv_money_shuru'", TextView.class);
        target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
        target.login_user_name = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'login_user_name'", EditText.class);
        target.tv_smg = Utils.findRequiredViewAsType(source, R.id.tv_smg, "field 'tv_smg'", TextView.class);
        target.lly_pay_type_yuee = Utils.findRequiredViewAsType(source, R.id.lly_pay_type_yuee, "field 'lly_pay_type_yuee'", LinearLayout.class);
        target.iv_select_yue = Utils.findRequiredViewAsType(source, R.id.iv_select_yue, "field 'iv_select_yue'", ImageView.class);
        target.lly_pay_type_alipay = Utils.findRequiredViewAsType(source, R.id.lly_pay_type_alipay, "field 'lly_pay_type_alipay'", LinearLayout.class);
        target.tv_money_alipay = Utils.findRequiredViewAsType(source, R.id.tv_money_alipay, "field 'tv_money_alipay'", TextView.class);
        target.iv_select_alipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'iv_select_alipay'", ImageView.class);
        target.lly_pay_type_weixin = Utils.findRequiredViewAsType(source, R.id.lly_pay_type_weixin, "field 'lly_pay_type_weixin'", LinearLayout.class);
        target.tv_money_weixin = Utils.findRequiredViewAsType(source, R.id.tv_money_weixin, "field 'tv_money_weixin'", TextView.class);
        target.iv_select_weixin = Utils.findRequiredViewAsType(source, R.id.iv_select_weixin, "field 'iv_select_weixin'", ImageView.class);
        target.lly_pay_type_paypal = Utils.findRequiredViewAsType(source, R.id.lly_pay_type_paypal, "field 'lly_pay_type_paypal'", LinearLayout.class);
        target.tv_money_paypal = Utils.findRequiredViewAsType(source, R.id.tv_money_paypal, "field 'tv_money_paypal'", TextView.class);
        target.iv_select_paypal = Utils.findRequiredViewAsType(source, R.id.iv_select_paypal, "field 'iv_select_paypal'", ImageView.class);
        target.tv_money_yue = Utils.findRequiredViewAsType(source, R.id.tv_money_yue, "field 'tv_money_yue'", TextView.class);
    }

    @Override
    public void unbind() {
        SendRedActivity target = this.target;
        // The target is read and checked before anything is cleared, so a repeated unbind throws
        // without touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the view references. Any later access through these fields
        // sees null, not a detached view.
        target.ib_right = null;
        target.tv_red_number = null;
        target.tv_money_shuru = null;
        target.tv_send = null;
        target.login_user_name = null;
        target.tv_smg = null;
        target.lly_pay_type_yuee = null;
        target.iv_select_yue = null;
        target.lly_pay_type_alipay = null;
        target.tv_money_alipay = null;
        target.iv_select_alipay = null;
        target.lly_pay_type_weixin = null;
        target.tv_money_weixin = null;
        target.iv_select_weixin = null;
        target.lly_pay_type_paypal = null;
        target.tv_money_paypal = null;
        target.iv_select_paypal = null;
        target.tv_money_yue = null;
    }
}
