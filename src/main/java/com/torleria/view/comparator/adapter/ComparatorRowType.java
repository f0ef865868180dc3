/*
 * Defines the three row kinds that the comparator adapter distinguishes.
 */
package com.torleria.view.comparator.adapter;

public enum ComparatorRowType {
	ProductImage,
	ProductDetails,
	PriceDetail
}
