/*
 * Maps a Store to a StoreViewModel with its id, name, image, coordinates and a two-line
 * "street\nzip city" address.
 */
package app.store.list

import app.model.Store
import com.torleria.viewmodel.store.StoreViewModel

/**
 * Other Store fields are not carried over.
 */
fun toStoreViewModel(store: Store): StoreViewModel {
    return StoreViewModel(
        id = store.id,
        name = store.name,
        imageUrl = store.imageUrl,
        address = "${store.address}\n${store.zipCode} ${store.city}",
        latitude = store.latitude,
        longitude = store.longitude
    )
}
