/*
 * Wraps a page of article items, holding a list of CollectArticleListInfo and a ListInfoBean
 * beside it, each only stored and returned.
 */
package com.raltevex.abroad.model.entity.home.collect;

import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.ListInfoBean;

import java.io.Serializable;
import java.util.List;

public class CollectArticleListPro extends BaseBean implements Serializable {

    /**
     * The field is named List, the same as the type, and the accessors below spell out
     * java.util.List for their types.
     */
    private List<CollectArticleListInfo> List;
    private ListInfoBean ListInfo;


    public ListInfoBean getListInfo() {
        return ListInfo;
    }

    public void setListInfo(ListInfoBean listInfo) {
        ListInfo = listInfo;
    }

    public java.util.List<CollectArticleListInfo> getList() {
        return List;
    }

    public void setList(java.util.List<CollectArticleListInfo> List) {
        this.List = List;
    }
}
