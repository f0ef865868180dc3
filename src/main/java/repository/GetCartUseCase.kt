/*
 * Mixes Single-based reads with one suspend check whose answer is wrapped in Result.
 */
package repository

import app.model.Cart
import app.model.StorePickup
import io.reactivex.Single

/**
 * Reads the user's cart: as it stands, for a delivery zip code, and the stores' availability.
 */
interface GetCartUseCase {
    fun observeCart(): Single<Cart>

    fun observeCartItems(): Single<List<StorePickup>>

    suspend fun onlyPLisAvailable(zipCode: String): Result<Boolean>

    /**
     * orderId may be null when no order is given.
     */
    fun getCartByZipCode(zipCode: String, orderId: Int?): Single<Cart>
}
