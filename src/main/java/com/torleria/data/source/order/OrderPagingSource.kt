/*
 * Loads pages of orders for Android Paging through RxJava: it reads the stored user, opens an
 * authenticated service with that login, fetches one page of orders and converts each with
 * toOrderItem, then merges them with pending orders from StoreSourceAPI through enrichOrders. Page
 * keys are 1-based integers, the next key comes from the page size, and IO or HTTP failures become
 * LoadResult.Error while other errors propagate.
 */
package com.torleria.data.source.order

import android.content.Context
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import app.model.SealedBase
import com.torleria.data.PDBService
import com.torleria.data.model.web.enrichOrders
import com.torleria.data.model.web.toOrderItem
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.data.source.user.UserDatabase
import com.torleria.domain.exception.NoOrdersFoundException
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlin.math.max
import retrofit2.HttpException

/**
 * displayMode is passed unchanged to getOrderList for every page.
 */
class OrderPagingSource(private val appContext: Context, private val displayMode: Boolean) :
    RxPagingSource<Int, SealedBase>() {

    companion object OrderPagingSourceCompanion {
        private const val FIRST_PAGE = 1
    }

    private fun coercePageNumber(page: Int): Int {
        // Clamps to at least FIRST_PAGE, so 0 or -3 becomes 1.
        return max(FIRST_PAGE, page)
    }

    override fun loadSingle(
        params: LoadParams<Int>
    ): Single<LoadResult<Int, SealedBase>> {
        // A null key, as on the initial load, starts at page 1.
        val page = params.key ?: FIRST_PAGE

        // The subscribeOn below moves subscription to the user lookup, service creation and order
        // fetch onto the io scheduler.
        return UserDatabase.get(appContext)
            .getUser()
            .flatMap { credential ->
                PDBService.Factory.createWithCredentials(credential.login, credential.password)
                    .flatMap { pdb ->
                        pdb.getOrderList(page, displayMode)
                            .map { pdb ->
                                pdb.data.map {
                                    toOrderItem(it)
                                }
                            }
                    }
            }
            .subscribeOn(Schedulers.io())
            .flatMap { orders ->
                StoreSourceAPI(appContext).getPendingOrders().map {
                    // An empty first page becomes an error rather than an empty page, so the UI
                    // receives NoOrdersFoundException.
                    if (orders.isEmpty() && page == FIRST_PAGE) {
                        LoadResult.Error(NoOrdersFoundException())
                    } else {
                        val enrichedOrders = enrichOrders(orders, it) as List<SealedBase>
                        // A full page of 20 orders means more may follow
                        val nextKey = if (orders.size < 20) {
                            // For example, 12 orders on page 3 give nextKey null, while 20 give
                            // nextKey 4.
                            null
                        } else {
                            page + 1
                        }

                        LoadResult.Page(
                            data = enrichedOrders,
                            prevKey = if (page != FIRST_PAGE) {
                                // Page 3 yields prevKey 2, but page 2 yields null because the
                                // coerced value 1 equals FIRST_PAGE.
                                coercePageNumber(page - 1).takeIf { it != FIRST_PAGE }
                            } else {
                                null
                            },
                            nextKey = nextKey
                        )
                    }
                }
            }
            .onErrorResumeNext { t ->
                if (t is IOException || t is HttpException) {
                    // Only IOException and HttpException become an error result; anything else is
                    // rethrown and fails the Single.
                    Single.just(LoadResult.Error(t))
                } else {
                    throw t
                }
            }
    }

    override fun getRefreshKey(state: PagingState<Int, SealedBase>): Int? {
        // With no refresh key, a refresh loads with a null key, which loadSingle maps to
        // FIRST_PAGE.
        return null
    }
}
