package app.store.view;

import com.torleria.view.BaseView;

import androidx.annotation.NonNull;

public interface StoreNameView extends BaseView {

    /**
     * The parameter is named title but receives the store name; never null.
     */
    void setStoreName(@NonNull String title);
}
