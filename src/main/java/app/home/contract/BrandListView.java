/*
 * View contract for a brand list: it is either handed the brand view models to display or told to
 * show its empty state.
 */
package app.home.contract;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.home.BrandItemViewModel;

import java.util.List;

import androidx.annotation.NonNull;

public interface BrandListView extends BaseView {

  void showBrands(@NonNull List<BrandItemViewModel> brands);

  void showEmptyState6();

}
