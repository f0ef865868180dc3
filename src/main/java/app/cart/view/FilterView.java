/*
 * Filter screen contract taking a title and rows of any ComparatorDetailRow subtype; the wildcard
 * lets implementations read rows but not add to the list.
 */
package app.cart.view;

import com.torleria.view.BaseView;
import com.torleria.view.comparator.adapter.ComparatorDetailRow;

import java.util.List;

import androidx.annotation.NonNull;

public interface FilterView extends BaseView {

    void showFilter(
            @NonNull String title,
            @NonNull List<? extends ComparatorDetailRow> comparatorTexts);

}
