/*
 * Supplies view helpers: a text listener that receives trimmed text, a fragment date picker that
 * reports the chosen day as a Date, and a string lookup that uses a separate resource when the
 * count is zero.
 */
package com.torleria.view.os

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import java.util.Calendar
import java.util.Date

fun EditText.addAfterTextChangedListener(afterTextChangedFunction: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                // Null text is skipped, and the callback receives the value with surrounding
                // whitespace removed.
                afterTextChangedFunction.invoke(s.toString().trim())
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}

fun Fragment.showDatePicker(
    minDate: Date?,
    maxDate: Date?,
    onDismissListener: () -> Unit,
    dateSetListener: (Date) -> Unit
) {
    val c = Calendar.getInstance()
    val datePickerDialog = DatePickerDialog(
        requireContext(),
        { _, selectedYear, selectedMonth, selectedDayOfMonth ->
            val date = Calendar.getInstance()

            date[Calendar.YEAR] = selectedYear
            date[Calendar.MONTH] = selectedMonth
            date[Calendar.DAY_OF_MONTH] = selectedDayOfMonth

            dateSetListener.invoke(date.time)
        },
        c.get(Calendar.YEAR),
        c.get(Calendar.MONTH),
        c.get(Calendar.DAY_OF_MONTH)
    )

    Log.i("minDate", minDate.toString())

    minDate?.let { datePickerDialog.datePicker.minDate = it.time }
    maxDate?.let { datePickerDialog.datePicker.maxDate = it.time }

    // Runs on every close of the dialog, including after a date is set.
    datePickerDialog.setOnDismissListener { onDismissListener.invoke() }
    datePickerDialog.show()
}

/**
 * Zero uses the singular resource with value as its format argument; any other value, for example
 * 3, selects the quantity form and also fills it in.
 */
fun Context.getPluralString(@StringRes singular: Int, @PluralsRes plural: Int, value: Int): String = if (value != 0) {
    resources.getQuantityString(plural, value, value)
} else {
    getString(singular, value)
}
