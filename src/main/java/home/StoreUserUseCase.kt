/*
 * Suspend reads of the store user that report failure through Result; the home read's value may be
 * null.
 */
package home

import app.model.StoreUser
import app.model.StoreUserHome

/** The user's store and its opening status now (StoreUserInteractor). */
interface StoreUserUseCase {
    suspend fun getStoreUserCoroutine(): Result<StoreUser>
    suspend fun getStoreUserHome(): Result<StoreUserHome?>
}
