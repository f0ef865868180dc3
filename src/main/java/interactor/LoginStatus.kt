package interactor

import io.reactivex.Single

/**
 * Whether a customer is logged in on this device, and the check of that login against the server.
 */
interface LoginStatus {
    /** Logs in again with the stored credentials. */
    fun isLoggedIn(): Single<Boolean>

    /** Whether credentials of a logged-in customer are stored. */
    fun isUserLoggedIn(): Single<Boolean>
}
