package com.torleria.view.product.detail.view;

import com.torleria.view.BaseView;

import app.product2.ProductDetailStockViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Handles product stock display and selection.
 */
public interface ProductVariantListView extends BaseView {

    /** Emitted when a stock entry is selected. */
    void onStockSelected(@NotNull ProductDetailStockViewModel stock);

    /** Emitted when stock data changes. */
    void onStockChanged(@NotNull ProductDetailStockViewModel stock);

    /** Displays stock detail. */
    void showStockDetail(@NotNull ProductDetailStockViewModel stock);

    /** Displays unavailable stock. */
    void showStockUnavailable(@NotNull ProductDetailStockViewModel stock);

}
