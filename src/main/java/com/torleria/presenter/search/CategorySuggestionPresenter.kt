package com.torleria.presenter.search

import app.model.AutoCompleteResponse
import app.model.AutoComplete
import com.torleria.presenter.BasePresenter
import views.AutoCompleteListener

class CategorySuggestionPresenter : BasePresenter<AutoCompleteListener>() {

    fun showSuggestions(autoCompleteResponse: AutoCompleteResponse) {
        val autoCompleteUIList: MutableList<AutoComplete> = ArrayList()

        // Order is assortments, then sub-families, then brands. Brands are added only when
        // suggested is true, so null counts as false. The view always receives a list, which may
        // be empty.
        if (autoCompleteResponse.subFamiliesValue.isNotEmpty() || autoCompleteResponse.brandsValue.isNotEmpty() || autoCompleteResponse.marketingAssortmentValue.isNotEmpty()) {
            autoCompleteResponse.marketingAssortmentValue.forEach {
                autoCompleteUIList.add(AutoComplete(it.assortmentId.toString(), null, it.assortmentLabel, "family"))
            }
            autoCompleteResponse.subFamiliesValue.forEach {
                autoCompleteUIList.add(AutoComplete(it.id, it.key, null, "category"))
            }
            autoCompleteResponse.brandsValue.filter { it.suggested == true }.forEach {
                autoCompleteUIList.add(AutoComplete(it.id, it.key, it.label, "brand"))
            }
        }

        view?.showSuggestions(autoCompleteUIList)
    }

}
