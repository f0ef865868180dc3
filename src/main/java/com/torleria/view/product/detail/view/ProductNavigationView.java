package com.torleria.view.product.detail.view;

import com.torleria.view.BaseView;

import ui.productcolor.ProductColorUIModel;

import ye.l_2;

/**
 * Orchestrates product navigation and color selection.
 */
public interface ProductNavigationView extends BaseView {

    /** Shows the selected colour to the user. */
    void showColor(@l_2 ProductColorUIModel color);

    /** Opens an external or internal URL. */
    void openUrl(@l_2 String url);
}
