/*
 * Contract for a list-and-map view of stores. It sets the stores with optional animation to their
 * bounds, shows user and store positions and an empty state, reports search changes, moves the
 * map, and closes after a store change. The nested defaults class emulates a default argument for
 * animateToBounds: callers pass a mask and a handler, and the static helper forwards to the
 * receiver's own setStores.
 */
package app.store.view;

import com.torleria.presenter.store.map.AnalyticsStoreSearch;
import com.torleria.view.BaseView;
import com.torleria.viewmodel.store.UserStoreListItemViewModel;
import com.torleria.viewmodel.store.StoreViewModelMarker;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface UserStoreListView extends BaseView {

    void setStores(
            @NonNull List<? extends StoreViewModelMarker> stores,
            boolean animateToBounds);

    void showUserLocation(double latitude, double longitude);

    void showStoreLocation(@NonNull UserStoreListItemViewModel store,
                           @Nullable Double userLat,
                           @Nullable Double userLng);
    void showEmptyState();

    void onSearchChanged(@NonNull AnalyticsStoreSearch search);

    void moveMapTo(double latitude, double longitude);

    /** The store was changed from the list. */
    void close();

    public static final class UserStoreListViewDefaults {

      // Bit 2 of mask set means animateToBounds was omitted and falls back to false.
      public static void setStores(
          UserStoreListView receiver, List stores, boolean animateToBounds, int mask, Object handler) {
        // A non-null handler marks a super call, which this helper refuses by throwing
        // UnsupportedOperationException instead of dispatching.
        if (handler != null) {
          throw new UnsupportedOperationException(
              "Super calls with default arguments not supported in this target, function: setStores");
        } else {
          // With mask 2 or 3, the flag is forced to false whatever was passed; with mask 0 or 1,
          // the caller's value is kept.
          if ((mask & 2) != 0) {
            animateToBounds = false;
          }

          // The call goes through the interface, so the receiver's own implementation runs with
          // the resolved flag.
          receiver.setStores(stores, animateToBounds);
        }
      }
    }
}
