package pushdomain

import io.reactivex.Completable

/**
 * Registers this device's push token with the server, for the logged-in customer.
 */
interface RegisterPushUseCase {
    /** Registers the token that Firebase Messaging gave this device. */
    fun execute(): Completable

    /** Registers a token that Firebase Messaging has just handed over. */
    fun execute(token: String): Completable
}
