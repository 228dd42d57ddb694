/*
 * Looks up fourteen views in the company detail layout by id and assigns them to the matching
 * fields of a CompanyDetailActivity; unbind() later sets each of those fields back to null. The
 * target is held only between construction and unbind, which can run once.
 */
package com.raltevex.abroad.views.activity.home.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.raltevex.abroad.R;
import com.raltevex.abroad.views.widget.RatingBar;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in; it is null after unbind(), and unbind() uses that to reject a
     * second call.
     */
    private CompanyDetailActivity target;

    /**
     * Uses the window's decor view as the root, so every id below is searched in the whole window
     * content. This requires setContentView to have run first.
     */
    public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup finds the view under source by id and casts it to the field's type.
     * Utils.findRequiredViewAsType throws if the id is missing or the view has another class.
     */
    public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target, View source) {
        this.target = target;

        // The quoted field name only labels the exception message when the lookup fails.
        target.sliding_tab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'sliding_tab'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.llyt_topbar = Utils.findRequiredViewAsType(source, R.id.llyt_topbar, "field 'llyt_topbar'", LinearLayout.class);
        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
        target.tv_pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tv_pingjia'", TextView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_company_fzjg = Utils.findRequiredViewAsType(source, R.id.tv_company_fzjg, "field 'tv_company_fzjg'", TextView.class);
        target.tv_company_bz_money = Utils.findRequiredViewAsType(source, R.id.tv_company_bz_money, "field 'tv_company_bz_money'", TextView.class);
        target.tv_user_number = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tv_user_number'", TextView.class);
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
        target.tv_wangzhi = Utils.findRequiredViewAsType(source, R.id.tv_wangzhi, "field 'tv_wangzhi'", TextView.class);
        target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
        target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingBar.class);
        target.tv_fujian = Utils.findRequiredViewAsType(source, R.id.tv_fujian, "field 'tv_fujian'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and cleared before the fields are nulled, so the check
        // below rejects any later call.
        CompanyDetailActivity target = this.target;
        // A second unbind() fails loudly rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree after unbinding.
        target.sliding_tab = null;
        target.viewpager = null;
        target.llyt_topbar = null;
        target.tv_company_name = null;
        target.tv_pingjia = null;
        target.iv_image = null;
        target.tv_company_fzjg = null;
        target.tv_company_bz_money = null;
        target.tv_user_number = null;
        target.tv_tel = null;
        target.tv_wangzhi = null;
        target.tv_company_address = null;
        target.rb = null;
        target.tv_fujian = null;
    }
}
