/*
 * Exposes two public string constants: a push provider label and a token key.
 */
package com.torleria.data.source.push;

import org.jetbrains.annotations.NotNull;

public final class PushKeys {

    @NotNull
    public static final String pushProvider = "FCM";

    @NotNull
    public static final String tokenKey = "token";
}
