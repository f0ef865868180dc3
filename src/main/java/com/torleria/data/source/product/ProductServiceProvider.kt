/*
 * Turns stored user credentials into a pending PDBService by passing the username and password to
 * the factory.
 */
package com.torleria.data.source.product

import session.UserSession
import com.torleria.data.PDBService
import io.reactivex.SingleSource

internal object ProductServiceProvider : Function1<UserSession.UserCredentials, SingleSource<PDBService>> {
    override fun invoke(user: UserSession.UserCredentials) =
        PDBService.Factory.createWithCredentials(user.username, user.password)
}
