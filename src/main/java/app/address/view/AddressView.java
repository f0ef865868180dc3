/*
 * Screen contract for creating or editing one address. The presenter fills it with an address, the
 * civility choices and a phone number. It reports a validation error for each field and signals
 * when a create or an update has finished.
 */
package app.address.view;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.address.AddressViewModel;

import java.util.List;

import ui.viewmodel.CivilityViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AddressView extends BaseView {

    void setAddress(@NonNull AddressViewModel address);

    void onAddressCreated();

    void onAddressUpdated();

    /**
     * The civility list must not be null, so a presenter with no choices passes an empty list.
     */
    void showCivilities(@NonNull List<CivilityViewModel> civilities);

    void showPhoneNumber(@NonNull String phoneNumber);

    /**
     * Each field check reports its error, or null once the field is valid.
     */
    void showLastNameError(@Nullable Exception e);
    void showFirstNameError(@Nullable Exception e);
    void showZipError(@Nullable Exception e);
    void showStreetError(@Nullable Exception e);
    /**
     * Notes and company errors use an "on" prefix, but they follow the same null-means-valid rule
     * as the show*Error methods.
     */
    void onNotesError(@Nullable Exception e);
    void showCityError(@Nullable Exception e);
    void showNumberError(@Nullable Exception e);
    void showCountryError(@Nullable Exception e);
    void onCompanyError(@Nullable Exception e);

}
