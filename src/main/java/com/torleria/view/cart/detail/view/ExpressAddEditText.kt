/*
 * An AppCompatEditText that reports each key it receives before the input method to one optional
 * listener. It then leaves the normal handling to decide, so the listener watches keys but never
 * consumes them.
 */
package com.torleria.view.cart.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/** An edit text that tells its listener of the keys it sees while the keyboard is up. */
class ExpressAddEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    interface OnKeyImeChangeListener {
        fun onKeyImeChange(keyCode: Int, event: KeyEvent?)
    }

    private var keyImeChangeListener: OnKeyImeChangeListener? = null

    /**
     * A new listener replaces the old one, and null stops the reports.
     */
    fun setKeyImeChangeListener(listener: OnKeyImeChangeListener?) {
        keyImeChangeListener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        keyImeChangeListener?.onKeyImeChange(keyCode, event)
        // The result is always the default one, whatever the listener did.
        return super.onKeyPreIme(keyCode, event)
    }
}
