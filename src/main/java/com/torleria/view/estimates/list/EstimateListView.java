package com.torleria.view.estimates.list;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.estimates.EstimateFiltersViewModel;
import com.torleria.viewmodel.store.StoreListItemViewModel;

import java.util.Date;
import java.util.List;

import ye.l_2;
import ye.m_2;

public interface EstimateListView extends BaseView {
	void hideFilters();

	void showFilters(@l_2 EstimateFiltersViewModel estimateFiltersViewModel);

	/**
	 * Either bound may be null.
	 */
	void setCreationRange(@m_2 Date start, @m_2 Date end);

	void setExpirationRange(@m_2 Date start, @m_2 Date end);

	void applyFilters(@l_2 EstimateFiltersViewModel estimateFiltersViewModel);

	void showEstimates(@l_2 List<StoreListItemViewModel> storeListItemViewModels);
}
