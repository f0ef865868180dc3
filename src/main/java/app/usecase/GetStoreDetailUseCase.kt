/*
 * One Rx lookup emitting the detail of the store with the given Int id.
 */
package app.usecase

import app.model.StoreDetail
import io.reactivex.Single

/** A store's page: its contacts, services, images and description (StoreDetailSource). */
interface GetStoreDetailUseCase {
    fun fetchStoreDetail(storeId: Int): Single<StoreDetail>
}
