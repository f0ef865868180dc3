package app.network.api;

import session.UserSession;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Single source of the user's stored credentials, returned through Single.
 */
public interface SettingsSource {
    public @NotNull
    Single<UserSession.UserCredentials> get();
}
