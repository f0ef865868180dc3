/*
 * BaseView callback delivering a non-null list of StoreInsertViewModel objects inserted together
 * as one batch.
 */
package app.store;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.offer.StoreInsertViewModel;

import java.util.List;

import androidx.annotation.NonNull;

public interface StoreInsertBatchListener extends BaseView {
    void onStoreInsertedBatch(@NonNull List<StoreInsertViewModel> viewModels);
}
