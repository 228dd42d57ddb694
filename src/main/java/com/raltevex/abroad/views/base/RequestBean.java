/*
 * Empty BaseBean subclass with no fields or methods of its own.
 */
package com.raltevex.abroad.views.base;

public class RequestBean extends BaseBean {

}
