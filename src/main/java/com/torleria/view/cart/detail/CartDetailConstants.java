/*
 * Holds a single private string constant whose value is the tag Swipe.
 */
package com.torleria.view.cart.detail;

import org.jetbrains.annotations.NotNull;

public final class CartDetailConstants {
	@NotNull
	private static final String swipeTag = "Swipe";
}
