/*
 * Two callbacks that a presenter drives: a permission flag, and the environment name to show.
 */
package info

import com.torleria.view.BaseView

/** The "about" page of the account: whether this card may switch the server, and the server in use. */
interface OtherInfosView : BaseView {
    fun showEditPermission(isAllowed: Boolean)

    fun showEnv(env: String)
}
