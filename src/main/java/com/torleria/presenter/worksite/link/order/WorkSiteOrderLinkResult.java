/*
 * Lists the three outcomes that setOrders in WorkSiteOrderLinkView accepts as its optional result.
 */
package com.torleria.presenter.worksite.link.order;

public enum WorkSiteOrderLinkResult {
	ALL_IS_ALREADY_LINKED,
	NO_RESULT,
	NO_ELEMENTS
}
