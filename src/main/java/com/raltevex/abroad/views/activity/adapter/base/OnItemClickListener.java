/*
 * Callback for item taps, either by view and position or by action id.
 */
package com.raltevex.abroad.views.activity.adapter.base;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
    void onItemClick(int actionId);

}
