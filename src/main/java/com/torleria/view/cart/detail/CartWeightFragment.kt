/*
 * Shows the weight a parent screen hands to bindWeight. CartWeightPresenter answers through two
 * ProfileView calls: showMessage puts its text in the weight line and shows the block, and
 * hideKeyboard hides the whole block.
 */
package com.torleria.view.cart.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cart.mapping.ProductWeight
import app.cart.view.ProfileView
import app.databinding.CartWeightBinding
import com.torleria.R
import com.torleria.presenter.cart.detail.CartWeightPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show

/**
 * The cart's total weight, hidden while the cart weighs nothing.
 */
class CartWeightFragment : BaseFragment(), ProfileView {

    private val presenter by lazy { CartWeightPresenter() }
    private var binding: CartWeightBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CartWeightBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    fun bindWeight(weight: ProductWeight) = presenter.showWeight(weight)

    override fun showMessage(error: String) {
        // The text given is set into the cartWeight string, and the block is made visible again in
        // case hideKeyboard hid it before.
        binding?.weightText?.text = getString(R.string.cartWeight, error)
        binding?.root?.show()
    }

    override fun hideKeyboard() {
        binding?.root?.hide()
    }
}
