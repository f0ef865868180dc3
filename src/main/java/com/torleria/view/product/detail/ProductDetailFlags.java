package com.torleria.view.product.detail;

/**
 * Centralized flags for the Product Detail module.
 */
public final class ProductDetailFlags {

    /**
     * Disabled is 0 and enabled is 1; no other values are defined.
     */
    public static final int SELECTION_DISABLED = 0;

    public static final int SELECTION_ENABLED = 1;
}
