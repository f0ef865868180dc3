/*
 * Returns the Civility list from DataSyncApi.getUsers unchanged, as a thin adapter behind
 * ProductListSourceContract.
 */
package app.source

import app.api.DataSyncApi
import app.contract.ProductListSourceContract
import app.model.Civility
import io.reactivex.Single

class ProductListSource constructor(private val subscribeSource: DataSyncApi) : ProductListSourceContract {
    override fun fetchProducts(): Single<List<Civility>> = subscribeSource.getUsers()
}
