/*
 * Defines three estimate sort keys whose ordinals follow declaration order.
 */
package com.torleria.view.estimates.list;

public enum EstimateSortOrder {
	CREATION_DATE,
	EXPIRATION_DATE,
	AMOUNT
}
