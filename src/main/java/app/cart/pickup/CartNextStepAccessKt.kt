/*
 * Derives the access flags from a Cart in one pass of field reads.
 */
package app.cart.pickup

import app.model.Cart

/**
 * noQuantity is true exactly when the cart's unavailable delivery count is zero.
 */
fun createAccess(cart: Cart): CartNextStepAccess = CartNextStepAccess(
    noQuantity = cart.unavailableDeliveryProductsCount == 0,
    allItemsReady = cart.unavailablePickupProductsCount == 0 && cart.productList.all {
        // Every product must be in stock, pickup-available and enabled. An empty list passes this
        // check, so the unavailable pickup count alone decides.
        it.isStockAvailable && it.isPickupAvailable && it.isEnabled
    },
    isEmpty = cart.productList.isEmpty(),
    storeName = cart.storeName,
    isDelivery = cart.isAvailableVL
)
