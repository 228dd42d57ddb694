/*
 * Static helpers for the app's strings: the request signature, minute differences between
 * timestamps, phone masking, date trimming, status labels and switching password visibility.
 */
package com.raltevex.abroad.utils;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StringUtils {
    /**
     * Index 0 is the empty string for the all tab; indices 1 to 4 are the status labels sent for
     * each tab.
     */
    private static final String[] XB_STATUS = {"", "处理中", "审核中", "已驳回", "已完成"};

    /**
     * Request sign: the values of the map (token when logged in, secret, guid, time) sorted in
     * string order, joined without separator, MD5 in lower-case hex. The keys are not signed.
     */
    public static String getSignStr(Map<String, String> params) {
        List<String> values = new ArrayList<>();
        for (String value : params.values()) {
            if (value != null) {
                values.add(value);
            }
        }
        // Null values were skipped above and duplicates kept; natural String order turns values
        // "b", "a", "c" into "abc" before hashing.
        Collections.sort(values);
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            builder.append(value);
        }
        try {
            return MD5.encryptMD5(builder.toString());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersionName(Context context) {
        return OkGoUpdateHttpUtil.getVersionName(context);
    }

    //两个时间(yyyy-MM-dd HH:mm:ss)相差的分钟数
    public static long getMinuTe(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Integer division drops leftover seconds, so times 119 seconds apart give 1; argument
            // order does not matter, and a null or unparseable time gives 0.
            return Math.abs(format.parse(end).getTime() - format.parse(start).getTime()) / 60000;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getOrderNameByState(int state) {
        // Any state other than 1 counts as unpaid.
        return state == 1 ? "已支付" : "未支付";
    }

    //消息列表的状态参数
    public static String getType(int type) {
        return String.valueOf(type);
    }

    //事项列表页签对应的状态参数, 0为全部
    public static String getTypeXB(int type) {
        // Out-of-range types, including 0 and negatives, give the empty string; 3, for example,
        // gives the third label.
        return type > 0 && type < XB_STATUS.length ? XB_STATUS[type] : "";
    }

    //手机号中间四位隐藏
    public static String getTel(String tel) {
        if (tel == null || tel.length() < 7) {
            return tel == null ? "" : tel;
        }
        // Keeps the first three and last four characters, e.g. "13812345678" becomes
        // "138****5678".
        return tel.substring(0, 3) + "****" + tel.substring(tel.length() - 4);
    }

    //有效期(yyyy-MM-dd HH:mm:ss)显示为yyyy-MM-dd
    public static String getTimeForMat(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Parsing stops after the day, so a trailing time is ignored and formatting prints
            // only the date; null or unparseable text is returned unchanged.
            return format.format(format.parse(time));
        } catch (Exception e) {
            return time;
        }
    }

    //显示或隐藏密码, 显示时眼睛图标为选中状态
    public static void showPwd(EditText editText, ImageView imageView) {
        // Masked text is switched to plain and the icon selected; plain text goes back to masked
        // with the icon unselected.
        boolean show = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        editText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        imageView.setSelected(show);
        editText.setSelection(editText.length());
    }
}
