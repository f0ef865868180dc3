package app.address.view;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.address.AddressViewModel;

import java.util.List;

import ui.viewmodel.CivilityViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AddressView extends BaseView {

    void showAddress(@NonNull AddressViewModel address);

    void hideProgress();

    void showMessage(@NonNull String message);

    void onRefresh();
    void showCivilities(@NonNull List<CivilityViewModel> dataElements);

    /**
     * Each operation reports failure through its own callback. The exception is nullable, so
     * implementations must cope with a failure that has no cause attached.
     */
    void onLoadError(@Nullable Exception e);
    void onSaveError(@Nullable Exception e);
    void onDeleteError(@Nullable Exception e);
    void onValidateError(@Nullable Exception e);
    void onSubmitError(@Nullable Exception e);
    void onFetchError(@Nullable Exception e);
    void onCreateError(@Nullable Exception e);
    void onUpdateError(@Nullable Exception e);
    void onSearchError(@Nullable Exception e);

}
