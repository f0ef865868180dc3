/*
 * Callbacks an address list screen implements: one per address event (created, updated, removed,
 * selected), each given a non-null AddressViewModel, plus calls that replace the shown
 * AddressListItem list, move to a position, refresh and mark a selection.
 */
package app.cart.view;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.address.AddressViewModel;

import java.util.List;

import item.AddressListItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AddressListView extends BaseView {

    void showAddressCreated(
            @NonNull AddressViewModel created);

    void showAddressUpdated(
            @NonNull AddressViewModel modified);

    void showAddressRemoved(
            @NonNull AddressViewModel removed);

    void showAddressSelected(
            @NonNull AddressViewModel selected);

    void showAddresses(
            @NonNull List<AddressListItem> addresses);

    void showPosition(
            int position);

    /**
     * The second index is a nullable boxed Integer, so implementations must handle its absence,
     * unlike the primitive first index.
     */
    void showSelection(
            int selectedIndex,
            @Nullable Integer selectedIndex1);

    void showSavedAddresses(
            @NonNull List<AddressListItem> addresses);

    void showRefresh();

}
