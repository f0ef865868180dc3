/*
 * Passes estimate requests straight to the contact API without mapping: the list comes from
 * getAllContacts, and one estimate's products come from getContactsByName with the estimate
 * number.
 */
package app.data.estimate

import app.api.ContactApi
import app.domain.repository.EstimateRepository
import app.model.EstimateItem
import app.model.EstimateProduct
import io.reactivex.Single

class EstimateRepositoryImpl constructor(private val source: ContactApi) : EstimateRepository {
    override fun getEstimates(): Single<List<EstimateItem>> {
        return source.getAllContacts()
    }

    override fun getEstimateProducts(estimateNumber: String): Single<List<EstimateProduct>> {
        return source.getContactsByName(estimateNumber)
    }
}
