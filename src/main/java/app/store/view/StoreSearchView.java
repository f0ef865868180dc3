package app.store.view;

import com.torleria.view.BaseView;

/**
 * Contract for resetting the query and signalling that a search began.
 */
public interface StoreSearchView extends BaseView {

    void clearSearch();

    void onSearchStarted();

}
