/*
 * Converts an autocomplete response into one flat list and passes it to the AutoCompleteListener
 * view. Marketing assortments come first as "family", then sub-families as "category", then brands
 * as "brand". If all three sources are empty, the view still receives an empty list.
 */
package com.torleria.presenter.search

import app.model.AutoCompleteResponse
import app.model.AutoComplete
import com.torleria.presenter.BasePresenter
import listener.AutoCompleteListener

class CategorySuggestionPresenter : BasePresenter<AutoCompleteListener>() {

    fun showSuggestions(autoCompleteResponse: AutoCompleteResponse) {
        val autoCompleteUIList: MutableList<AutoComplete> = ArrayList()

        if (autoCompleteResponse.subFamilies.isNotEmpty() || autoCompleteResponse.brands.isNotEmpty() || autoCompleteResponse.marketingAssortment.isNotEmpty()) {
            autoCompleteResponse.marketingAssortment.forEach {
                autoCompleteUIList.add(AutoComplete(it.getAssortmentId().toString(), null, it.getAssortmentLabel(), "family"))
            }
            autoCompleteResponse.subFamilies.forEach {
                autoCompleteUIList.add(AutoComplete(it.id, it.key, null, "category"))
            }
            // Brands whose isClickable is false or null are dropped.
            autoCompleteResponse.brands.filter { it.isClickable == true }.forEach {
                autoCompleteUIList.add(AutoComplete(it.brandCode, it.key, it.brandLabel, "brand"))
            }
        }

        view?.showSuggestions(autoCompleteUIList)
    }

}
