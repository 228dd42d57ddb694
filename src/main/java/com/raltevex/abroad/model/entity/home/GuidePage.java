/*
 * Holds a single show flag, false until setIsShow sets it, and supports Java serialization.
 */
package com.raltevex.abroad.model.entity.home;

import java.io.Serializable;

public class GuidePage implements Serializable {

    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
