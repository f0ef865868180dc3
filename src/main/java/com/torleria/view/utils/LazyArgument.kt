package com.torleria.view.utils

import androidx.fragment.app.Fragment

/** A fragment argument read on first use, by its key, as the type its reader expects. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> lazyArgument(fragment: Fragment, key: String): Lazy<T> = lazy { fragment.requireArguments().get(key) as T }
