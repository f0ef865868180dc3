package com.torleria.view.cart.delivery.viewmodel

/**
 * Permet de gÃ©rer les Ã©vÃ¨nements lors de la sÃ©lection du mode de livraison
 */
sealed class CartDeliveryModeEvent {


    /**
     * Copied as-is into deliveryMode; either side may be null.
     */
    data class DeliveryModeSelected(val deliveryModeSelected: Pair<Int?, Int?>) : CartDeliveryModeEvent()
}
