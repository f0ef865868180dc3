/*
 * Three Rx reads: the current store user, every store, and whether the store with a given Int id
 * is a favourite.
 */
package app.usecase

import app.model.Store
import app.model.StoreUser
import io.reactivex.Single

/** The user's store, the store list and the change of store (StoreDataSource). */
interface ChangeStoreUseCase {
    fun fetchCurrentUser(): Single<StoreUser>
    fun fetchStores(): Single<List<Store>>
    fun isStoreFavorite(storeId: Int): Single<Boolean>
}
