/*
 * Describes one staff member waiting for confirmation: an id, a name and a real name, a head image
 * string, a QunCount and a Status code. The class does no checks and derives nothing; values come
 * in only through the setters.
 */
package com.raltevex.abroad.model.entity.im;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Staff member waiting for confirmation (/app/center/userlist).
 */
public class ImGroupInfoPo extends BaseBean {

    private String Id;
    private String Name;
    private String RealName;
    private String HeadImgStr;
    /**
     * QunCount and Status are primitives, so they read 0 until set.
     */
    private int QunCount;
    private int Status;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getHeadImgStr() {
        return HeadImgStr;
    }

    public void setHeadImgStr(String headImgStr) {
        HeadImgStr = headImgStr;
    }

    public int getQunCount() {
        return QunCount;
    }

    public void setQunCount(int qunCount) {
        QunCount = qunCount;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
