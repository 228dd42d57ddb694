/*
 * String keys for events, with each value equal to its constant's name, so a receiver can match
 * keys by string equality and logs show them readably. A new event needs a constant whose value
 * differs from every existing one, because equal strings could not be told apart. The inline
 * comments give each key's purpose.
 */
package com.raltevex.abroad.model.entity.event;

public class SateMsg {

    public static final String UserInfo = "UserInfo";//更新个人信息
    /**
     * This is the only key here whose name and value begin with a lowercase letter.
     */
    public static final String helloEventBus = "helloEventBus";
    public final static String SELECT_CITY_INFO_ON = "SELECT_CITY_INFO_ON";
    public final static String SELECT_EXIT_CITY_PAGE = "SELECT_EXIT_CITY_PAGE";
    public final static String MAINLoginOut = "MAINLoginOut";//主页退出登陆
    public final static String UserLoginOut = "UserLoginOut";//退出登陆
    public final static String REGISTER_OK = "REGISTER_OK";//注册成功进入
    public final static String WEIXINPAY_OK = "WEIXINPAY_OK";//微信支付成功
    public final static String PROJECT_GET_LIST = "PROJECT_GET_LIST";//项目列表刷新
    public final static String RES_LIST = "RES_LIST";//资源交流发布成功
    public final static String RES_LIST_ADMIN = "RES_LIST_ADMIN";//资源交流管理列表刷新
    public final static String PAY_USER_VIP = "PAY_USER_VIP";//微信支付购买成功
    public final static String INTENT_QR_CODE = "INTENT_QR_CODE";//扫了二维码
    public final static String HOME_MSG_NUMBER = "HOME_MSG_NUMBER";//首页消息列表
    public final static String HOME_JPUSH_ID = "HOME_JPUSH_ID";//首页绑定极光ID
    public final static String GET_IM_MSG = "GET_IM_MSG";//IM消息有变化
    public final static String GET_HOME_DATA = "GET_HOME_DATA";//首页及首页banner数据
}
