/*
 * Defines two display modes, LIST and MAP, whose ordinals follow declaration order.
 */
package com.torleria.presenter.store;

public enum StoreListMode {
	LIST,
	MAP
}
