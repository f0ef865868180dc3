/*
 * Copies a StorePickup's fields one-to-one into a StorePickupViewModel, with nothing derived.
 */
package app.cart.pickup

import app.model.StorePickup
import com.torleria.viewmodel.cart.pickup.StorePickupViewModel

/**
 * Coordinates and availability state pass through unchanged.
 */
fun toStorePickupViewModel(store: StorePickup) = StorePickupViewModel(
    id = store.id,
    name = store.name,
    address = store.address,
    zipCode = store.zipCode,
    city = store.city,
    imageUrl = store.imageUrl,
    latitude = store.latitude,
    longitude = store.longitude,
    stateAvailability = store.stateAvailability,
)
