package com.torleria.view.product.detail;

/**
 * Enum that defines the available product detail tabs.
 */

public enum ProductDetailTab {

    /** First tab - general product information. */
    INFORMATION(0),

    /** Second tab - information and price. */
    INFORMATION_ET_PRIX(1);

    /**
     * Ids match declaration order: INFORMATION is 0 and INFORMATION_ET_PRIX is 1, the same as
     * ordinal().
     */
    private final int id;

    ProductDetailTab(int id) {
        this.id = id;
    }

    /**
     * Returns the identifier of the tab.
     */
    public final int getId() {
        return id;
    }
}
