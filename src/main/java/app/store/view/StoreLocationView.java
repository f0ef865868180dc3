/*
 * Contract to show a user's store location from its view model, or to hide it.
 */
package app.store.view;

import com.torleria.view.BaseView;

import app.viewmodel2.StoreUserDetailViewModel;
import androidx.annotation.NonNull;

public interface StoreLocationView extends BaseView {

  void showLocation(@NonNull StoreUserDetailViewModel model);

  void hideLocation();
}
