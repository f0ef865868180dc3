package com.torleria.data.source.push;

import ye.l_2;

/**
 * Public string constants; anything matching on these exact values depends on them staying
 * unchanged.
 */
public final class PushKeys {

    @l_2
    public static final String pushProvider = "FCM";

    @l_2
    public static final String tokenKey = "token";
}
