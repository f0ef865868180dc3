package app.store.list

import app.model.Store
import com.torleria.viewmodel.store.StoreViewModel

/**
 * Same id, name, image, address layout and coordinates as toStoreListItem, without kind or
 * colours.
 */
fun toStoreViewModel(store: Store): StoreViewModel {
    return StoreViewModel(
        id = store.readId(),
        name = store.name,
        imageUrl = store.readImageUrl(),
        address = "${store.readAddress()}\n${store.zipCode} ${store.readCity()}",
        latitude = store.latitude,
        longitude = store.longitude
    )
}
