/*
 * Shows a short, centred custom toast that says whether the cart gained or lost items, based only
 * on the sign of the given offset.
 */
package com.torleria.view.search

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.torleria.R

fun showCartToast(context: Context, offset: Int) {

    // Only the sign matters: for example 3 picks the added message and -1 picks the removed one,
    // while 0 falls to the no-message marker.
    @StringRes val res = when {
        offset > 0 -> R.string.productDetailCartAdded
        offset < 0 -> R.string.productDetailCartRemoved
        else -> -1
    }

    // A zero offset leaves the marker in place, so no layout is inflated and no toast appears.
    if (res != -1) {
        val view = LayoutInflater.from(context).inflate(R.layout.toast_cart_updated, null)
        val toastCartUpdatedMessage = view.findViewById<TextView>(R.id.toastCartUpdatedMessage)
        // Matches the parent's width and wraps the content's height, since inflating without a
        // parent gives the view no layout params.
        view.layoutParams = ViewGroup.LayoutParams(-1, -2)
        toastCartUpdatedMessage.setText(res)
        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = view
        toast.show()
    }
}
