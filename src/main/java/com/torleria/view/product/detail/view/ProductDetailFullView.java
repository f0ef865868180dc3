package com.torleria.view.product.detail.view;

import com.torleria.view.BaseView;

import ye.l_2;
import ye.m_2;

/**
 * Complete contract for the Product Detail screen.
 */
public interface ProductDetailFullView
        extends BaseView,
        ProductDetailStateView {

    void hideAddToCart();

    void showReviews();

    void showAddToCart();

    void showBrand(@l_2 String brand);

    void showTitle(@l_2 String title);

    void showVideoLink(@l_2 String url);

    void showPriceRange(
            @l_2 String currentPrice,
            @l_2 String oldPrice
    );

    void showProductInfo(
            @l_2 String name,
            @l_2 String price,
            float stars,
            @m_2 String discount,
            @l_2 String promoType
    );

    /**
     * Same signatures as in ProductDetailStateView, so implementers still write a single method
     * for each.
     */
    @Override
    void showLoading();

    @Override
    void setWishlisted(boolean wishlisted);
}
