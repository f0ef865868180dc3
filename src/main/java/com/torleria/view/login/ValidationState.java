package com.torleria.view.login;

/**
 * Represents the user input validation state.
 */
public enum ValidationState {
    /**
     * Constants are declared in this order, so NEUTRAL has ordinal 0.
     */
    NEUTRAL,
    INVALID,
    VALID
}
