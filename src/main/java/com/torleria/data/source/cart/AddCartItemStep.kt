/*
 * Builds a PDBService from the session's login and password and flatMaps it into AddCartItemCall,
 * so the add request is issued only after service creation emits.
 */
package com.torleria.data.source.cart

import auth.UserSession
import app.model.Cart
import com.torleria.data.PDBService
import io.reactivex.SingleSource

internal class AddCartItemStep(
    private val productId: Int,
    private val quantityDifference: Int,
    private val codeColor: String,
    private val sourceApi: CartSourceAPI
) : (UserSession.UserCredentials) -> SingleSource<Cart> {
    /**
     * Each invocation calls createWithCredentials again; the four constructor values pass through
     * unchanged.
     */
    override fun invoke(credentials: UserSession.UserCredentials): SingleSource<Cart> =
        PDBService.createWithCredentials(credentials.login, credentials.password)
            .flatMap(
                AddCartItemCall(
                    productId = productId,
                    quantityDifference = quantityDifference,
                    codeColor = codeColor,
                    sourceApi = sourceApi
                )
            )
}
