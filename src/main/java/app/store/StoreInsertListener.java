/*
 * BaseView callback reporting one inserted StoreInsertViewModel, passed as non-null.
 */
package app.store;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.offer.StoreInsertViewModel;

import androidx.annotation.NonNull;

public interface StoreInsertListener extends BaseView {
    void onStoreInserted(@NonNull StoreInsertViewModel viewModel);
}
