/*
 * Holds cart state flags and the store name, filled by createAccess.
 */
package app.cart.pickup

class CartNextStepAccess(
    val noQuantity: Boolean,
    val allItemsReady: Boolean,
    val isEmpty: Boolean,
    val storeName: String,
    val isDelivery: Boolean,
)
