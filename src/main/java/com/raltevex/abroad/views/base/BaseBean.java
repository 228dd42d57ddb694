/*
 * Serializable base class holding one HTTP cache type string, exposed through a getter and a
 * setter and included in toString.
 */
package com.raltevex.abroad.views.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
    
    String HttpCacheType;
    
    public String getHttpCacheType() {
        return HttpCacheType;
    }
    
    public void setHttpCacheType(String httpCacheType) {
        HttpCacheType = httpCacheType;
    }
    
    @Override
    public String toString() {
        // Appends Object's default string, which is the class name and hash code, after the field
        // value.
        return "BaseBean [HttpCacheType=" + HttpCacheType + ", toString()=" + super.toString() + "]";
    }
    
}
