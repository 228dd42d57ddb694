/*
 * Binds the wv_webView layout view to HomeAdminWebFragment.mWebView. The constructor looks the
 * view up by id and type, and unbind clears the field exactly once.
 */
package com.raltevex.abroad.views.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;
import com.raltevex.abroad.views.widget.ProgressNewWebView;

public class HomeAdminWebFragment_ViewBinding implements Unbinder {

    private HomeAdminWebFragment target;

    public HomeAdminWebFragment_ViewBinding(HomeAdminWebFragment target, View source) {
        this.target = target;

        // Fails with the field name in the message if the layout has no wv_webView or it is not a
        // ProgressNewWebView.
        target.mWebView  = Utils.findRequiredViewAsType(source, R.id.wv_webView, "field 'mWebView'", ProgressNewWebView.class);
    }

    @Override
    public void unbind() {
        HomeAdminWebFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        target.mWebView = null;

    }
}
