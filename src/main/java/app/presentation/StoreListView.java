/*
 * Store list screen contract; stores arrive as a LinkedHashMap from String keys to
 * ValidationState, so implementations get them in insertion order, also when shown with a filter
 * name.
 */
package app.presentation;

import com.torleria.view.BaseView;
import com.torleria.view.login.ValidationState;

import java.util.LinkedHashMap;

import androidx.annotation.NonNull;

public interface StoreListView extends BaseView {

    void showStores(@NonNull final LinkedHashMap<String, ValidationState> stores);

    void showNoStores();

    void showStoreFilter(@NonNull final String filtername, @NonNull final LinkedHashMap<String, ValidationState> storesFiltered);

    void showStoreDetail(@NonNull final String itemUuid);
}
