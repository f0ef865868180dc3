package order.repository

import androidx.paging.e2_2
import app.api.CustomerApi
import app.model.TaldeViaDetails
import app.model.SealedBase
import data.remote.CatalogService
import io.reactivex.Single

/**
 * Serves customer data through the catalog contract; every call forwards unchanged to CustomerApi.
 */
class TaldeViaListRepository(private val taldeViaSource: CustomerApi) : CatalogService {
    override fun loadProducts(refresh: Boolean): Single<List<SealedBase>> {
        return taldeViaSource.getCustomers(refresh)
    }

    /**
     * refresh passes straight through; pages are keyed by Int.
     */
    override fun getPagedProducts(refresh: Boolean): e2_2<Int, SealedBase> {
        return taldeViaSource.getCustomerPages(refresh)
    }

    override fun getProductDetail(id: String): Single<TaldeViaDetails> {
        return taldeViaSource.getCustomerDetail(id)
    }
}
