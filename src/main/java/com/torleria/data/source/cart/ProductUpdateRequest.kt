/*
 * Starts a cart product update from the user's login and password. It builds a PDBService, then
 * runs AddProductRequest with the same product id, quantity difference, color code and cart
 * source.
 */
package com.torleria.data.source.cart

import session.UserSession
import app.model.Cart
import com.torleria.data.PDBService
import io.reactivex.SingleSource

internal class ProductUpdateRequest(
    private val productId: Int,

    private val quantityDifference: Int,

    private val codeColor: String,
    private val cartSourceAPI: CartSourceAPI

) : Function1<UserSession.UserCredentials, SingleSource<out Cart>> {

    override fun invoke(credentials: UserSession.UserCredentials): SingleSource<out Cart> {
        // If building the service fails, the chain ends before any update is sent.
        return PDBService.build(credentials.login, credentials.password)
            .flatMap(AddProductRequest(productId, quantityDifference, codeColor, cartSourceAPI))
    }
}
