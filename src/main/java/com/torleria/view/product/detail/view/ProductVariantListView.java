package com.torleria.view.product.detail.view;

import com.torleria.view.BaseView;

import app.product2.ProductDetailStockViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Handles product stock display and selection.
 */
public interface ProductVariantListView extends BaseView {

    /** Displays the stock of the user's store. */
    void showBuyableInStore(@NotNull ProductDetailStockViewModel stock);

    /** Displays the product as not buyable in the user's store. */
    void showNotBuyableInStore(@NotNull ProductDetailStockViewModel stock);

    /** Displays the delivery stock. */
    void showDeliverable(@NotNull ProductDetailStockViewModel stock);

    /** Displays delivery as unavailable. */
    void showNotDeliverable(@NotNull ProductDetailStockViewModel stock);

}
