package com.torleria.view.login;

/**
 * Timeouts/durations used by the authentication flow.
 */
public final class LoginTimings {

    /**
     * Timeout in seconds for the authentication flow.
     */
    private static final int TIMEOUT_SECONDS = 45;

}
