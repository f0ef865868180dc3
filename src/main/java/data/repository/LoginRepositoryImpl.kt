/*
 * Serves card validation and onboarding texts by delegating each call to the catalog source and
 * returning its Single unchanged.
 */
package data.repository

import app.api.CatalogApi2
import app.model.CardValidation
import app.model.OnBoardingPresentationText
import app.network.api.CatalogApi
import io.reactivex.Single

class LoginRepositoryImpl(private val loginSource: CatalogApi2) : CatalogApi {
    override fun fetchProduct(cardNumber: String): Single<CardValidation> {
        return loginSource.getItemByCode(cardNumber)
    }

    /**
     * Takes no card number; the list comes from the source's categories.
     */
    override fun fetchProducts(): Single<List<OnBoardingPresentationText>> {
        return loginSource.categories
    }
}
