/*
 * Lists the store's job domains, then loads one domain's products page by page.
 */
package home

import app.model.JobDomain
import app.model.ProductListState
import app.model.ProductSortOrder
import io.reactivex.Single

/** The job domains of the user's store, and a domain's products (StoreListRepository). */
interface JobUseCase {
    val stores: Single<List<JobDomain>>

    /**
     * Filters are name and value pairs, and both filters and sort may be null; page chooses which
     * page comes back in the ProductListState.
     */
    fun getStoresByDomain(
        domainId: String,
        filters: List<Pair<String, String>>?,
        sort: ProductSortOrder?,
        useGridLayout: Boolean,
        page: Int
    ): Single<ProductListState>
}
