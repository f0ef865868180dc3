/*
 * Store screen contract: a loading toggle, binding a StoreViewModel, an empty state, separate
 * save, load and delete errors with nullable exceptions, hiding content, and onInformationSent.
 */
package app.presentation;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.store.StoreViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface StoreView extends BaseView {

    void setLoading(boolean active);
    void bindStore(@NonNull StoreViewModel storeViewModel);

    void showEmptyStore();

    void showSaveError(@Nullable Exception exception);

    void showLoadError(@Nullable Exception exception);

    void showDeleteError(@Nullable Exception exception);

    void hideContent();

    /** The card is activated. */
    void onInformationSent();

}
