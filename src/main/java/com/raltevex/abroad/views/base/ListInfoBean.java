/*
 * Holds paging metadata for a list response. The total count, page number and item count are -1
 * until set, and the end flag starts as false. isEnd and getIsEnd both return that same flag, and
 * toString includes the base class's toString.
 */
package com.raltevex.abroad.views.base;

public class ListInfoBean extends BaseBean {
    private int TotalCount = -1;
    private int PageNumber = -1;
    private int ListCount = -1;
    private boolean IsEnd = false;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public int getPageNumber() {
        return PageNumber;
    }

    public void setPageNumber(int pageNumber) {
        PageNumber = pageNumber;
    }

    public boolean isEnd() {
        return IsEnd;
    }

    public int getListCount() {
        return ListCount;
    }

    public void setListCount(int listCount) {
        ListCount = listCount;
    }

    public boolean getIsEnd() {
        return IsEnd;
    }

    public void setIsEnd(boolean isEnd) {
        IsEnd = isEnd;
    }

    @Override
    public String toString() {
        return "ListInfoBean [TotalCount=" + TotalCount + ", StartIndex="
                + PageNumber + ", ListCount=" + ListCount + ", IsEnd=" + IsEnd
                + ", toString()=" + super.toString() + "]";
    }
}
