/*
 * Forwards each search action unchanged to the attached view, so when no view is attached every
 * call does nothing.
 */
package com.torleria.presenter.search

import contract.KeywordSearchView
import com.torleria.presenter.BasePresenter

class KeywordSearchPresenter : BasePresenter<KeywordSearchView>() {
    fun searchByKeyword(keyword: String) {
        view?.searchKeyword(keyword)
    }

    fun displayKeyword(keyword: String) {
        view?.displayKeyword(keyword)
    }

    fun searchWithCategory(keyword: String, intentCategory: String) {
        view?.searchWithCategory(keyword, intentCategory)
    }

}
