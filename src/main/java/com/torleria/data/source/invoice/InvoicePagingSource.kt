/*
 * Loads invoice pages for the Paging library through RxJava. Each load first reads a boolean from
 * UserDataSourceImpl. Only when it is true does the load continue: it reads the stored user,
 * builds a PDBService from that user's login and password, and fetches the requested page on the
 * io scheduler. The results go through parseInvoice, and null results are dropped. A false value
 * yields StoreManagerAccessRestrictedException as a load error instead.
 */
package com.torleria.data.source.invoice

import android.content.Context
import android.util.Log
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import app.model.Invoice
import com.torleria.data.PDBService
import com.torleria.data.source.user.UserDataSourceImpl
import com.torleria.data.source.user.UserDatabase
import com.torleria.domain.exception.NoInvoicesFoundException
import com.torleria.domain.exception.StoreManagerAccessRestrictedException
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.io.IOException

class InvoicePagingSource(private val context: Context) : RxPagingSource<Int, Invoice>() {

    companion object {
        /**
         * Pages are 1-based, and a null key on the initial load maps here.
         */
        private const val FIRST_PAGE = 1
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, Invoice>> {
        val page = params.key ?: FIRST_PAGE

        // When this boolean is false, no user read or network call happens.
        return UserDataSourceImpl(context).isNotificationsEnabled()
            .flatMap { isGerant ->
                if (isGerant) {
                    UserDatabase.get(context).user
                        .flatMap { user ->
                            PDBService.Factory.createWithCredentials(
                                user.login,
                                user.password,
                                60L,
                            )
                        }
                        .flatMap { service -> service.getAllInvoices(page) }
                        .subscribeOn(Schedulers.io())
                        .map { response ->
                            val invoices: MutableList<Invoice> = mutableListOf()
                            for (jsonElement in response.data) {
                                parseInvoice(jsonElement)?.let(invoices::add)
                            }

                            // An empty first page, including one where every element failed to
                            // parse, is reported as NoInvoicesFoundException; a later one ends the list.
                            if (invoices.isEmpty() && page == FIRST_PAGE) {
                                LoadResult.Error(NoInvoicesFoundException())
                            } else {
                                // No previous key on the first page
                                val prevKey = if (page == FIRST_PAGE) null else (page - 1).clampPage()
                                // Twenty or more parsed invoices count as a full page, so page 3
                                // with 20 gives nextKey 4. With 19, nextKey is null and appending
                                // stops. Elements dropped by parsing lower this count.
                                val nextKey = if (invoices.size >= 20) page + 1 else null

                                LoadResult.Page(
                                    data = invoices,
                                    prevKey = prevKey,
                                    nextKey = nextKey,
                                )
                            }
                        }
                } else {
                    Single.just(LoadResult.Error(StoreManagerAccessRestrictedException()))
                }
            }
            .onErrorResumeNext { e ->
                Log.e("onErrorResumeNext", e.localizedMessage ?: "")
                // IOException and HttpException become LoadResult.Error so Paging can show and
                // retry them. Rethrowing any other error fails the Single itself.
                when (e) {
                    is IOException -> Single.just(LoadResult.Error(e))
                    is HttpException -> Single.just(LoadResult.Error(e))
                    else -> throw e
                }
            }
    }

    /**
     * Takes the page closest to the anchor: prevKey 2 yields 3, or, with no prevKey, nextKey 4
     * yields 3. A null anchor returns null, so the refresh starts at FIRST_PAGE.
     */
    override fun getRefreshKey(state: PagingState<Int, Invoice>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }

    /**
     * Keeps a key from going below 1; for example, 0 becomes 1.
     */
    private fun Int.clampPage(): Int = coerceAtLeast(FIRST_PAGE)
}
