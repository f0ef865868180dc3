/*
 * Pushes one product's main information into the view between setEnabled(true) and
 * setEnabled(false), in a fixed order: identity and linked brand, then availability, prices and
 * price tiers, discount, and finally eco-tax attributes. The price block picks the unit from the
 * commercial factor. The eco-tax block passes a copy of the tax map with zero and null amounts
 * removed.
 */
package com.torleria.presenter.product.detail

import app.product2.ProductDetailMainInformationViewModel
import java.util.LinkedHashMap

class ProductDetailMainInformationPresenter : ProductDetailPresenter() {

    override fun loadProduct(productDetailMainInformation: ProductDetailMainInformationViewModel) {
        view?.setEnabled(true)
        view?.showCurrency(productDetailMainInformation.name)
        view?.showUnit(productDetailMainInformation.id)
        view?.showLinkedItem(
            productDetailMainInformation.brand ?: "",
            productDetailMainInformation.isClickableBrand,
            productDetailMainInformation.brandCode
        )
        // The else covers only the showAvailability call, so a destocked product gets
        // hidePromotion and no availability line.
        if(productDetailMainInformation.isDestocking){
            view?.hidePromotion()
        }else
        view?.showAvailability()
        // A commercial factor other than 1 means the commercial price replaces the regular one
        if(productDetailMainInformation.commercialFactor != 1f ){
            // Both branches fall back to priceHT when commercialPriceHT is null. Here the new
            // price and the tiers use commercialUnity, and the regular price also appears as the
            // old price in salesUnity.
            view?.showNewPrice(productDetailMainInformation.commercialPriceHT?:productDetailMainInformation.priceHT, productDetailMainInformation.commercialUnity)
            view?.showOldPrice(productDetailMainInformation.priceHT, productDetailMainInformation.salesUnity)
            view?.showPriceTiers(
                productDetailMainInformation.quantityPriceList,
                productDetailMainInformation.commercialUnity
            )
        }
        else{
            view?.showNewPrice(productDetailMainInformation.commercialPriceHT?: productDetailMainInformation.priceHT, productDetailMainInformation.salesUnity)
            view?.showPriceTiers(
                productDetailMainInformation.quantityPriceList,
                productDetailMainInformation.salesUnity
            )
        }
        val discount = productDetailMainInformation.priceBeforeDiscountHT
        // A non-null pre-discount price is what triggers the promotion label and the discount
        // display; otherwise only hideDiscount is called.
        if (discount != null) {
            view?.showPromotion(productDetailMainInformation.priceType)
            view?.showDiscount(discount)
        } else {
            view?.hideDiscount()
        }
        // Eco-tax attributes are shown only for a positive ecoPart; zero or negative skips the map
        // filtering entirely.
        if (productDetailMainInformation.ecoPart > 0) {
            val ecoTaxs = filterNonZeroValues(productDetailMainInformation)
            view?.showAttributes(productDetailMainInformation.ecoPart,ecoTaxs)
        }
        view?.setEnabled(false)
    }

    /**
     * Null amounts count as zero and every zero is dropped, while LinkedHashMap keeps the source
     * iteration order, e.g. {A: 0.5, B: null, C: 0} becomes {A: 0.5}.
     */
    private fun filterNonZeroValues(productDetailMainInformation: ProductDetailMainInformationViewModel): LinkedHashMap<String, Float> {
        val filteredEcoTaxes = LinkedHashMap<String, Float>()
        for ((key, value) in productDetailMainInformation.ecoTaxes) {
            val floatValue = value ?: 0f
            if (floatValue != 0f) {
                filteredEcoTaxes[key] = floatValue
            }
        }
        return filteredEcoTaxes
    }

}
