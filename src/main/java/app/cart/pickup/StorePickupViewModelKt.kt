package app.cart.pickup

import app.model.StorePickup
import com.torleria.viewmodel.cart.pickup.StorePickupViewModel

/**
 * Copies each store field one to one, with no conversion or default applied.
 */
fun toStorePickupViewModel(store: StorePickup) = StorePickupViewModel(
    id = store.idValue,
    name = store.nameValue,
    address = store.addressValue,
    zipCode = store.zipCodeValue,
    city = store.cityValue,
    imageUrl = store.imageUrlValue,
    latitude = store.latitudeValue,
    longitude = store.longitudeValue,
    stateAvailability = store.stateAvailabilityValue,
)
