package com.raltevex.abroad.model.entity.user;

/**
 * 用户类型
 */
public class UserType {
    /**
     * 1育才门:学生
     */
    public static final int StudentType = 1;
    /**
     * 2守望者:老师
     */
    public static final int TeachType = 2;
}
