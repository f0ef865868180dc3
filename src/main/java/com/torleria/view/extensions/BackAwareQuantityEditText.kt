package com.torleria.view.extensions

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/** A quantity field that gives up its focus when the back key closes the keyboard. */
open class BackAwareQuantityEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}

/** The quantity field of a list's product row. */
class BackAwareQuantityListEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BackAwareQuantityEditText(context, attrs) {

    /** When the field loses its focus, a typed quantity other than the initial one goes to the listener. */
    fun bindQuantity(referenceId: String, initialQuantity: Int, updateListener: (String, Int, Int, String?) -> Unit) {
        setOnFocusChangeListener { _, hasFocus ->
            val quantity = text.toString().trim().toIntOrNull()
            if (!hasFocus && quantity != null && quantity != initialQuantity) {
                updateListener(referenceId, initialQuantity, quantity, null)
            }
        }
    }
}
