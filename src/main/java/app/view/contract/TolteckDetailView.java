package app.view.contract;

import com.torleria.view.BaseView;
import com.torleria.view.order.detail.TolteckViewModel;

import app.viewmodel3.ListProductViewModel;

import java.util.List;

import androidx.annotation.NonNull;

/**
 * Declares the screen contract for a Tolteck detail view: progress, retry and error states, the
 * Tolteck itself, and its product list. It also covers two empty states, a separate signal through
 * showAddByRefError, and navigating back. Errors arrive as string resource ids.
 */
public interface TolteckDetailView extends BaseView {

    void showProgress();

    void showErrorRes(int stringRes);

    void hideProgress();

    void showRetry();

    void showTolteck(@NonNull TolteckViewModel tolteck);

    void showItems(@NonNull List<ListProductViewModel> items);

    void showEmptyState();

    /**
     * The list's products were all added to the cart.
     */
    void showEmptyState4();

    void showAddByRefError();

    void navigateBack();
}
