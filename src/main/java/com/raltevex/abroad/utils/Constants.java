/*
 * Names the city database file and builds its absolute path inside the app's databases folder from
 * the application id.
 */
package com.raltevex.abroad.utils;

import com.raltevex.abroad.BuildConfig;

public class Constants {
    //城市数据库 (table addr_position)
    public static final String DB_NAME = "addr_position.db";
    public static final String DB_ABSOLUTEPATH = "/data/data/" + BuildConfig.APPLICATION_ID + "/databases/" + DB_NAME;
}
