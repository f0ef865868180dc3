/*
 * Hides the soft keyboard tied to the given view's window.
 */
package app.chatbox.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard shown for the view.
 */
internal fun hideKeyboard(view: View) {
    // as? yields null when the input service is missing, which turns the call into a no-op.
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.hideSoftInputFromWindow(view.windowToken, 0)
}
