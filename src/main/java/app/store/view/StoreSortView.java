/*
 * Shows comparator rows or flags the service as down. showServiceUnavailable has no default here,
 * so every implementer must supply it.
 */
package app.store.view;

import com.torleria.view.BaseView;
import com.torleria.view.comparator.adapter.ComparatorDetailRow;

import java.util.List;

import androidx.annotation.NonNull;

public interface StoreSortView extends BaseView {

    void showProducts(@NonNull List<? extends ComparatorDetailRow> comparators);

    void showServiceUnavailable();

}
