package app.api;

import app.model.User;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * SettingsApi2
 * <p>
 * Retrieves user settings.
 */
public interface SettingsApi2 {

    /**
     * Get the user's notification settings.
     */
    @NotNull Single<Boolean> isNotificationsEnabled();

    /**
     * Get the version code.
     */
    @NotNull Single<Integer> getVersionCode();

    /**
     * Get the user's settings.
     */
    @NotNull Single<User> getSettings();
}
