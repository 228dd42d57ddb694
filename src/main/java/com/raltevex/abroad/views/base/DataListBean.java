/*
 * Holds one list response: ListInfo carries the paging data and ListItems the items of type T.
 * Both are null until set, and the getters return the stored objects themselves; toString also
 * appends the base class's toString.
 */
package com.raltevex.abroad.views.base;

import java.util.ArrayList;

public class DataListBean<T> extends BaseBean {


    ListInfoBean ListInfo = null;
    ArrayList<T> ListItems = null;

    public ListInfoBean getListInfo() {
        return ListInfo;
    }

    public void setListInfo(ListInfoBean listInfo) {
        ListInfo = listInfo;
    }

    public ArrayList<T> getListItems() {
        return ListItems;
    }

    public void setListItems(ArrayList<T> listItems) {
        ListItems = listItems;
    }

    @Override
    public String toString() {
        return "DataListBean [ListInfo=" + ListInfo + ", ListItems=" + ListItems
                + ", toString()=" + super.toString() + "]";
    }
}
