/*
 * String keys for three toast kinds, error, success and info, each equal to its constant's name.
 */
package com.raltevex.abroad.model.entity;

public class ToastType {

    public static final String ToastTypeError = "ToastTypeError";
    public static final String ToastTypeSuccess = "ToastTypeSuccess";
    public static final String ToastTypeInfo = "ToastTypeInfo";
}
