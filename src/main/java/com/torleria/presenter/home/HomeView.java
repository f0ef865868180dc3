/*
 * View contract with a single callback signalling that the home screen is ready.
 */
package com.torleria.presenter.home;

import com.torleria.view.BaseView;

public interface HomeView extends BaseView {

    void onHomeReady();
}
