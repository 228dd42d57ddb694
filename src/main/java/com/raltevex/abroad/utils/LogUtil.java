/*
 * Writes error logs only in debug builds; release builds drop every message.
 */
package com.raltevex.abroad.utils;

import android.util.Log;

import com.raltevex.abroad.BuildConfig;

public class LogUtil {

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(tag, msg);
        }
    }
}
