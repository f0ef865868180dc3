/*
 * Resolves session credentials into a PDBService source through createWithCredentials, so callers
 * can chain calls that need the service with flatMap.
 */
package com.torleria.data.source.cart

import auth.UserSession
import com.torleria.data.PDBService
import io.reactivex.SingleSource

internal object ServiceResolver :
    (UserSession.UserCredentials) -> SingleSource<PDBService> {
    override fun invoke(credentials: UserSession.UserCredentials): SingleSource<PDBService> =
        PDBService.createWithCredentials(credentials.login, credentials.password)
}
