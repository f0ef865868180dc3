/*
 * Supplies ActivityDomain items by returning DataSyncApi.getPendingForms unchanged, so this class
 * adds no scheduling of its own.
 */
package app.source

import app.api.DataSyncApi
import app.contract.ListItemSourceContract
import app.model.ActivityDomain
import io.reactivex.Single

class ListItemSource constructor(private val subscribeSource: DataSyncApi) :
    ListItemSourceContract {
    override fun fetchItems(): Single<List<ActivityDomain>> {
        return subscribeSource.getPendingForms()
    }
}
