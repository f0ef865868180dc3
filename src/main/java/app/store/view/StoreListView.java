package app.store.view;

import com.torleria.view.BaseView;
import com.torleria.view.comparator.adapter.ComparatorDetailRow;

import java.util.List;

import androidx.annotation.NonNull;

public interface StoreListView extends BaseView {

    /**
     * Accepts a list of any ComparatorDetailRow subtype; the list itself must be non-null.
     */
    void showProducts(@NonNull List<? extends ComparatorDetailRow> comparators);
    void showEmptyState5();

    /** The carousel stays hidden while the service is down. */
    default void showServiceUnavailable() {
    }

}
