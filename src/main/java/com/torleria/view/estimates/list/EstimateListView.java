/*
 * Extends BaseView for an estimate list screen: it shows or hides a filter panel, applies filters,
 * takes creation and expiration date ranges, and shows rows built from store list items.
 */
package com.torleria.view.estimates.list;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.estimates.EstimateFiltersViewModel;
import com.torleria.viewmodel.store.StoreListItemViewModel;

import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EstimateListView extends BaseView {
	void hideFilters();

	void showFilters(@NotNull EstimateFiltersViewModel estimateFiltersViewModel);

	/**
	 * Either bound may be null, and the same applies to setExpirationRange.
	 */
	void setCreationRange(@Nullable Date start, @Nullable Date end);

	void setExpirationRange(@Nullable Date start, @Nullable Date end);

	void applyFilters(@NotNull EstimateFiltersViewModel estimateFiltersViewModel);

	void showEstimates(@NotNull List<StoreListItemViewModel> storeListItemViewModels);
}
