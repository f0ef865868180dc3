package app.ui.contract;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.worksite.WorkSiteFiltersViewModel;

import java.util.Date;

import ye.l_2;
import ye.m_2;

/**
 * WorkSiteFilterView
 * <p>
 * Interface de la vue des filtres du planning.
 */
public interface WorkSiteFilterView extends BaseView {

    void setDateRange(@m_2 Date start, @m_2 Date end);

    /**
     * Like setDateRange, this takes start then end with identical types, so swapped calls compile
     * unnoticed.
     */
    void setDateFilter(@m_2 Date start, @m_2 Date end);

    void showFilters(@l_2 WorkSiteFiltersViewModel viewModel);

    void resetFilters();

    void applyFilters(@l_2 WorkSiteFiltersViewModel filterItems);
}
