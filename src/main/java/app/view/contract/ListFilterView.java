package app.view.contract;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.lists.ListListFilterViewModel;

import androidx.annotation.NonNull;

/**
 * Declares a view that shows, applies and clears list filters. Both filter methods take the same
 * ListListFilterViewModel type.
 */
public interface ListFilterView extends BaseView {

    void showFilter(@NonNull ListListFilterViewModel listFilterViewModel);

    void applyFilter(@NonNull ListListFilterViewModel listFilterViewModel);

    void clearFilters();
}
