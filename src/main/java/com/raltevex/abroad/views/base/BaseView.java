/*
 * View contract for a presenter of type T: start requests, show progress or errors, and receive
 * BaseBean results tagged by request code.
 */
package com.raltevex.abroad.views.base;

import java.util.List;

public interface BaseView<T> {

    void  startHtppDtata();

    void  startData();

    void  showProcess(boolean  show);

    void  showErrorInfo(int RequestCode, String errorInfo);

   void  responseListSuc(List<BaseBean> baseBeanList,int RequestCode);

    void  responseObjSuc(BaseBean baseBean, int RequestCode);

    void setPresenter(T  basepresenter);
}
