package app.api;

import app.session.UserSession;

import io.reactivex.k0_2;

import ye.l_2;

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
    @l_2 k0_2<Boolean> isSessionValid();

    /**
     * Get session information.
     */
    @l_2 k0_2<UserSession> getSessionInfo();
}
