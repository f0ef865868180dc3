/*
 * Contract for a screen that renders a list of product variants along with the currency code used
 * for pricing.
 */
package com.torleria.view.product.variant;

import java.util.List;

import app.product2.ProductVariantViewModel;

import androidx.annotation.NonNull;

import com.torleria.view.BaseView;

public interface VariantView extends BaseView {
    void showVariants(@NonNull List<ProductVariantViewModel> variants,
                      @NonNull String currencyCode);
}
