/*
 * Loads TaldeVia entries page by page for Android Paging through RxJava. Each load reads the
 * stored user, builds a PDBService with that user's login and password, and requests one page on
 * the IO scheduler. Returned rows are mapped to SealedBase items, and the previous and next page
 * keys are derived from the page number and row count. IO and HTTP failures are turned into error
 * results.
 */
package com.torleria.data.source.order

import android.content.Context
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.torleria.data.PDBService
import com.torleria.data.model.web.toTaldeViaItem
import com.torleria.data.source.user.UserDatabase
import com.torleria.domain.exception.NoTaldeViaFoundException
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import app.model.SealedBase
import retrofit2.HttpException
import java.io.IOException
import kotlin.math.max

class TaldeViaPagingSource(
    private val context: Context,
    private val displayCancelledOrder: Boolean
) : RxPagingSource<Int, SealedBase>() {

    companion object {
        private const val INITIAL_PAGE = 1
    }

    // Keeps a page key from going below the first page
    private fun ensureValidKey(key: Int): Int = max(INITIAL_PAGE, key)

    /**
     * Returning null makes every refresh start again from INITIAL_PAGE, through the null-key
     * fallback in loadSingle.
     */
    override fun getRefreshKey(state: PagingState<Int, SealedBase>): Int? = null

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, SealedBase>> {
        // The cancelled-order filter is only sent when it is enabled
        val cancelledOrderFilter = if (displayCancelledOrder) true else null
        val page = params.key ?: INITIAL_PAGE

        return UserDatabase.get(context)
            .getUser()
            .flatMap {
                // The login and password come from the user row that UserDatabase returns just
                // above.
                PDBService.Factory.createWithCredentials(it.login, it.password)
                    .flatMap { service ->
                        service.getTaldeVia(page, cancelledOrderFilter)
                    }
                    .subscribeOn(Schedulers.io())
                    .map<LoadResult<Int, SealedBase>> { result ->
                        val response = result.data
                        val items = response.rows
                        // Null or empty rows on the first page end loading with
                        // NoTaldeViaFoundException; on a later page they give an empty last page.
                        if (items.isNullOrEmpty() && page == INITIAL_PAGE) LoadResult.Error(NoTaldeViaFoundException())
                        else {
                            // Page 1 has no previous key. Page 2 gives ensureValidKey(1) = 1,
                            // which takeIf drops, so its key is also null. Page 3 gives 2.
                            val prevKey = if (page == INITIAL_PAGE) null
                            else ensureValidKey(page - 1).takeIf { key -> key != INITIAL_PAGE }
                            // A full page is taken as 20 rows. For example, 20 rows on page 3 give
                            // nextKey 4, while 15 rows end paging.
                            val nextKey = if (items.isNullOrEmpty() || items.size < 20) null else (page + 1)
                            LoadResult.Page(
                                data = items.orEmpty().map { toTaldeViaItem(it) },
                                prevKey = prevKey,
                                nextKey = nextKey
                            )
                        }
                    }
                    .onErrorResumeNext(
                        Function<Throwable, Single<LoadResult<Int, SealedBase>>> {
                            // IO and HTTP failures become LoadResult.Error, so Paging reports them
                            // as a load error. Any other throwable is rethrown and fails the
                            // Single.
                            return@Function when (it) {
                                is IOException -> Single.just(LoadResult.Error(it))
                                is HttpException -> Single.just(LoadResult.Error(it))
                                else -> throw it
                            }
                        }
                    )
            }
    }
}
