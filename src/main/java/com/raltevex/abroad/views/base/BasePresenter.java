/*
 * Adds to IBaseManager's request methods the callbacks for progress, errors and list or single
 * results, each keyed by request code.
 */
package com.raltevex.abroad.views.base;

import java.util.List;

public interface BasePresenter extends IBaseManager {

    void  showProcess(boolean  show);

    void  showErrorInfo(int RequestCode, String errorInfo);

   void  responseListSuc(List<BaseBean> baseBeanList,int RequestCode);

    void  responseObjSuc(BaseBean baseBean, int RequestCode);
}
