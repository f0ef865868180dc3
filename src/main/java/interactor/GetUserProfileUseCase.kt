/*
 * Gathers the reads and writes of the stored user behind Single results, so screens can combine
 * them with Rx; saveSyncDate alone is a plain call that returns nothing.
 */
package interactor

import app.model.UserCredentialsHeader
import app.model.UserProfile
import io.reactivex.Single
import java.time.LocalDateTime
import usermode.UserMode

/** The signed-in user's profile, mode and stored session, as the screens ask for them. */
interface GetUserProfileUseCase {
    /** Forgets the stored credentials and session. */
    fun logout(): Single<Boolean>

    fun getUserName(): Single<String>

    fun isProfileValid(): Single<Boolean>

    /**
     * The pair holds a flag and a nullable time.
     */
    fun getSyncStatus(): Single<Pair<Boolean, LocalDateTime?>>

    fun isSessionActive(): Single<Boolean>

    fun getUserMode(): Single<UserMode>

    fun getUserProfile(): Single<UserProfile>

    /**
     * Gives callers no signal of completion or failure.
     */
    fun saveSyncDate(synced: Boolean, currentDate: String)

    /**
     * Maps an environment name to its URL.
     */
    fun getEnvironmentUrl(env: String): Single<String>

    fun getUserCredentials(): Single<UserCredentialsHeader?>

    fun getCredentialsOrError(): Single<Pair<UserCredentialsHeader?, String?>?>
}
