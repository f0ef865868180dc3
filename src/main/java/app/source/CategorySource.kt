/*
 * Supplies the Knowledge list by passing the call straight through to DataSyncApi.getSyncedItems,
 * adding no logic.
 */
package app.source

import app.api.DataSyncApi
import app.contract.CategorySourceContract
import app.model.Knowledge
import io.reactivex.Single

class CategorySource constructor(private val subscribeSource: DataSyncApi) : CategorySourceContract {
    override fun fetchCategories(): Single<List<Knowledge>> {
        return subscribeSource.getSyncedItems()
    }
}
