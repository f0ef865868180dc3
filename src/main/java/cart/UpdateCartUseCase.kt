/*
 * Every call emits one Cart through a Single. Products are named by Int id and an optional colour
 * code. updateProduct alone accepts a null id plus an EAN, and updateQuantity takes a zip code and
 * delivery mode instead of a colour.
 */
package cart

import app.model.Cart
import io.reactivex.Single

/**
 * Changes to the user's cart and to its put-aside list. Quantities are differences.
 */
interface UpdateCartUseCase {
    fun deleteAsideProduct(productId: Int, quantity: Int, codeColor: String?, scanId: String?): Single<Cart>

    fun clearCart(): Single<Cart>

    fun putAsideProductToCart(productId: Int, quantity: Int, codeColor: String?): Single<Cart>

    fun updateProduct(productId: Int?, quantity: Int, codeColor: String?, ean: String?): Single<Cart>

    fun deleteProduct(productId: Int, quantity: Int, codeColor: String?, scanId: String?): Single<Cart>

    fun updateCartAsideProduct(productId: Int, quantity: Int, codeColor: String?, scanId: String?): Single<Cart>

    fun updateQuantity(productId: Int, quantity: Int, zipCode: String, deliveryMode: String?): Single<Cart>

    fun putProductToAside(productId: Int, quantity: Int, codeColor: String?): Single<Cart>
}
