package app.store.view;

import app.model.ShippingStatus;

import com.torleria.view.BaseView;

import androidx.annotation.NonNull;

/** The card of a store on the stores map: its details, and setting it as the user's store. */
public interface StoreMessageView extends BaseView {
    void setSomeStoreName(@NonNull String name);

    void setAddress(@NonNull String address);

    void setStoreId(int id);

    void setPhoneNumber(@NonNull String phoneNumber);

    void setDirections(double latitude, double longitude, @NonNull String address);

    void setOpeningHours(@NonNull String openingHours);

    void loadImage(@NonNull String imageUrl);

    void showStore(int storeId, @NonNull String storeName, boolean isUserStore, boolean canChangeStore,
                   @NonNull ShippingStatus storeType);

    /** The store just set is the user's store now. */
    void resetDefaultStore();

    void clear();
}
