/*
 * Contract for showing a chosen Places SDK place with a list mode, switching between list and map
 * display, and handling a cleared place.
 */
package app.store.view;

import com.google.android.libraries.places.api.model.Place;
import com.torleria.presenter.store.StoreListMode;
import com.torleria.view.BaseView;

import androidx.annotation.NonNull;

public interface StorePlaceView extends BaseView {

    void showPlace(@NonNull Place model, @NonNull StoreListMode storeListMode);
    void displayList();
    void displayMap();
    void onPlaceCleared();
}
