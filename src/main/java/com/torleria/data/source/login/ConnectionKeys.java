package com.torleria.data.source.login;

import org.jetbrains.annotations.NotNull;

/**
 * Connection preferences Keys and files.
 */
public final class ConnectionKeys {

    /**
     * SharedPreferences file name
     */
    @NotNull
    public static final String connectionPrefsName = "com.torleria.PREF_NAME_CONNECTION";

    /**
     * SharedPreferences card number key
     */
    @NotNull
    public static final String connectionCardNumberKey = "com.torleria.PREF_KEY_CONNECTION_CARD_NUMBER";

    /**
     * SharedPreferences password key
     */
    @NotNull
    public static final String connectionPasswordKey = "com.torleria.PREF_KEY_CONNECTION_PASSWORD";
}
