package com.torleria.view.lists;

/**
 * Constants used for sorting items.
 */
public final class SortConstants {

    /**
     * Ascending sorting direction constant.
     */
    private static final int ASCENDING = 0;

    /**
     * Descending sorting direction constant.
     */
    private static final int DESCENDING = 1;
}
