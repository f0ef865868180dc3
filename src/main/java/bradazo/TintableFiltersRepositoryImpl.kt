/*
 * Implements GetTintableFiltersUseCase by forwarding each call to the SearchApi2 instance:
 * getFilters returns its searchHistory stream, and countFilters asks it for a count of matching
 * results.
 */
package bradazo

import app.api.SearchApi2
import io.reactivex.Single
import usecase.GetTintableFiltersUseCase

class TintableFiltersRepositoryImpl(
    private val tintableFiltersSource: SearchApi2
) : GetTintableFiltersUseCase {

    override fun getFilters(): Single<List<Pair<String, List<String>>>> {
        return tintableFiltersSource.searchHistory
    }

    override fun countFilters(
        barcode: String?,
        vintage: String?,
        category: String?,
        appellation: String?
    ): Single<Int> {
        // The four criteria are passed on unchanged, nulls included; none is checked or defaulted
        // here.
        return tintableFiltersSource.countSearchResults(barcode, vintage, category, appellation)
    }

    override fun refresh() {}

}
