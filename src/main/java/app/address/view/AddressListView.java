/*
 * Contract for listing addresses, either as a bare list or together with an optional message shown
 * alongside that list.
 */
package app.address.view;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.address.AddressViewModel;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AddressListView extends BaseView {

    /**
     * The list must not be null; nothing in the signature rules out an empty list.
     */
    void showAddresses(@NonNull List<AddressViewModel> addresses);

    /**
     * Affiche les adresses avec un message optionnel.
     */
    void showAddressesWithMessage(
            @NonNull List<AddressViewModel> addresses,
            @Nullable String message);
}
