/*
 * Builds the order request sent to the server from a CartCheckout, adding the caller's uid and
 * token and copying the delivery details across.
 */
package com.torleria.data.model.web

import app.model.CartCheckout

const val PICKUP_MODE = "retrait"
const val DELIVERY_MODE = "livraison"
const val LEVEL_1 = 1
const val LEVEL_2 = 2
const val LEVEL_3 = 3
const val DEFAULT_LEVEL = LEVEL_3

/**
 * VL delivery is checked first, so a checkout with both isVLDelivery and isDelivery true gives 3;
 * plain delivery gives 2, and anything else gives 1.
 */
private fun urgencyLevel(cartCheckout: CartCheckout): Int =
    if (cartCheckout.isVLDelivery) LEVEL_3 else if (cartCheckout.isDelivery) LEVEL_2 else LEVEL_1

fun toOrderRequest(cartCheckout: CartCheckout, uid: String, token: String): CartCheckoutAPI =
    CartCheckoutAPI(
        uid = uid,
        token = token,
        deliveryDate = cartCheckout.deliveryDate,
        deliveryTime = cartCheckout.deliveryTime,
        deliveryMode = urgencyLevel(cartCheckout),
        mode = DEFAULT_LEVEL,
        comment = cartCheckout.comment,
        addressId = cartCheckout.addressId,
        deliveryTransportId = cartCheckout.deliveryTransportId,
        cardSelected = cartCheckout.cardSelected
    )
