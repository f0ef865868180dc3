package com.torleria.view.cart.detail;

import ye.l_2;

public final class CartDetailConstants {
	@l_2
	private static final String swipeTag = "Swipe";
}
