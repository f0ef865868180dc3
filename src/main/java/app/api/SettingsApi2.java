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
     * Get the user's store id.
     */
    @NotNull Single<Integer> getStoreId();

    /**
     * Get the user's settings.
     */
    @NotNull Single<User> getSettings();
}
