/*
 * Requests the cart priced for delivery to a zip code, with an optional transport id. A successful
 * reply is mapped to a Cart through DeliveryCartResponseMapper.
 */
package com.torleria.data.source.cart

import app.model.Cart
import com.torleria.data.PDBService
import io.reactivex.SingleSource

internal class CartForDeliveryRequest(

    private val zipCode: String,

    private val deliveryTransportId: Int?,

    private val cartSourceAPI: CartSourceAPI

) : Function1<PDBService, SingleSource<out Cart>> {

    override fun invoke(pdbService: PDBService): SingleSource<out Cart> {
        // onErrorResumeNext sits after flatMap, so it sees failures from both the request and the
        // mapper. There an HTTP 500 becomes TooFarForDeliveryException, and other errors pass
        // through.
        return pdbService.getCartForDelivery(zipCode, deliveryTransportId)
            .flatMap(DeliveryCartResponseMapper(cartSourceAPI))
            .onErrorResumeNext(TooFarForDeliveryMapper)
    }
}
