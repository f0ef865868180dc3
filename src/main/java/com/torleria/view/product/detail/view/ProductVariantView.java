/*
 * Declares a single view call that shows a product variant by code and name, together with a
 * colour model that may be null.
 */
package com.torleria.view.product.detail.view;

import com.torleria.view.BaseView;

import ui.productcolor.ProductColorUIModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Handles product variants.
 */
public interface ProductVariantView extends BaseView {

    void showVariant(
            @NotNull String productCode,
            @NotNull String name,
            @Nullable ProductColorUIModel color
    );
}
