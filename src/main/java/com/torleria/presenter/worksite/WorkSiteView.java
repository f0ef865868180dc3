package com.torleria.presenter.worksite;

import com.torleria.view.BaseView;

import ye.l_2;

public interface WorkSiteView extends BaseView {
	void showMessage(@l_2 String message);

	void setLoading(boolean isLoading);

	void setPageCount(int pages);

	void showErrorCode(int code);
	
	/**
	 * Overloads the no-argument showEmptyState from BaseView, so implementations must provide
	 * both.
	 */
	void showEmptyState(int resources);
}
