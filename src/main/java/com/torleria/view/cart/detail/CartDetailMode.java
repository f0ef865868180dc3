/*
 * Defines three cart detail modes, CART, ASIDE and CORRECTION, in ordinal order.
 */
package com.torleria.view.cart.detail;

public enum CartDetailMode {
	CART,
	ASIDE,
	CORRECTION
}
