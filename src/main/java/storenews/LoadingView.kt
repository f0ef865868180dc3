/*
 * Two callbacks shared by a presenter and a view: the news list to display, and onRetry.
 */
package storenews

import app.viewmodel2.StoreNewsViewModel
import com.torleria.view.BaseView

/**
 * The store news carousel as its presenter sees it: the slider's items, shown or hidden when there are none.
 */
interface LoadingView : BaseView {
    fun showStoreNews(storeNewsList: List<StoreNewsViewModel>)

    fun onRetry()
}
