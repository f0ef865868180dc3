package app.viewmodel2

import app.model.ShippingStatus
import app.model.Store
import app.model.StoreUser
import com.torleria.viewmodel.home.StoreMapViewModel

/**
 * Output keeps input order and size; a store is marked current only when readId() equals the
 * user's storeIdValue.
 */
fun toStoreMapViewModels(
    storeList: List<Store>,
    storeUser: StoreUser
): List<StoreMapViewModel> = storeList.map { store ->
    StoreMapViewModel(
        store.readId(), store.name,
        "${store.readAddress()}\n${store.zipCode} ${store.readCity()}",
        store.readImageUrl(),
        store.type == ShippingStatus.NORMAL,
        store.latitude, store.longitude, store.phoneNumber,
        store.readId() == storeUser.storeIdValue,
        store.openingHours,
        store.readCtaBackgroundColor(), store.readCtaTextColor(), store.markerColor, store.type
    )
}

/**
 * The address is one line, a newline, then zip and city joined by a space; a null phone becomes an
 * empty string.
 */
fun toStoreUserViewModel(storeUser: StoreUser): StoreUserDetailViewModel = StoreUserDetailViewModel(
    storeUser.storeIdValue, storeUser.storeNameValue,
    "${storeUser.addressValue}\n${storeUser.zipCode} ${storeUser.cityValue}",
    storeUser.imageUrlValue, storeUser.openingHoursValue,
    storeUser.storePhone ?: "",
    storeUser.latitudeValue, storeUser.longitudeValue, true, storeUser.changingHourValue
)
