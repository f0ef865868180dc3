package com.torleria.view.login;

/**
 * Constants for the login feature.
 */
public final class LoginFlags {

    /** Minimal field length to be considered non-empty. */
    private static final int MIN_FIELD_LENGTH = 1;
}
