package com.torleria.data.model.web

import app.model.CartCheckout

const val PICKUP_MODE = "retrait"
const val DELIVERY_MODE = "livraison"
const val LEVEL_1 = 1
const val LEVEL_2 = 2
const val LEVEL_3 = 3
const val DEFAULT_LEVEL = LEVEL_3

/**
 * VL delivery wins over plain delivery (3 over 2). With neither flag set, urgency is 1.
 */
private fun urgencyLevel(cartCheckout: CartCheckout): Int =
    if (cartCheckout.isVlDeliveryFlag) LEVEL_3 else if (cartCheckout.isDeliveryFlag) LEVEL_2 else LEVEL_1

/**
 * Assembly is always sent as level 3, whatever the cart holds.
 */
fun toOrderRequest(cartCheckout: CartCheckout, uid: String, token: String): CartCheckoutApi =
    CartCheckoutApi(
        uid = uid,
        token = token,
        scheduledDate = cartCheckout.deliveryDateValue,
        scheduledTime = cartCheckout.deliveryTimeValue,
        urgency = urgencyLevel(cartCheckout),
        assembly = DEFAULT_LEVEL,
        commentare = cartCheckout.commentText,
        address = cartCheckout.address,
        deliveryType = cartCheckout.deliveryType,
        stripePaymentId = cartCheckout.card
    )
