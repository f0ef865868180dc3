/*
 * Builds map and detail view models from stores and the user's store. Each address is formatted on
 * two lines: the street first, then the zip code and city.
 */
package app.viewmodel2

import app.model.ShippingStatus
import app.model.Store
import app.model.StoreUser
import com.torleria.viewmodel.home.StoreMapViewModel

/**
 * Output keeps input order and size; a store is marked current only when its id equals the
 * user's store id.
 */
fun toStoreMapViewModels(
    storeList: List<Store>,
    storeUser: StoreUser
): List<StoreMapViewModel> = storeList.map { store ->
    StoreMapViewModel(
        store.id, store.name,
        "${store.address}\n${store.zipCode} ${store.city}",
        store.imageUrl,
        store.type == ShippingStatus.NORMAL,
        store.latitude, store.longitude, store.phoneNumber,
        store.id == storeUser.id,
        store.openingHours,
        store.ctaBackgroundColor, store.ctaTextColor, store.markerColor, store.type
    )
}

/**
 * A missing storePhone becomes an empty string. Zip code 75001 and city Paris give the second
 * address line "75001 Paris", which matches the list mapper's format.
 */
fun toStoreUserViewModel(storeUser: StoreUser): StoreUserDetailViewModel = StoreUserDetailViewModel(
    storeUser.id, storeUser.name,
    "${storeUser.address}\n${storeUser.zipCode} ${storeUser.city}",
    storeUser.imageUrl, storeUser.openingHours,
    storeUser.storePhone ?: "",
    storeUser.latitude, storeUser.longitude, true, storeUser.changingHour
)
