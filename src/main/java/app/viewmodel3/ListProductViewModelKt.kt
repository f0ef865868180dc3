/*
 * Copies all nine ListProduct fields one to one into a ListProductViewModel, nulls included, with
 * no conversion or defaults.
 */
package app.viewmodel3

import app.model.ListProduct

fun toListProductViewModel(product: ListProduct): ListProductViewModel = ListProductViewModel(
    id = product.id,
    name = product.name,
    domain = product.domain,
    priceHT = product.priceHT,
    priceUnity = product.priceUnity,
    quantity = product.quantity,
    imageUrl = product.imageUrl,
    productColor = product.productColor,
    isAvailable = product.isAvailable
)
