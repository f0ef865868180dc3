package com.torleria.view.product.detail.view;

import com.torleria.view.BaseView;

import ui.productcolor.ProductColorUIModel;

import org.jetbrains.annotations.NotNull;

/**
 * Orchestrates product navigation and color selection.
 */
public interface ProductNavigationView extends BaseView {

    /** Shows the selected colour to the user. */
    void showColor(@NotNull ProductColorUIModel color);

    /** Opens an external or internal URL. */
    void openUrl(@NotNull String url);
}
