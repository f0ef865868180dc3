/*
 * Declares the customer list operations and a nested implementation that forwards each one to a
 * WorkSiteApi call, adding no caching, mapping or error handling. Every Single is the source's
 * own, so failures and threading come from it.
 */
package usecase

import app.api.WorkSiteApi
import app.model.CustomerList
import app.model.ListProduct
import io.reactivex.Single

/** The user's customer lists: the lists, their products, and their changes. */
interface CustomerListUseCase {
    fun getLists(): Single<List<CustomerList>>

    /** Emits the new list's id. */
    fun createList(listName: String): Single<Int>

    fun deleteList(listId: Int): Single<Boolean>

    fun getProducts(listId: Int): Single<List<ListProduct>>

    /** Sets the product's quantity in the list, adding the product when it is not there yet. */
    fun addProduct(listId: Int, productId: String, quantity: Int, codeColor: String?): Single<Boolean>

    fun removeProduct(listId: Int, productId: String, codeColor: String?): Single<Boolean>

    /** Over the customer list source of the REST server. */
    class Impl(private val source: WorkSiteApi) : CustomerListUseCase {
        override fun getLists(): Single<List<CustomerList>> = source.getLists()

        override fun createList(listName: String): Single<Int> = source.createList(listName)

        // Lists go through the work site calls of the source; deletion uses deleteWorkSite.
        override fun deleteList(listId: Int): Single<Boolean> = source.deleteWorkSite(listId)

        override fun getProducts(listId: Int): Single<List<ListProduct>> = source.getListContent(listId)

        // The source receives all four arguments unchanged, and a null codeColor is passed through
        // as it is.
        override fun addProduct(listId: Int, productId: String, quantity: Int, codeColor: String?): Single<Boolean> =
            source.updateWorkSiteStatus(listId, productId, quantity, codeColor)

        // Removal sends only the list, the product and the codeColor.
        override fun removeProduct(listId: Int, productId: String, codeColor: String?): Single<Boolean> =
            source.updateWorkSite(listId, productId, codeColor)
    }
}
