package app.store.view;

import com.torleria.view.BaseView;

import user.UserMode;
import androidx.annotation.NonNull;

public interface StoreDetailView extends BaseView {

    void showProgress();

    void hideProgress();

    /**
     * Takes no arguments, so no failure cause reaches the view.
     */
    void onStoreCallFailed();

    void onBack();

    void onFavourite();

    void onPhoneCall();

    void onDirections();

    void onShare();

    void setUserMode(@NonNull UserMode userMode);
}
