package com.torleria.view.product.detail.view;

/**
 * UI state commands for the Product Detail screen.
 * Includes loading indicators, tab navigation and wishlisting.
 */
public interface ProductDetailStateView {

    /** Select one of the product tabs. */
    void showTab(int tabIndex);

    /**
     * ProductDetailFullView redeclares this unchanged, so one implementation satisfies both
     * interfaces.
     */
    void showLoading();

    /**
     * Reflects the current wishlist status.
     */
    void setWishlisted(boolean wishlisted);
}
