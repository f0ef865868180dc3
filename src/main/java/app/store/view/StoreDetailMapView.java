/*
 * Contract for a store detail map: show the store, a route between two points, its title, and the
 * change to the user's store.
 */
package app.store.view;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.store.StoreDetailViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface StoreDetailMapView extends BaseView {

    /**
     * The user coordinates are nullable, so the detail can be shown without a known user position.
     */
    void showStoreDetail(@NonNull StoreDetailViewModel model, @Nullable Double userLat, @Nullable Double userLng);

    /**
     * This takes primitives, so both ends of the route must be known.
     */
    void showRoute(double originLat, double originLng, double destLat, double destLng);

    void showStoreTitle(@Nullable String title);

    /** The store is the user's store now. */
    void showChangedStore(@Nullable String storeName);
}
