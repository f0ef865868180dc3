/*
 * Declares the attach and detach contract binding a presenter to a BaseView subtype.
 */
package com.torleria.presenter;

import com.torleria.view.BaseView;

import org.jetbrains.annotations.NotNull;

public interface ViewPresenter<V extends BaseView> {

    void attach(@NotNull V view);
    void detach();
}
