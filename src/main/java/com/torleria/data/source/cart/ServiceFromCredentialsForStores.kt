/*
 * Turns user credentials into a PDBService via PDBService.build, identical in behaviour to the
 * other credential-to-service objects in this package.
 */
package com.torleria.data.source.cart

import session.UserSession
import com.torleria.data.PDBService
import io.reactivex.SingleSource

internal object ServiceFromCredentialsForStores : Function1<UserSession.UserCredentials, SingleSource<out PDBService>> {

    override fun invoke(credentials: UserSession.UserCredentials): SingleSource<out PDBService> {
        return PDBService.build(credentials.login, credentials.password)
    }
}
