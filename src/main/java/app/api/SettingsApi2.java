package app.api;

import app.model.User;

import io.reactivex.k0_2;

import ye.l_2;

/**
 * SettingsApi2
 * <p>
 * Retrieves user settings.
 */
public interface SettingsApi2 {

    /**
     * Get the user's notification settings.
     */
    @l_2 k0_2<Boolean> isNotificationsEnabled();

    /**
     * Get the version code.
     */
    @l_2 k0_2<Integer> getVersionCode();

    /**
     * Get the user's settings.
     */
    @l_2 k0_2<User> getSettings();
}
