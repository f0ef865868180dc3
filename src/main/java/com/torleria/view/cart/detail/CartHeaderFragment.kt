/*
 * Shows the cart header that a parent screen hands to bindHeader. CartHeaderPresenter turns it
 * into CartPriceView calls that fill the total line and show or hide the employee banner.
 * placeCartBlocks puts this header and CartWeightFragment, plus any other blocks given, into a
 * cart screen's layout.
 */
package com.torleria.view.cart.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.cart.view.CartPriceView
import app.databinding.HeaderCartBinding
import com.torleria.R
import com.torleria.presenter.cart.detail.CartHeaderPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.os.formatEuroPriceFloat
import com.torleria.viewmodel.cart.CartHeaderViewModel

/**
 * The cart's header: the number of articles with the total price, and the employee banner.
 */
class CartHeaderFragment : BaseFragment(), CartPriceView {

    private val presenter by lazy { CartHeaderPresenter() }
    private var binding: HeaderCartBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HeaderCartBinding.inflate(inflater, container, false)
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

    /**
     * Callers reach this block through the child fragment manager, by the container id that
     * placeCartBlocks fills.
     */
    fun bindHeader(cartHeader: CartHeaderViewModel) = presenter.showHeader(cartHeader)

    override fun showCheckout(price6: Boolean) {
        if (price6) binding?.employeeCartBanner?.show() else binding?.employeeCartBanner?.hide()
    }

    override fun showPriceLoading() {
        binding?.totalPriceBanner?.setText(R.string.cartHeaderLoading)
    }

    /**
     * Price and discount fill the same total line through showTax.
     */
    override fun showPrice(price: Float, priceCurrency: Int) = showTax(price, priceCurrency)

    override fun showDiscount(discount: Float, discountCurrency: Int) = showTax(discount, discountCurrency)

    /**
     * The count picks the plural form and is also the first format value, with the euro-formatted
     * amount second. For example, 3 and 12.5f give the plural text for 3 with 12.5 formatted as
     * euros.
     */
    override fun showTax(tax: Float, taxCurrency: Int) {
        binding?.totalPriceBanner?.text =
            resources.getQuantityString(R.plurals.cartHeaderTotal, taxCurrency, taxCurrency, formatEuroPriceFloat(tax))
    }
}

/**
 * Places a cart screen's header and weight blocks, with its other blocks, in their places of its
 * layout, the first time its view is made.
 */
internal fun Fragment.placeCartBlocks(savedInstanceState: Bundle?, vararg others: Pair<Int, Fragment>) {
    // On a restore the fragment manager brings back the earlier blocks itself, and replacing them
    // again would swap in new, empty ones.
    if (savedInstanceState != null) return
    // commitNow runs the transaction at once, so the caller's findFragmentById finds the blocks as
    // soon as this returns.
    childFragmentManager.beginTransaction()
        .replace(R.id.headerCartFragment, CartHeaderFragment())
        .replace(R.id.weightCartFragment, CartWeightFragment())
        .apply { others.forEach { (id, block) -> replace(id, block) } }
        .commitNow()
}
