/*
 * Two entry points share one path. execute() finds a token and passes it to execute(token).
 * execute(token) first stores the token and sends it through the remote API only if storing
 * succeeds.
 */
package com.torleria.domain.interactor.push.impl

import app.api.SessionApi
import app.api.WishlistApi
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.Single
import pushdomain.RegisterPushUseCase

/**
 * Keeps the push token as it arrives, then sends it to the server, which takes it for the
 * logged-in card. The token is the one kept on the device, else the one Firebase Messaging gives.
 */
class PushTokenRegistrar(
    private val remote: WishlistApi,
    private val storage: SessionApi
) : RegisterPushUseCase {

    /**
     * Any error from the stored-token lookup is replaced by asking Firebase Messaging for its
     * current token.
     */
    override fun execute(): Completable =
        storage.getSessionToken()
            .onErrorResumeNext { messagingToken() }
            .flatMapCompletable { execute(it) }

    override fun execute(token: String): Completable =
        storage.isSessionValid(token)
            .ignoreElement()
            .andThen(remote.addToWishlist(token))

    /**
     * Adapts Firebase's Task callbacks into a Single that succeeds or fails once.
     */
    private fun messagingToken(): Single<String> = Single.create { emitter ->
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { emitter.onSuccess(it) }
            .addOnFailureListener { emitter.onError(it) }
    }
}
