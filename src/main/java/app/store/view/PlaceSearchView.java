/*
 * Callbacks for a place search built on the Google Places SDK: show autocomplete predictions, then
 * one chosen place, or an error message.
 */
package app.store.view;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.torleria.view.BaseView;

import java.util.List;

import androidx.annotation.NonNull;

public interface PlaceSearchView extends BaseView {

    void showPredictions(@NonNull List<? extends AutocompletePrediction> predictions);
    void showPlace(@NonNull Place place);
    void showPlaceError(@NonNull String message);

}
