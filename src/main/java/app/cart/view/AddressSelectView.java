/*
 * Callbacks an address selection screen implements: loading, retry and no-address states, the
 * delivery zone as a CartDeliveryAddressBillingViewModel, a chosen address, a title and an int
 * progress value.
 */
package app.cart.view;

import app.cart.billing.CartDeliveryAddressBillingViewModel;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.address.AddressViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AddressSelectView extends BaseView {

    void showLoading();

    void showZone(
            @NonNull CartDeliveryAddressBillingViewModel value);

    void showNoAddresses();

    /**
     * Save, delete and load failures share one shape: an optional exception and a message that is
     * always supplied.
     */
    void showSaveError(
            @Nullable Exception e1,
            @NonNull String message);

    void showRetry();

    void showDeleteError(
            @Nullable Exception e1,
            @NonNull String message);

    void showLoadError(
            @Nullable Exception e3,
            @NonNull String message);

    void showAddress(
            @NonNull AddressViewModel address);

    void showProgress(
            int progressChanges);

    void showTitle(
            @NonNull String title);

}
