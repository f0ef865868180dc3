/*
 * Wraps an already formatted weight string for display in the cart.
 */
package app.cart.mapping

class ProductWeight(weight: String) {
    val weight = weight
}
