/*
 * Extends BaseView with showing an array of account menus and confirming a save.
 */
package com.torleria.view.account.update;

import com.torleria.view.BaseView;

import org.jetbrains.annotations.NotNull;

public interface AccountUpdateView extends BaseView {
	void showFields(@NotNull AccountMenu[] menus);

	void showSaved();
}
