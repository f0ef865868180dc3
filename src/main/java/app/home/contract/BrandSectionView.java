/*
 * View contract for a brand section that can show featured and new brands as separate non-null
 * lists of view models, or hide the whole section.
 */
package app.home.contract;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.home.BrandItemViewModel;

import java.util.List;

import androidx.annotation.NonNull;

public interface BrandSectionView extends BaseView {

  void showFeaturedBrands(@NonNull List<BrandItemViewModel> brands);

  void showNewBrands(@NonNull List<BrandItemViewModel> brands);

  void hideSection();
}
