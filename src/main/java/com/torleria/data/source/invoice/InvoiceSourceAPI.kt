package com.torleria.data.source.invoice

import android.content.Context

import androidx.paging.PagingSource

import app.model.FulfillmentType
import app.model.Invoice
import app.model.InvoiceFilter
import app.model.TaxMode

import session.UserSession.UserCredentials

import com.google.gson.JsonArray
import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.source.user.UserDataSourceImpl
import com.torleria.data.source.user.UserDatabase
import com.torleria.domain.exception.StoreManagerAccessRestrictedException

import io.reactivex.Single

import app.api.OrderApi2

/**
 * A data source for fetching invoices from our API.
 *
 * @param context the current [Context].
 */
class InvoiceSourceAPI(private val context: Context) : OrderApi2 {

    /**
     * Gets a [PagingSource] of invoices.
     *
     * @see InvoicePagingSource
     *
     * @return the paging source of invoices.
     */
    override fun getOrdersPaged(): PagingSource<Int, Invoice> = InvoicePagingSource(context)

    /**
     * Searches invoices based on a filter.
     *
     * @param filter the filter specifying search criteria.
     * @return a [Single] that emits a list of filtered [Invoice] objects.
     */
    override fun get(filter: InvoiceFilter): Single<List<Invoice>> =
        UserDatabase.get(context)
            .user
            .flatMap(ServiceLookup)
            .flatMap(InvoiceFetcher(filter, this))
            .map(InvoiceFilterMapper(filter))

    /**
     * Retrieves a specific invoice by its reference.
     *
     * @param refWeb the reference of the invoice to find.
     * @return a [Single] that emits the corresponding [Invoice] object.
     */
    override fun getInvoiceByOderNum(refWeb: String): Single<Invoice> =
        getInvoicesNotPaged()
            .map(InvoiceByRefFinder(refWeb))

    /**
     * Retrieves a list of all invoices.
     *
     * @return a [Single] that emits a list of [Invoice] objects.
     */
    private fun getInvoicesNotPaged(): Single<List<Invoice>> =
        UserDataSourceImpl(context).isNotificationsEnabled().flatMap { isGerant ->
            if (isGerant) {
                // Only store managers reach this branch. Looking up an invoice by reference scans
                // this whole list, and when nothing matches, `first` throws
                // NoSuchElementException, which the Single emits as its error.
                UserDatabase.get(context)
                    .user
                    .flatMap(GerantServiceLookup)
                    .flatMap(GerantInvoiceFetcher)
                    .map(GerantInvoiceMapper)
            } else {
                // Other users get this error instead of a list, so `getInvoiceByOderNum` fails for
                // them before any request is made.
                Single.error(StoreManagerAccessRestrictedException())
            }
        }

    /**
     * Fetches invoices from the service based on the filter criteria.
     *
     * @param api the API service instance.
     * @param filter the filter for fetching specific invoices.
     * @return a [Single] that emits the response containing invoice data.
     */
    private fun getInvoices(api: PDBService, filter: InvoiceFilter) = api.getInvoices(
        invoiceNumber = filter.invoiceNumber,
        priceFrom = filter.fromPrice,
        priceTo = filter.toPrice,
        storeId = filter.storeId,
        deliveryMode = when (filter.deliveryMode) {
            // The server expects these exact strings, including their differing case, so keep them
            // as they are.
            FulfillmentType.DELIVERY -> "livraison"
            FulfillmentType.COLLECT -> "ENLEVEMENT"
            // A null mode sends no delivery-mode criterion, which leaves that search unrestricted.
            null -> null
        },
        dateFrom = filter.fromDate?.let(shortDateFormatter::format),
        dateTo = filter.toDate?.let(shortDateFormatter::format)
    )

    /**
     * Filters the fetched invoices according to the provided [InvoiceFilter].
     *
     * @param filter the filter specifying criteria such as price range and store name.
     * @see InvoiceFilterMapper
     */
    class InvoiceFilterMapper(private val filter: InvoiceFilter) : (ApiResponse<JsonArray>) -> List<Invoice> {

        /**
         * Maps the API response to a list of [Invoice] directly or with filtering applied, based on the filter settings.
         *
         * @param invoiceBody the API response containing invoice data.
         * @return a list of [Invoice] objects, with filtering applied if necessary.
         */
        override fun invoke(invoiceBody: ApiResponse<JsonArray>) = when (filter.amountType) {
            // In HT mode the server already applied every criterion (see `InvoiceFetcher`), so the
            // response is only parsed. Elements that are not JSON objects are dropped.
            TaxMode.HT -> {
                invoiceBody.data.mapNotNull(::parseInvoice)
            }

            else -> {
                // In other modes the request went out without its price bounds, so price and store
                // are narrowed here. Bounds are inclusive and compared against `amountTTC`: with from
                // 100 and to 200, an invoice at 100 or 200 is kept and one at 200.01 is dropped. A
                // null bound or store name is not checked.
                invoiceBody.data
                    .mapNotNull(::parseInvoice)
                    .filter { invoice ->
                        (filter.fromPrice == null || invoice.priceTTC >= filter.fromPrice!!) &&
                        (filter.toPrice == null || invoice.priceTTC <= filter.toPrice!!) &&
                        (filter.storeName == null || filter.storeName == invoice.storeName)
                    }
            }
        }
    }

    /**
     * Creates a [PDBService] instance using the user's credentials.
     */
    object ServiceLookup : (UserCredentials) -> Single<PDBService> {

        /**
         * Builds a [PDBService] with the user's username and password to make authenticated API calls.
         *
         * @param user the user session containing credentials.
         * @return a [Single] that emits the initialized [PDBService].
         */
        override fun invoke(user: UserCredentials) =
            PDBService.Factory.createWithCredentials(
                cardNumber = user.login,
                password = user.password,
                timeout = 60L
            )
    }

    /**
     * Creates a [PDBService] instance specifically for a "gérant" or store manager using their credentials.
     */
    object GerantServiceLookup : (UserCredentials) -> Single<PDBService> {

        /**
         * Builds a [PDBService] with the manager's username and password for API calls related to management tasks.
         *
         * @param user the user session containing credentials for the store manager.
         * @return a [Single] that emits the initialized [PDBService].
         */
        override fun invoke(user: UserCredentials) =
            PDBService.Factory.createWithCredentials(
                cardNumber = user.login,
                password = user.password,
                timeout = 60L
            )
    }

    /**
     * Invokes a query to fetch invoices based on the filter parameters.
     *
     * @param invoiceFilter the filter containing search criteria for the invoices.
     * @see InvoiceFilterMapper
     */
    inner class InvoiceFetcher(private val invoiceFilter: InvoiceFilter, private val outer: InvoiceSourceAPI) : (PDBService) -> Single<ApiResponse<JsonArray>> {

        /**
         * Fetches invoices from the API based on the filter's criteria. If the filter specifies a tax mode of HT,
         * it retrieves filtered invoices; otherwise, it retrieves all invoices.
         *
         * @param api the API service instance.
         * @return a [Single] that emits the API response containing invoice data.
         */
        override fun invoke(api: PDBService): Single<ApiResponse<JsonArray>> = when (invoiceFilter.amountType) {
            // `InvoiceFilterMapper` relies on this split: HT results arrive already filtered, and
            // other modes arrive unfiltered by price. Both sides must use the same `TaxMode` test.
            TaxMode.HT -> {
                outer.getInvoices(api, invoiceFilter)
            }

            else -> {
                // The filter without its price bounds asks the server for every invoice at any
                // amount, and the local filter then trims the list.
                outer.getInvoices(api, invoiceFilter.copy(fromPrice = null, toPrice = null))
            }
        }
    }

    /**
     * Invokes a query to fetch all invoices for a "gérant" (store manager).
     */
    object GerantInvoiceFetcher : (PDBService) -> Single<ApiResponse<JsonArray>> {

        /**
         * Fetches all inserts for a manager from the API, returning an API response.
         *
         * @param api the API service instance for managers.
         * @return a [Single] that emits the API response containing insert data.
         */
        override fun invoke(api: PDBService) = api.getAllInvoices()
    }

    /**
     * Maps the API response for invoices to a list of [Invoice] objects for managers.
     */
    object GerantInvoiceMapper : (ApiResponse<JsonArray>) -> List<Invoice> {

        /**
         * Parses and maps each element in the API response data to [Invoice] objects,
         * ignoring any that fail to parse.
         *
         * @param invoiceBody the API response containing invoice data.
         * @return a list of [Invoice] objects.
         */
        override fun invoke(invoiceBody: ApiResponse<JsonArray>) = invoiceBody.data.mapNotNull(::parseInvoice)
    }

    /**
     * Finds an invoice by its reference ID (refWeb).
     *
     * @param orderRefWeb the reference ID of the target invoice.
     * @see getInvoiceByOderNum
     * @see getInvoicesNotPaged
     */
    inner class InvoiceByRefFinder(private val orderRefWeb: String) : (List<Invoice>) -> Invoice {

        /**
         * Searches a list of invoices for one with a matching reference ID.
         *
         * @param invoices the list of invoices to search.
         * @return the matching [Invoice] or throws if none is found.
         */
        override fun invoke(invoices: List<Invoice>) = invoices.first { invoice ->
            invoice.refWeb == orderRefWeb
        }
    }
}
