package com.torleria.view.product.detail;

/**
 * Represents the progress steps used in the Product Detail screen.
 */
public enum ProgressStep {
    /**
     * Ordinals follow declaration order: FIRST 0, IN_PROGRESS 1, LAST 2.
     */
    FIRST,
    IN_PROGRESS,
    LAST
}
