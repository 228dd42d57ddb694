/*
 * Pairs a view interface, typed to its presenter, with a presenter interface; neither adds members
 * to its base type.
 */
package com.raltevex.abroad.views.iview;

import com.raltevex.abroad.views.base.BasePresenter;
import com.raltevex.abroad.views.base.BaseView;

public interface ILoginContract {
    interface View extends BaseView<Presenter> {
    }
    interface Presenter extends BasePresenter {
    }
}
