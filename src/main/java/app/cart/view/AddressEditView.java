/*
 * Lists what an address edit screen must render: loading, save and load failures that each pair an
 * optional exception with a required message, a plain optional-exception error, the address, a
 * title and an int step.
 */
package app.cart.view;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.address.AddressViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AddressEditView extends BaseView {

    void showLoading();

    void showSaveError(
            @Nullable Exception e1,
            @NonNull String message);

    void showLoadError(
            @Nullable Exception e1,
            @NonNull String message);

    void showError(
            @Nullable Exception e);

    void showAddress(
            @NonNull AddressViewModel address);

    void showTitle(
            @NonNull String title);

    void showStep(
            int step);

}
