/*
 * Three independent Single properties, one per carousel; the static one comes with its title as a
 * NamedProductBlade.
 */
package storeproduct

import app.model.NamedProductBlade
import app.model.Product
import io.reactivex.Single

/**
 * The home tab's product carousels: the products the customer last bought, last looked at, and the titled static selection.
 */
interface GetStoreProduct {
    val products: Single<List<Product>>

    val storeProductSeen: Single<List<Product>>

    val storeProductStatic: Single<NamedProductBlade>
}
