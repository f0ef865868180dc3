/*
 * Holds one filter group and mirrors it to the view. bindFilterGroup must run before deselectAll
 * or showFilterGroup, because both read the lateinit field and throw if it was never set.
 */
package com.torleria.presenter.search

import contract.SearchFilterGroupView
import com.torleria.presenter.BasePresenter
import com.torleria.viewmodel.search.SearchFilterViewModel

class SearchFilterGroupPresenter : BasePresenter<SearchFilterGroupView>() {

    private lateinit var filterGroup: SearchFilterViewModel

    /**
     * Clears the bound items in place, so the group later returned by showFilterGroup carries the
     * cleared flags.
     */
    fun deselectAll(){
        filterGroup.items?.forEach { item ->
            item.isSelected = false
        }
        view?.setFilterValuesCounts(filterGroup.items)
    }

    fun bindFilterGroup(newFilterGroup: SearchFilterViewModel){
        filterGroup = newFilterGroup
        view?.run {
            setEnabled(true)
            setTitle(filterGroup.title)
            setFilterValuesCounts(filterGroup.items)
            setEnabled(false)
        }
    }

    fun showFilterGroup(){
        view?.returnFilterResult(filterGroup)
    }
}
