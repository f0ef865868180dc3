/*
 * Two one-shot Single lists behind the cart's suggestion carousels.
 */
package repository

import app.model.Product
import io.reactivex.Single

/**
 * The products that the cart's blade offers again: those the customer last bought, and those last
 * looked at.
 */
interface CartProductRepository {
    fun getLastBought(): Single<List<Product>>

    fun getLastSeen(): Single<List<Product>>
}
