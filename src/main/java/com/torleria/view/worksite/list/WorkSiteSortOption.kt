/*
 * Two sort choices: newest creation first (ordinal 0), or alphabetical.
 */
package com.torleria.view.worksite.list

/** The orders the work site list can be sorted in. */
enum class WorkSiteSortOption {
    MOST_RECENT_DATE_OF_CREATION_BEGIN_SORT,
    ALPHABETIC_SORT
}
