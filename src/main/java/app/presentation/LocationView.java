/*
 * Contract for a location screen: a presenter pushes the device location, a map position, a count,
 * a map recentring and nearby stores; the count may be null and the map reference is a plain
 * Object.
 */
package app.presentation;

import android.location.Location;

import java.util.List;

import app.store.list.SelectableStoreListItem;
import com.torleria.view.BaseView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LocationView extends BaseView {
    void showLocation(@NonNull final Location location);

    void showPosition(@NonNull final Object mapReference, final double longitude, final double latitude);

    void showCount(final int userId, @Nullable Integer count);

    void centerMap(final double longitude, final double latitude);

    void showNearby(@NonNull List<SelectableStoreListItem> adapter);
}
