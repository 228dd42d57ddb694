/*
 * A BaseFragment that also requires setChoose, setDone and goneLayout from every subclass.
 */
package com.raltevex.abroad.views.base;

public abstract class CollectionBaseFragment extends BaseFragment{


    /**
     * 切换状态
     */
    public abstract void setChoose();

    /**设置完成
     *
     */
    public abstract void setDone();

    public abstract void goneLayout();
}
