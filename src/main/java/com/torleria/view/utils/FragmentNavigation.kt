package com.torleria.view.utils

import androidx.fragment.app.Fragment

/** Opens a screen from this one in the main container; Back comes back to this one. */
fun Fragment.addFragment(fragment: Fragment, tagName: String) = addFragmentToStoreMainFromFragment(fragment, tagName)
