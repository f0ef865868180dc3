/*
 * Supplies the shared web fragment with the general conditions screen's tag, plus a title and page
 * URL read from string resources.
 */
package com.torleria.view.account.other

import app.model.Screen
import app.model.Screen2
import com.torleria.R

class GeneralConditionFragment : BaseWebFragment() {

    companion object {
        const val TAG = "GeneralConditionFragment"
    }

    override val screenTag: Screen? = Screen(Screen2.CGV)

    override fun getScreenTitle(): String = getString(R.string.otherInfoCGVTitleScreen)

    override fun getConditionsUrl(): String = getString(R.string.otherInfoCGVUrl)
}
