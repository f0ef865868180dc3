/*
 * Given the store, gathers string product ids from the web cart, fetches their images and maps the
 * result into a domain Cart carrying the store name and those images. The ids come in this order:
 * products, their bundle components, aside products, then the aside products' components;
 * duplicates are kept.
 */
package com.torleria.data.source.cart

import app.model.Cart
import app.model.StoreDetail
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.Cart as WebCart
import com.torleria.data.source.product.ProductSourceApi
import io.reactivex.SingleSource

internal class CartResponseBuilder(
    private val cart: ApiResponse<WebCart>,
    private val sourceApi: CartSourceAPI
) :
    (StoreDetail) -> SingleSource<Cart> {

    override fun invoke(storeDetail: StoreDetail): SingleSource<Cart> {
        val cartList = cart.data.products

        // A null or empty list yields no ids; products 10 and 11, with 11 bundling 20, give [10,
        // 11, 20].
        val productIdList = if (cartList != null && cartList.isNotEmpty()) {
            (cartList.asSequence().map(CartItemProductIdMapper) + cartList.map { product ->
                product.bundleComponentsList.map { comp -> "${comp.productIdValue}" }
            }.flatten())
                .toList()
        } else {
            listOf()
        }
        val asideProductList = cart.data.asideProducts

        // Aside products follow the same null or empty rule, with their ids read through
        // ItemCodeMapper.
        val asideProductIdList = if (asideProductList != null && asideProductList.isNotEmpty()) {
            (asideProductList.asSequence().map(ItemCodeMapper) +
                    asideProductList.map { item ->
                        item.bundleComponentsList.map { comp -> "${comp.productIdValue}" }
                    }.flatten()
                    ).toList()
        } else {
            listOf()
        }
        val finalList = mutableListOf<String>().apply {
            addAll(productIdList)
            addAll(asideProductIdList)
        }.toList()
        // The image source is built on each call from the cart source's context.
        return ProductSourceApi(sourceApi.context).getProductImages(finalList)
            .map(CartWithImagesMapper(cart, storeDetail))

    }
}
