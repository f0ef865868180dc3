/*
 * One suspend call keyed by cart id, returning its transports inside a Result.
 */
package usecase

import app.model.DeliveryTransportWithFirstRange

/**
 * The delivery transports of the cart for a zip code, each with its first free slot.
 */
interface GetDeliveryInformationUseCase {
    suspend fun getDeliveryTransportMode(cartId: String): Result<List<DeliveryTransportWithFirstRange>>
}
