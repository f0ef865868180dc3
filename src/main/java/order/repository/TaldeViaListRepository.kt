/*
 * Exposes TaldeVia data from CustomerApi with no mapping or caching: a full list, a paged source
 * and a single item's details.
 */
package order.repository

import androidx.paging.PagingSource
import app.api.CustomerApi
import app.model.TaldeViaDetails
import app.model.SealedBase
import data.remote.CatalogService
import io.reactivex.Single

class TaldeViaListRepository(private val taldeViaSource: CustomerApi) : CatalogService {
    override fun loadProducts(refresh: Boolean): Single<List<SealedBase>> {
        return taldeViaSource.getTaldeVia(refresh)
    }

    /**
     * Takes the same refresh flag as loadProducts but returns pages from getCustomerPages.
     */
    override fun getPagedProducts(refresh: Boolean): PagingSource<Int, SealedBase> {
        return taldeViaSource.getCustomerPages(refresh)
    }

    /**
     * Looks up details by id.
     */
    override fun getTaldeViaDetail(id: String): Single<TaldeViaDetails> {
        return taldeViaSource.getTaldeViaDetails(id)
    }
}
