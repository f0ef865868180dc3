/*
 * Turns user credentials into a single that emits a PDBService, built by
 * PDBService.Factory.createWithCredentials from the username and password.
 */
package com.torleria.data.source.product

import com.torleria.data.PDBService

import io.reactivex.SingleSource

import session.UserSession

internal object ServiceItemLambda : (UserSession.UserCredentials) -> SingleSource<out PDBService> {
    override fun invoke(it: UserSession.UserCredentials): SingleSource<out PDBService> {
        return PDBService.Factory.createWithCredentials(
            it.username, it.password
        )
    }
}
