/*
 * Combines BaseView and ProductDetailStateView with the screen's own display calls for brand,
 * title, video link, price range, product info, reviews and showing or hiding add-to-cart.
 */
package com.torleria.view.product.detail.view;

import com.torleria.view.BaseView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Complete contract for the Product Detail screen.
 */
public interface ProductDetailFullView
        extends BaseView,
        ProductDetailStateView {

    void hideAddToCart();

    void showReviews();

    void showAddToCart();

    void showBrand(@NotNull String brand);

    void showTitle(@NotNull String title);

    void showVideoLink(@NotNull String url);

    void showPriceRange(
            @NotNull String currentPrice,
            @NotNull String oldPrice
    );

    void showProductInfo(
            @NotNull String name,
            @NotNull String price,
            float stars,
            @Nullable String discount,
            @NotNull String promoType
    );

    /**
     * Redeclares ProductDetailStateView's showLoading, so one implementing method satisfies both
     * this declaration and the inherited one.
     */
    @Override
    void showLoading();

    @Override
    void setWishlisted(boolean wishlisted);
}
