/*
 * Defines the five cell kinds that the comparator adapter distinguishes.
 */
package com.torleria.view.comparator.adapter;

public enum ComparatorCellType {
	Image,
	PriceDetail,
	Stocks,
	AttributeTitles,
	Attribute
}
