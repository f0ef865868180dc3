package app.store.view;

import com.torleria.view.BaseView;

/**
 * Contract for showing that the app runs offline, and that the service is down.
 */
public interface StoreSearchView extends BaseView {

    void showOfflineAccess();

    void showServiceUnavailable();

}
