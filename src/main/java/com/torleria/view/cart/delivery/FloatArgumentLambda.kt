/*
 * Lazily reads a Float fragment argument on first access, throwing if it is absent or mistyped.
 */
package com.torleria.view.cart.delivery

import androidx.fragment.app.Fragment

fun Fragment.floatArguments(key: String) = lazy(LazyThreadSafetyMode.NONE) {
    requireArguments().get(key) as? Float ?: throw IllegalArgumentException("$key is missing or has the wrong type")
}
