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
) : BackAwareQuantityEditText(context, attrs)
