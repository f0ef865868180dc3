package app.api;

import session.UserSession;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * SessionStateApi
 * <p>
 * Session state api.
 * This api is used to retrieve the current session state.
 */
public interface SessionStateApi {

    /**
     * Get session state.
     */
    @NotNull Single<Boolean> isSessionValid();

    /**
     * Get session information.
     */
    @NotNull Single<UserSession> getSessionInfo();
}
