/*
 * Converts store models into view models for store lists: a Store becomes a
 * StoreListItemViewModel, an existing StoreListItemViewModel becomes a
 * SearchStoreListItemViewModel, and a StoreUser becomes a UserStoreListItemViewModel. The
 * functions share no state and can be called in any order, though the output of toStoreListItem
 * can be passed straight to toSearchStoreListItem.
 */
package app.store.list

import app.model.Store
import app.model.ShippingStatus
import app.model.StoreUser
import com.torleria.viewmodel.store.SearchStoreListItemViewModel
import com.torleria.viewmodel.store.StoreListItemViewModel
import com.torleria.viewmodel.store.UserStoreListItemViewModel

/**
 * Copies each field of the list item, sets showPrintCta from printCta and passes a fixed 0f as the
 * last argument.
 */
fun toSearchStoreListItem(storeListItemViewModel: StoreListItemViewModel, printCta: Boolean): SearchStoreListItemViewModel {
    return SearchStoreListItemViewModel(
        storeListItemViewModel.id,
        storeListItemViewModel.latitude,
        storeListItemViewModel.name,
        storeListItemViewModel.address,
        storeListItemViewModel.imageUrl,
        storeListItemViewModel.longitude,
        storeListItemViewModel.kind,
        storeListItemViewModel.alternativeText,
        storeListItemViewModel.ctaBackgroundColor,
        storeListItemViewModel.ctaTextColor,
        storeListItemViewModel.markerColor,
        showPrintCta = printCta,
        0f
    )
}

fun toStoreListItem(store: Store): StoreListItemViewModel {
    // The address is split over two lines, so address "A", zipCode "Z" and city "C" give "A\nZ C".
    return StoreListItemViewModel(
        id = store.id,
        name = store.name,
        address = "${store.address}\n${store.zipCode} ${store.city}",
        imageUrl = store.imageUrl,
        latitude = store.latitude,
        longitude = store.longitude,
        kind = when (store.type) {
            // This when has no else branch, so it must cover every ShippingStatus value and a new
            // value needs a branch here.
            ShippingStatus.NORMAL -> StoreKind.NORMAL
            ShippingStatus.SOON -> StoreKind.SOON
            ShippingStatus.MTQ -> StoreKind.MTQ
        },
        alternativeText = store.alternativeText,
        ctaBackgroundColor = store.ctaBackgroundColor,
        ctaTextColor = store.ctaTextColor,
        markerColor = store.markerColor
    )
}

/**
 * Throws NullPointerException when storePhone is null, so callers must pass a store with a phone
 * number; the three trailing nulls fill the last parameters by position.
 */
fun toUserStoreListItem(store: StoreUser): UserStoreListItemViewModel {
    return UserStoreListItemViewModel(
        id = store.id,
        name = store.name,
        address = "${store.address}\n${store.zipCode} ${store.city}",
        imageUrl = store.imageUrl,
        openingHours = store.openingHours,
        latitude = store.latitude,
        longitude = store.longitude,
        storePhone = store.storePhone!!,
        servicesCount = store.servicesCount,
        null,
        null,
        null
    )
}
