/*
 * Callbacks a presenter uses to drive an address filter: show a filter, report the applied one, or
 * clear it.
 */
package app.address.view;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.address.AddressFilterViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AddressFilterView extends BaseView {

    void showFilter(@NonNull AddressFilterViewModel filter);

    /**
     * The filter is nullable here, so an applied result may carry no filter at all.
     */
    void onFilterApplied(@Nullable AddressFilterViewModel filter);

    void clearFilter();
}
