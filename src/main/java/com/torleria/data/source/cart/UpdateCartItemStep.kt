/*
 * Creates a PDBService from the session login and password and flatMaps it into
 * UpdateCartItemCall, so the update runs only after the service emits; if creating the service
 * fails, the chain ends with that error and no request is sent.
 */
package com.torleria.data.source.cart

import auth.UserSession
import app.model.Cart
import com.torleria.data.PDBService
import io.reactivex.SingleSource

internal class UpdateCartItemStep(
    private val productId: Int,
    private val quantityDifference: Int,
    private val codeColor: String,
    private val sourceApi: CartSourceAPI
) : (UserSession.UserCredentials) -> SingleSource<Cart> {
    override fun invoke(credentials: UserSession.UserCredentials): SingleSource<Cart> =
        PDBService.createWithCredentials(credentials.login, credentials.password).flatMap(
            UpdateCartItemCall(
                productId = productId,
                quantityDifference = quantityDifference,
                codeColor = codeColor,
                sourceApi = sourceApi
            )
        )
}
