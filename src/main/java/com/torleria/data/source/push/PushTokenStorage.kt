/*
 * Stores a single push token in the private FCM preferences under the key token: isSessionValid
 * saves the given token and always emits true, and getSessionToken emits the stored token or a
 * PushTokenNotFoundException when it is absent or blank.
 */
package com.torleria.data.source.push

import android.content.Context
import com.torleria.domain.exception.PushTokenNotFoundException
import io.reactivex.Single
import app.api.SessionApi

class PushTokenStorage(private val context: Context) : SessionApi {
  override fun getSessionToken(): Single<String> = Single.create {
    val value = context.applicationContext.getSharedPreferences("FCM", Context.MODE_PRIVATE)
        .getString("token", "")
    if (value.isNullOrBlank()) it.onError(PushTokenNotFoundException())
    else it.onSuccess(value)
  }

  override fun isSessionValid(token: String): Single<Boolean> = Single.create {
    context.applicationContext.getSharedPreferences("FCM", Context.MODE_PRIVATE).edit()
        .putString("token", token).apply()
    it.onSuccess(true)
  }
}
