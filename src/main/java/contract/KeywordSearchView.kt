/*
 * Three calls that the keyword presenter makes on its search field.
 */
package contract

import com.torleria.view.BaseView

/** The search field of the autocompletion screen, driven by KeywordSearchPresenter. */
interface KeywordSearchView : BaseView {
    fun searchKeyword(keyword: String)

    fun displayKeyword(keyword: String)

    /**
     * Searches the keyword together with intentCategory.
     */
    fun searchWithCategory(keyword: String, intentCategory: String)
}
