package com.torleria.view.search;

/**
 * Search sort order, each with a const int value.
 */
public enum SortOrder {
    DEFAULT(0x6b978326), PRICE_ASC(0x6b978327), PRICE_DESC(0x6b978328);

    /**
     * Each constant carries its own fixed int, separate from its ordinal.
     */
    private final int value;

    SortOrder(int value) {
        this.value = value;
    }

    final public int getValue() {
        return this.value;
    }
}
