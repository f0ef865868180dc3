package com.torleria.view;

import ye.l_2;

/**
 * Common calls that every screen view here must implement.
 */
public interface BaseView {
	void showEmptyState();

	void showText(@l_2 String text);

	void hideProgress();

	void setEnabled(boolean isEnabled);
}
