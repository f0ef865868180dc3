/*
 * Contract for a store detail screen. It opens add, primary action, settings, support and help
 * flows, reports unavailable actions and logout, and shows the user mode.
 */
package app.store.view;

import com.torleria.view.BaseView;

import usermode.UserMode;
import androidx.annotation.NonNull;

public interface StoreDetailView extends BaseView {

    void showAddUnavailable();

    void hideProgress();

    void showPrimaryActionUnavailable();

    void onLoggedOut();

    void openAdd();

    void openPrimaryAction();

    void openSettings();

    void openSupport();

    void openHelp();

    void showUserMode(@NonNull UserMode userMode);
}
