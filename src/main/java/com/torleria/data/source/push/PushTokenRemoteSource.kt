package com.torleria.data.source.push

import android.content.Context
import com.torleria.data.PDBService
import com.torleria.data.source.user.UserDatabase
import com.torleria.domain.exception.NotAuthenticatedException
import io.reactivex.Completable
import io.reactivex.Single
import app.api.WishlistApi
import retrofit2.HttpException

class PushTokenRemoteSource(private val context: Context) : WishlistApi {
  override fun addToWishlist(token: String): Completable {
    // Registers the token with the server using the stored user's credentials, once for each card:
    // nothing is sent while no customer is logged in, nor again once the server took this token for
    // this card. A 401 becomes NotAuthenticatedException and other errors pass through. The
    // response is dropped, so only completion matters.
    val sent = context.applicationContext.getSharedPreferences("FCM", Context.MODE_PRIVATE)
    return UserDatabase.getInstance(context).getUser()
        .flatMap { user ->
          val sentFor = "${user.username}:$token"
          if (user.username.isBlank() || sent.getString("sent", null) == sentFor) return@flatMap Single.just<Any>(sentFor)
          PDBService.Factory.createWithCredentials(user.username, user.password).flatMap { it.registerPushToken(PushBody(user.username, token)) }
              .doOnSuccess { sent.edit().putString("sent", sentFor).apply() }
        }
        .onErrorResumeNext { t ->
          if (t is HttpException && t.code() == 401) Single.error(NotAuthenticatedException())
          else Single.error(t)
        }
        .toCompletable()
  }
}
