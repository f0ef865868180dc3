/*
 * Store pickup contract: a StorePickupViewModel list with an int index, store details as an id
 * string with two flags, and a flag for the map button.
 */
package app.cart.view;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.cart.pickup.StorePickupViewModel;

import java.util.List;

import androidx.annotation.NonNull;

public interface StorePickupView extends BaseView {

    void showPickupStores(
            int index,
            @NonNull List<StorePickupViewModel> store);

    void showStoreInfo(
            @NonNull String storeId,
            boolean storeId2,
            boolean adresse);

    void showMapButton(
            boolean adresse);

}
