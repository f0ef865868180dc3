/*
 * Contract for the planning filter screen: it receives nullable date bounds and a filters view
 * model to display, and is told to reset or apply a selection.
 */
package app.ui.contract;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.worksite.WorkSiteFiltersViewModel;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * WorkSiteFilterView
 * <p>
 * Interface de la vue des filtres du planning.
 */
public interface WorkSiteFilterView extends BaseView {

    void setDateRange(@Nullable Date start, @Nullable Date end);

    void setDateFilter(@Nullable Date start, @Nullable Date end);

    void showFilters(@NotNull WorkSiteFiltersViewModel viewModel);

    void resetFilters();

    /**
     * Takes the chosen filters as the same view model type that showFilters displays.
     */
    void applyFilters(@NotNull WorkSiteFiltersViewModel filterItems);
}
