/*
 * Contract for an order detail screen: callers toggle loading through showLoading and
 * hideProgress, then push estimate products, a single estimate, or a TolteckViewModel.
 */
package app.estimate.view;

import com.torleria.view.BaseView;
import com.torleria.view.order.detail.TolteckViewModel;
import com.torleria.viewmodel.estimates.EstimateViewModel;

import java.util.List;

import androidx.annotation.NonNull;
import app.estimates.EstimateProductViewModel;

public interface OrderDetailView extends BaseView {

    void showLoading();
    void hideProgress();
    void showEstimates(@NonNull List<EstimateProductViewModel> estimates);
    void showEstimate(@NonNull EstimateViewModel viewModel);
    void showTolteck(@NonNull TolteckViewModel viewModel);
}
