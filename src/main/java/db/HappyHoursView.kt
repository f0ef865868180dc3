/*
 * Shows or hides the home tab's happy hours banner.
 */
package db

import com.torleria.view.BaseView

/** The home tab's banner of the store's happy hours offer. */
interface HappyHoursView : BaseView {
    /** The offer's text and the hour it ends at, in its colours. */
    fun showHappyHours(title: String, time: Int, textColor: Int, bkgColor: Int)

    /**
     * Counterpart of showHappyHours.
     */
    fun hideHappyHours()
}
