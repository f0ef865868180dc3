package app.api;

import app.model.UserProfile;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * SessionApi2
 * <p>
 * Session management api.
 */
public interface SessionApi2 {

    /**
     * Get the token of the current user.
     */
    @NotNull Single<String> getToken();

    /**
     * Check if the user is logged in.
     */
    @NotNull Single<Boolean> isLoggedIn();

    /**
     * Get the user's profile.
     */
    @NotNull Single<UserProfile> getSession();
}
