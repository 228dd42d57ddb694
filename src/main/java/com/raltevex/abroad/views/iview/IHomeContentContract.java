/*
 * Pairs a view interface, typed to its presenter, with a presenter interface; neither adds members
 * to its base.
 */
package com.raltevex.abroad.views.iview;

import com.raltevex.abroad.views.base.BasePresenter;
import com.raltevex.abroad.views.base.BaseView;

public interface IHomeContentContract {
    interface View extends BaseView<Presenter> {
    }
    interface Presenter extends BasePresenter {
    }
}
