/*
 * Shows the export's outcome as one string.
 */
package contract

import com.torleria.view.BaseView

/** The Tolteck export's page, fed by TolteckPresenter. */
interface TolteckView : BaseView {
    fun showTolteckResult(result: String)
}
