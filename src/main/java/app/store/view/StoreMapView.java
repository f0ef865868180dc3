/*
 * Contract for the stores map: place store markers or clear them, title a marker, move the camera,
 * report search changes, show the selected store, and flag the service as down.
 */
package app.store.view;

import com.google.android.gms.maps.model.LatLng;
import com.torleria.presenter.store.map.AnalyticsStoreSearch;
import com.torleria.view.BaseView;
import com.torleria.viewmodel.home.StoreMapViewModel;

import java.util.List;

import app.viewmodel2.StoreUserDetailViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface StoreMapView extends BaseView {

    void showStores(@NonNull List<StoreMapViewModel> stores);
    void clearMarkers();
    void showMarkerTitle(@NonNull String title);
    /**
     * The zoom is nullable, so callers may move the camera without giving a zoom level.
     */
    void moveCamera(@NonNull LatLng position, @Nullable Double zoom);
    void onSearchChanged(@NonNull AnalyticsStoreSearch search);
    void showSelectedStore(@NonNull StoreUserDetailViewModel model);

    void showServiceUnavailable();
 }
