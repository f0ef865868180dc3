package com.torleria.data.model.web

import app.model.Availability
import app.model.DeliveryTransport

/**
 * A missing id becomes -1, so callers must treat -1 as no id. The raw status goes through
 * Availability.FACTORY.
 */
fun toDeliveryTransport(deliveryTransportAPI: DeliveryTransportAPI): DeliveryTransport {
    return DeliveryTransport(
        id = deliveryTransportAPI.idValue ?: -1,
        label = deliveryTransportAPI.labelValue,
        warningMessage = deliveryTransportAPI.warningMessageValue,
        description = deliveryTransportAPI.descriptionValue,
        deliveryMode = deliveryTransportAPI.deliveryModeValue,
        price = deliveryTransportAPI.priceValue,
        deliveryCode = deliveryTransportAPI.deliveryCodeValue,
        status = Availability.FACTORY.fromStatus(deliveryTransportAPI.statusValue)
    )
}
