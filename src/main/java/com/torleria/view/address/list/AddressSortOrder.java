/*
 * Defines three address sort choices whose ordinals run from 0 to 2 in declared order.
 */
package com.torleria.view.address.list;

public enum AddressSortOrder {
	MOST_RECENT_SORT,
	MOST_OLDER_SORT,
	ALPHABETIC_SORT
}
