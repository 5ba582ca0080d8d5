package com.garrolin.libbase.base.presenter;

import com.garrolin.libbase.base.interfaces.IBaseM;
import com.garrolin.libbase.base.interfaces.IBaseV;

/**
 * The same presenter, under the name some screens use.
 */
public class RxPresenter<V extends IBaseV, M extends IBaseM> extends BasePresenter<V, M> {
    public RxPresenter(V view, M model) {
        super(view, model);
    }
}
