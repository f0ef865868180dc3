package app.view.contract;

import com.torleria.view.BaseView;

import app.viewmodel3.ListItemViewModel;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Declares what a list screen must show: items, optionally under a nullable header, an empty
 * state, a progress indicator, and errors passed as string resource ids.
 */
public interface ItemListView extends BaseView {

    void showItems(@NonNull List<ListItemViewModel> items);

    void showEmptyState();

    void hideEmptyState();

    void showErrorRes(int stringRes);

    void showItemsWithHeader(@NonNull List<ListItemViewModel> items, @Nullable String header);

    void showProgress();

    void hideProgress();
}
