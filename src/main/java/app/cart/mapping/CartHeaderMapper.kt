/*
 * Builds the cart header summary, either from a full cart or from a list of offline products.
 */
package app.cart.mapping

import app.model.Cart
import app.model.CartProductOffline
import com.torleria.viewmodel.cart.CartHeaderViewModel

fun cartToHeader(cart: Cart): CartHeaderViewModel {
    return CartHeaderViewModel(
        totalPrice = cart.totalPriceWithoutVAT,
        itemCount = cart.articleCount,
        isEmployee = cart.isEmployee
    )
}

fun productsToHeader(cartProductList: List<CartProductOffline>): CartHeaderViewModel {
    // itemCount counts lines, not units: products at 2.0 × 3 and 1.5 × 2 give a total of 9.0 and a
    // count of 2, and isEmployee is always false.
    return CartHeaderViewModel(totalPrice = cartProductList.sumOf { it.price * it.quantity }.toFloat(), itemCount = cartProductList.size, isEmployee = false)
}
