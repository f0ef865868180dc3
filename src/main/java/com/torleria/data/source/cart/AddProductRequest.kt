/*
 * Sends a quantity change for one product to the server and turns the reply into a Cart.
 * ProductUpdateRequest supplies the PDBService built from credentials, and the reply goes through
 * CartResponseMapper, which hands it to CartSourceAPI.toCart.
 */
package com.torleria.data.source.cart

import app.model.Cart
import com.torleria.data.PDBService
import com.torleria.data.model.web.UpdateProductItem
import com.torleria.data.model.web.UpdateProducts
import io.reactivex.SingleSource

internal class AddProductRequest(
    private val productId: Int,

    private val quantityDifference: Int,

    private val codeColor: String,

    private val cartSourceAPI: CartSourceAPI
) : Function1<PDBService, SingleSource<out Cart>> {

    override fun invoke(service: PDBService): SingleSource<out Cart> {

        // The update list always holds exactly one item, built from the constructor values.
        val products = UpdateProducts(
            listOf(
                UpdateProductItem(
                    productId,
                    quantityDifference,
                    codeColor,
                    false
                )
            )
        )

        return service.updateAsideProduct(products)
            .flatMap { CartResponseMapper(cartSourceAPI)(it) }
    }
}
