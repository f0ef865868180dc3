package com.torleria.view.lists;

/**
 * Defines the order in which lists are sorted.
 * Supported modes: alphabetical and by most recent.
 */
public enum SortOrder {
    /** Sort items alphabetically. */
    ALPHABETIC_SORT,
    /** Sort items by most recent first. */
    MOST_RECENT_SORT
}
