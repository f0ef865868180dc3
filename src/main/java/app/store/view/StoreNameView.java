/*
 * A single callback that delivers a maintenance message to the view.
 */
package app.store.view;

import com.torleria.view.BaseView;

import androidx.annotation.NonNull;

public interface StoreNameView extends BaseView {

    /**
     * The maintenance message; never null.
     */
    void onMaintenanceMessage(@NonNull String maintenanceMessage);
}
