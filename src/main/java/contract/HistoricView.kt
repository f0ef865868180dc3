/*
 * Shows the user's past search terms as plain strings.
 */
package contract

import com.torleria.view.BaseView

/** The recent searches, fed by HistoricPresenter. */
interface HistoricView : BaseView {
    fun showHistory(history: List<String>)
}
