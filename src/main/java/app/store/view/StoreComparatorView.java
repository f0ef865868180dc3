/*
 * Contract for a screen that lists comparator rows under a title and ends its loading state.
 * Implementing showServiceUnavailable is optional because its default does nothing.
 */
package app.store.view;

import com.torleria.view.BaseView;
import com.torleria.view.comparator.adapter.ComparatorDetailRow;

import java.util.List;

import androidx.annotation.NonNull;

public interface StoreComparatorView extends BaseView {

    void showProductsWithTitle(@NonNull String title,
                               @NonNull List<? extends ComparatorDetailRow> comparators);
    void hideLoading();

    /** The carousel stays hidden while the service is down. */
    default void showServiceUnavailable() {
    }
}
