/*
 * Holds one page of shared-item results: a list of SharedInfo entries with its views.base
 * ListInfoBean, exposed through plain getters and setters and serializable along with the BaseBean
 * fields it inherits.
 */
package com.raltevex.abroad.model.entity.user.shared;

import com.raltevex.abroad.views.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SharedPro  extends BaseBean implements Serializable
{

    private com.raltevex.abroad.views.base.ListInfoBean ListInfo;
    private List<SharedInfo> List;

    public com.raltevex.abroad.views.base.ListInfoBean getListInfo()
    {
        return ListInfo;
    }

    public void setListInfo(com.raltevex.abroad.views.base.ListInfoBean ListInfo)
    {
        this.ListInfo = ListInfo;
    }

    public List<SharedInfo> getList()
    {
        return List;
    }

    public void setList(List<SharedInfo> List)
    {
        this.List = List;
    }



    public static class ListInfoBean
    {
    }


}
