/*
 * Contract a presenter uses to drive the address list screen: it renders address view models,
 * toggles an empty state, a refresh indicator and filter visibility, and sets or clears date
 * bounds.
 */
package app.ui.contract;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.address.AddressViewModel;

import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * AddressView
 * <p>
 * Interface pour afficher la liste des adresses.
 */
public interface AddressView extends BaseView {
    void showAddresses(@NotNull List<AddressViewModel> addresses);

    void showEmptyState(boolean visible);

    void setRefreshing(boolean refreshing);

    void setFilterVisible(boolean visible);

    /**
     * Either date may be null, and setDateFilter below takes the same nullable pair.
     */
    void setDateRange(@Nullable Date start, @Nullable Date end);

    void setDateFilter(@Nullable Date start, @Nullable Date end);

    void clearFilters();
}
