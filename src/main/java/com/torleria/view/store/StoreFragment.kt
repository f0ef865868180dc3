package com.torleria.view.store

import androidx.fragment.app.Fragment

/**
 * The stores page.
 */
class StoreFragment : Fragment() {
    companion object {
        fun newInstance() = StoreFragment()
    }
}
