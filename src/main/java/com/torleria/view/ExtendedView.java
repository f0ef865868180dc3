/*
 * Adds a single refresh callback on top of the BaseView contract.
 */
package com.torleria.view;

public interface ExtendedView extends BaseView {
	void refresh();
}
