/*
 * Reads the filters as name and values pairs and counts matches; refresh returns nothing.
 */
package usecase

import io.reactivex.Single

/**
 * The paint search's filters (destination, support, aspect, resin, each with its values) and the
 * count of paint products that a choice of one value per filter finds (TintableFiltersRepositoryImpl).
 */
interface GetTintableFiltersUseCase {
    fun getFilters(): Single<List<Pair<String, List<String>>>>

    /**
     * Each argument is nullable, so a filter left unchosen can be passed as null.
     */
    fun countFilters(destination: String?, support: String?, aspect: String?, resin: String?): Single<Int>

    fun refresh()
}
