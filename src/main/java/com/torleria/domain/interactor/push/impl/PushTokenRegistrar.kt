package com.torleria.domain.interactor.push.impl

import app.api.SessionApi
import app.api.WishlistApi
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.Single
import pushdomain.RegisterPushUseCase

/**
 * Sends the push token to the server and keeps it once the server has taken it. The token is the
 * one kept on the device, else the one Firebase Messaging gives.
 */
class PushTokenRegistrar(
    private val remote: WishlistApi,
    private val storage: SessionApi
) : RegisterPushUseCase {

    override fun execute(): Completable =
        storage.getSessionToken()
            .onErrorResumeNext { messagingToken() }
            .flatMapCompletable { execute(it) }

    override fun execute(token: String): Completable =
        remote.addToWishlist(token)
            .andThen(storage.isSessionValid(token))
            .ignoreElement()

    private fun messagingToken(): Single<String> = Single.create { emitter ->
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { emitter.onSuccess(it) }
            .addOnFailureListener { emitter.onError(it) }
    }
}
