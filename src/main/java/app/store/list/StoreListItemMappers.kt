package app.store.list

import app.model.Store
import app.model.ShippingStatus
import app.model.StoreUser
import com.torleria.viewmodel.store.SearchStoreListItemViewModel
import com.torleria.viewmodel.store.StoreListItemViewModel
import com.torleria.viewmodel.store.UserStoreListItemViewModel

/**
 * Copies every field and sets showPrintCta from printCta; the last argument is always 0f.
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
    return StoreListItemViewModel(
        id = store.readId(),
        name = store.name,
        address = "${store.readAddress()}\n${store.zipCode} ${store.readCity()}",
        imageUrl = store.readImageUrl(),
        latitude = store.latitude,
        longitude = store.longitude,
        kind = when (store.type) {
            ShippingStatus.NORMAL -> StoreKind.NORMAL
            ShippingStatus.SOON -> StoreKind.SOON
            ShippingStatus.MTQ -> StoreKind.MTQ
        },
        alternativeText = store.readAlternativeText(),
        ctaBackgroundColor = store.readCtaBackgroundColor(),
        ctaTextColor = store.readCtaTextColor(),
        markerColor = store.markerColor
    )
}

fun toUserStoreListItem(store: StoreUser): UserStoreListItemViewModel {
    return UserStoreListItemViewModel(
        id = store.storeIdValue,
        name = store.storeNameValue,
        address = "${store.addressValue}\n${store.zipCode} ${store.cityValue}",
        imageUrl = store.imageUrlValue,
        openingHours = store.openingHoursValue,
        latitude = store.latitudeValue,
        longitude = store.longitudeValue,
        storePhone = store.storePhone!!,
        servicesCount = store.servicesCount,
        null,
        null,
        null
    )
}
