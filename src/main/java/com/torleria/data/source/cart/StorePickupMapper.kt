/*
 * Combines each store's details with its availability from the stock reply to build a list of
 * StorePickup. The output keeps the order and length of the store list.
 */
package com.torleria.data.source.cart

import app.model.Store
import app.model.StorePickup
import com.torleria.data.model.web.ApiResponse

internal class StorePickupMapper(private val closestStore: List<Store>) :
    Function1<ApiResponse<HashMap<Int, Int>>, List<StorePickup>> {

    override fun invoke(storeCartAvailabilityList: ApiResponse<HashMap<Int, Int>>): List<StorePickup> {
        // Every store's id must be a key in the reply map. A missing id makes !! throw
        // NullPointerException, which fails the whole list instead of skipping that store. Entries
        // in the reply for stores not in the list are ignored.
        return closestStore
            .map { store ->
                StorePickup(
                    id = store.id,
                    name = store.name,
                    address = store.address,
                    zipCode = store.zipCode,
                    city = store.city,
                    imageUrl = store.imageUrl,
                    latitude = store.latitude,
                    longitude = store.longitude,
                    phoneNumber = store.phoneNumber,
                    stateAvailability = storeCartAvailabilityList.data[store.id]!!
                )
            }
    }
}
