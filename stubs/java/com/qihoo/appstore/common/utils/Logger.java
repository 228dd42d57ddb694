// Stand-in for the appstore's logger over android.util.Log.
package com.qihoo.appstore.common.utils;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void assertTrue(boolean condition, String msg) {
        if (!condition) {
            Log.e("Logger", msg);
            throw new IllegalStateException(msg);
        }
    }

    public static void verify(boolean condition) {
        if (!condition) {
            Log.e("Logger", "verify failed", new Throwable());
        }
    }
}
