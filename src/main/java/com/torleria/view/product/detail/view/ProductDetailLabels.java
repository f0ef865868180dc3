package com.torleria.view.product.detail.view;

import ye.l_2;

/**
 * Centralized set of labels used throughout the product detail feature.
 */
public final class ProductDetailLabels {

    @l_2
    private static final String ACTION_LABEL = "AGIR";

    @l_2
    private static final String ESTIMATE_LABEL = "Estim\u00e9e";

    @l_2
    private static final String VIDEO_LINK_LABEL = "LienVid\u00e9o";

    @l_2
    private static final String BRAND_KEY = "marque";
}
