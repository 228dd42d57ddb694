// Stand-in for the appstore's holder of the application Context.
package com.qihoo.appstore.common.utils;

import android.content.Context;

public class AppContext {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
