package com.torleria.presenter;

import com.torleria.view.BaseView;

import ye.l_2;

/**
 * Binds a presenter to one view type V through attach, and unbinds it through detach.
 */
public interface ViewPresenter<V extends BaseView> {

    void attach(@l_2 V view);
    void detach();
}
