// Stand-in for Android-PickerView 4.x in this project: the settings the builders collect.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Defaults used when no builder setter is called; type shows only year, month and day wheels.
 */
public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = new String[6];
    public Calendar date, startDate, endDate;
    public String titleText = "", submitText = "确定", cancelText = "取消";
    public int titleSize = 18, contentTextSize;
    public int titleColor = 0xFF000000, submitColor = 0xFF057DFF, cancelColor = 0xFF057DFF;
    public int titleBgColor = 0xFFF5F5F5, bgColor = 0xFFFFFFFF, dividerColor = 0xFFD5D5D5;
    public boolean cancelable = true, cyclic, centerLabel = true, isDialog;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
