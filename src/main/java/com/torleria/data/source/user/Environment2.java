/*
 * Enumerates three environments, each with a fixed integer code from zero to two that getValue
 * returns.
 */
package com.torleria.data.source.user;

public enum Environment2 {

    PROD(0),

    PREPROD(1),

    SHADOW(2);

    private final int value;

    Environment2(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
