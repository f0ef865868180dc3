package com.torleria.data.source.login;

import ye.l_2;

/**
 * Connection preferences Keys and files.
 */
public final class ConnectionKeys {

    /**
     * SharedPreferences file name
     */
    @l_2
    private static final String connectionPrefsName = "com.torleria.PREF_NAME_CONNECTION";

    /**
     * SharedPreferences card number key
     */
    @l_2
    private static final String connectionCardNumberKey = "com.torleria.PREF_KEY_CONNECTION_CARD_NUMBER";

    /**
     * SharedPreferences password key
     */
    @l_2
    private static final String connectionPasswordKey = "com.torleria.PREF_KEY_CONNECTION_PASSWORD";
}
