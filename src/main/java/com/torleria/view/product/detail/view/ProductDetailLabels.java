package com.torleria.view.product.detail.view;

import org.jetbrains.annotations.NotNull;

/**
 * Centralized set of labels used throughout the product detail feature.
 */
public final class ProductDetailLabels {

    @NotNull
    private static final String ACTION_LABEL = "AGIR";

    @NotNull
    private static final String ESTIMATE_LABEL = "Estim\u00e9e";

    @NotNull
    private static final String VIDEO_LINK_LABEL = "LienVid\u00e9o";

    @NotNull
    private static final String BRAND_KEY = "marque";
}
