/*
 * Extends BaseView with what a presenter pushes to a work-site screen: messages, loading and
 * paging state, error codes and a resource-based empty state.
 */
package com.torleria.presenter.worksite;

import com.torleria.view.BaseView;

import org.jetbrains.annotations.NotNull;

public interface WorkSiteView extends BaseView {
	void showMessage(@NotNull String message);

	void setLoading(boolean isLoading);

	void setPageCount(int pages);

	void showErrorCode(int code);
	
	/**
	 * Overloads BaseView's no-argument showEmptyState, so implementations must provide both.
	 */
	void showEmptyState(int resources);
}
