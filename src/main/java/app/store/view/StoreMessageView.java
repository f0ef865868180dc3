package app.store.view;

import app.model.ShippingStatus;

import com.torleria.view.BaseView;

import androidx.annotation.NonNull;

public interface StoreMessageView extends BaseView {
    void showInfo(@NonNull String message);
    void showWarning(@NonNull String message);
    void showError(@NonNull String message);
    void showSuccess(@NonNull String message);

    void showTitle(@NonNull String title);
    void clearMessage();

    void showLocationMessage(double latitude, double longitude, @NonNull String message);

    void showCount(int count);

    /**
     * Every status input arrives in one call. The query text and shipping status must be non-null,
     * and the two flags are plain booleans.
     */
    void showStatus(int count, @NonNull String queryText, boolean locationFired,
                    boolean hasCountry, @NonNull ShippingStatus shipping);

    void hideMessage();
}
