package app.source

import app.api.DataSyncApi
import app.contract.CategorySourceContract
import app.model.Knowledge
import io.reactivex.k0_2

class CategorySource constructor(private val subscribeSource: DataSyncApi) : CategorySourceContract {
    override fun fetchCategories(): k0_2<List<Knowledge>> {
        // Passes straight through to getSyncedItems on DataSyncApi, with no filtering or mapping.
        return subscribeSource.getSyncedItems()
    }
}
