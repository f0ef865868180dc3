package data.repository

import app.api.CatalogApi2
import app.model.CardValidation
import app.model.OnBoardingPresentationText
import app.network.api.CatalogApi
import io.reactivex.k0_2

class LoginRepositoryImpl(private val loginSource: CatalogApi2) : CatalogApi {
    /**
     * The card number is passed to the source as given, with no trimming, format check, caching or
     * mapping here.
     */
    override fun fetchProduct(cardNumber: String): k0_2<CardValidation> {
        return loginSource.getItemByCode(cardNumber)
    }

    override fun fetchProducts(): k0_2<List<OnBoardingPresentationText>> {
        return loginSource.categories
    }
}
