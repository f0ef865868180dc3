package com.torleria.view.login

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The first login's information step, after the password creation.
 */
class LoginFragments : Fragment() {
    companion object {
        fun newInstance(cardNumber: String, password: String) = LoginFragments().apply {
            arguments = Bundle().apply {
                putString("cardNumber", cardNumber)
                putString("password", password)
            }
        }
    }
}
