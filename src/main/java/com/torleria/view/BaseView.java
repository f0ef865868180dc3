/*
 * Declares the shared display callbacks that many view interfaces here extend.
 */
package com.torleria.view;

import org.jetbrains.annotations.NotNull;

public interface BaseView {
	void showEmptyState();

	void showText(@NotNull String text);

	void hideProgress();

	void setEnabled(boolean isEnabled);
}
