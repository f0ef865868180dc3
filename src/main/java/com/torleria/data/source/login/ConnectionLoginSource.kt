/*
 * Turns a session kept in private shared preferences into a UserSession, and wipes it.
 * getSessionInfo reads both keys, while isSessionValid clears the whole preferences file. If they
 * are called in that reverse order, getSessionInfo always yields a guest.
 */
package com.torleria.data.source.login

import android.content.Context
import app.api.SessionStateApi
import io.reactivex.Single
import session.UserSession

/**
 * The session that an earlier version of the app kept in its connection preferences: the card
 * number and password of the customer who had logged in, or a guest.
 */
class ConnectionLoginSource(context: Context) : SessionStateApi {
    private val preferences =
        context.getSharedPreferences(ConnectionKeys.connectionPrefsName, Context.MODE_PRIVATE)

    override fun getSessionInfo(): Single<UserSession> = Single.fromCallable {
        val cardNumber = preferences.getString(ConnectionKeys.connectionCardNumberKey, null)
        val password = preferences.getString(ConnectionKeys.connectionPasswordKey, null)
        // Either value null or empty gives a guest; only when both are present does it give
        // credentials.
        if (cardNumber.isNullOrEmpty() || password.isNullOrEmpty()) UserSession.Guest
        else UserSession.UserCredentials(cardNumber, password)
    }

    /** Called once the old session has logged in again and is stored anew: the old one is dropped. */
    override fun isSessionValid(): Single<Boolean> = Single.fromCallable {
        // commit writes synchronously, and its result, true on success, is what the Single emits.
        preferences.edit().clear().commit()
    }
}
