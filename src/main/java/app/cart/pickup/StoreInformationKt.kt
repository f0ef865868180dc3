/*
 * Maps a StoreUser to the display model, turning address and opening hours into multi-line text.
 */
package app.cart.pickup

import app.model.StoreUser

/**
 * The address becomes the street line, then zip code and city. Each "Samedi" in the hours gets a
 * line break before it, so hours starting with it begin with a blank line.
 */
fun toStoreInformation(store: StoreUser): CartPickUpStoreInformationViewModel = CartPickUpStoreInformationViewModel(
    id = store.id,
    name = store.name,
    address = "${store.address}\n${store.zipCode} ${store.city}",
    openingHours = store.openingHours.replace("Samedi", "\nSamedi"),
    latitude = store.latitude,
    longitude = store.longitude,
    phoneNumber = store.storePhone
)
