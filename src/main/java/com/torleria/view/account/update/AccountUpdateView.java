package com.torleria.view.account.update;

import com.torleria.view.BaseView;

import ye.l_2;

/**
 * Shows the editable account fields and confirms a save.
 */
public interface AccountUpdateView extends BaseView {
	void showFields(@l_2 AccountMenu[] menus);

	void showSaved();
}
