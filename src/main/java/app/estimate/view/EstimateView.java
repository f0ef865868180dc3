/*
 * Contract for a screen that lists estimates: callers push the full list, search results, or one
 * of two empty states.
 */
package app.estimate.view;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.estimates.EstimateViewModel;

import java.util.List;

import androidx.annotation.NonNull;

public interface EstimateView extends BaseView {

    void showEstimateList(@NonNull List<EstimateViewModel> estimateList);
    void showEmptyState();
    void showEmptyState2();
    void showSearchResults(@NonNull List<EstimateViewModel> estimates);
}
