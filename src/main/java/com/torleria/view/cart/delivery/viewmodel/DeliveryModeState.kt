package com.torleria.view.cart.delivery.viewmodel

import app.model.DeliveryTransportWithFirstRange

/**
 * L'Ã©tat du mode livraison
 *
 * @property isLoading vrai, si le chargment a commencÃ©
 * @property data liste des options de livraison
 * @property message message de l'erreur
 */
data class DeliveryModeState(
    val isLoading: Boolean = false,
    val data: List<DeliveryTransportWithFirstRange> = emptyList(),
    val message: String = ""
)
