package app.api;

import app.model.UserProfile;

import io.reactivex.k0_2;

import ye.l_2;

/**
 * SessionApi2
 * <p>
 * Session management api.
 */
public interface SessionApi2 {

    /**
     * Get the token of the current user.
     */
    @l_2 k0_2<String> getToken();

    /**
     * Check if the user is logged in.
     */
    @l_2 k0_2<Boolean> isLoggedIn();

    /**
     * Get the user's profile.
     */
    @l_2 k0_2<UserProfile> getSession();
}
