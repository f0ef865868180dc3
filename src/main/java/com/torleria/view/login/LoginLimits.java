package com.torleria.view.login;

/**
 * Limits for the login flow.
 */
public final class LoginLimits {

    /**
     * Maximum number of allowed attempts.
     */
    private static final int MAX_ATTEMPTS = 99;
}
