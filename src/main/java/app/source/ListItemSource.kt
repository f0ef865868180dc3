package app.source

import app.api.DataSyncApi
import app.contract.ListItemSourceContract
import app.model.ActivityDomain
import io.reactivex.k0_2

class ListItemSource constructor(private val subscribeSource: DataSyncApi) :
    ListItemSourceContract {
    /**
     * Passes straight through to getPendingForms on DataSyncApi, with no filtering or mapping.
     */
    override fun fetchItems(): k0_2<List<ActivityDomain>> {
        return subscribeSource.getPendingForms()
    }
}
