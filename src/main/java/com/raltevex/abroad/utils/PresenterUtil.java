package com.raltevex.abroad.utils;

/**
 * Request codes handed to the presenter and back to the screen. Distinct, and apart from the
 * literal codes some screens pass (1, 9999, 10000).
 */
public class PresenterUtil {
    public static final int GET_HOMELIST_CODE = 1000;
    public static final int HOME_INDEX = 1001;
    public static final int GET_PHONE_CODE = 1002;
    public static final int USER_LOGIN = 1003;
    public static final int USER_REGISTER = 1004;
    public static final int PAY_STATE = 1005;
    public static final int CONTENT1_100 = 100;
    public static final int CONTENT1_101 = 101;
    public static final int CONTENT1_102 = 102;
    public static final int CONTENT1_103 = 103;
    public static final int CONTENT1_104 = 104;
    public static final int CONTENT1_105 = 105;
    public static final int CONTENT1_106 = 106;
    public static final int CONTENT1_107 = 107;
}
