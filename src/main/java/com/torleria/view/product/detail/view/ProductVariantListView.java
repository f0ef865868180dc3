package com.torleria.view.product.detail.view;

import com.torleria.view.BaseView;

import app.product2.ProductDetailStockViewModel;

import ye.l_2;

/**
 * Handles product stock display and selection.
 */
public interface ProductVariantListView extends BaseView {

    /** Emitted when a stock entry is selected. */
    void onStockSelected(@l_2 ProductDetailStockViewModel stock);

    /** Emitted when stock data changes. */
    void onStockChanged(@l_2 ProductDetailStockViewModel stock);

    /** Displays stock detail. */
    void showStockDetail(@l_2 ProductDetailStockViewModel stock);

    /** Displays unavailable stock. */
    void showStockUnavailable(@l_2 ProductDetailStockViewModel stock);

}
