/*
 * Two Rx reads: all estimates, then the products of one estimate chosen by its id string.
 */
package app.domain.repository

import app.model.EstimateItem
import app.model.EstimateProduct
import io.reactivex.Single

/** The customer's estimates, and the products of one of them. */
interface EstimateRepository {
    fun getEstimates(): Single<List<EstimateItem>>

    fun getEstimateProducts(estimateId: String): Single<List<EstimateProduct>>
}
