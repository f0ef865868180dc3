package com.torleria.presenter.search

import contract.SearchFilterGroupView
import com.torleria.presenter.BasePresenter
import com.torleria.viewmodel.search.SearchFilterViewModel

class SearchFilterGroupPresenter : BasePresenter<SearchFilterGroupView>() {

    /**
     * Set only by bindFilterGroup; deselectAll and showFilterGroup throw if called before it.
     */
    private lateinit var filterGroup: SearchFilterViewModel

    fun deselectAll(){
        // Null items means nothing is cleared, and showItems still receives null.
        filterGroup.items?.forEach { item ->
            item.selected = false
        }
        view?.showItems(filterGroup.items)
    }

    fun bindFilterGroup(newFilterGroup: SearchFilterViewModel){
        filterGroup = newFilterGroup
        // Skipped entirely when no view is attached, but the group is still stored.
        view?.run {
            setLoading(true)
            setTitle(filterGroup.title)
            showItems(filterGroup.items)
            setLoading(false)
        }
    }

    fun showFilterGroup(){
        view?.displayGroup(filterGroup)
    }
}
