/*
 * Adds trimmed-text callbacks and accessors to edit fields: one callback fires on every text
 * change, the other on the keyboard's done action.
 */
package com.torleria.view.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText

fun AppCompatEditText.addAfterTextChangedListener(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) = Unit

        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Runs on each change from onTextChanged, not afterTextChanged, with the whole current
            // text trimmed, so an edit that only adds spaces at an end still fires with an
            // unchanged string.
            afterTextChanged.invoke(charSequence.toString().trim())
        }
    })
}

fun AppCompatEditText.setOnDoneActionListener(func: (String) -> Unit) {
    // func runs only for IME_ACTION_DONE, but the keyboard is hidden and true returned for every
    // action, so the default handling of other actions never runs.
    this.setOnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE)
            func(view.text.toString().trim())
        view.hideKeyboard()
        true
    }
}

val EditText.trimmedText: String
    get() = text.toString().trim()

val AppCompatEditText.trimmedText: String
    get() = text.toString().trim()
