package com.torleria.view.login

import androidx.fragment.app.Fragment

/**
 * The new customer's sign-up.
 */
class NewCustomerFragment : Fragment() {
    object factory {
        fun newInstance() = NewCustomerFragment()
    }
}
