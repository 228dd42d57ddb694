/*
 * Empty Serializable type that IBaseManager's bean-posting requests take as their parameter.
 */
package com.raltevex.abroad.views.base;

import java.io.Serializable;

public class BaseRequestBean implements Serializable{

}
