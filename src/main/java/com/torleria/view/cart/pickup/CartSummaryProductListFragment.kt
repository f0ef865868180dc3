/*
 * Shows the cart's products as a vertical list with dividers and logs the pick-up shipping-info
 * checkout event. The fragment attaches itself to a CartProductsPresenter once its view is set up
 * and detaches it when the view is destroyed. reportShippingInfo passes the product list to that
 * presenter, and showProducts puts a given list on screen. The message and loading callbacks are
 * left empty.
 */
package com.torleria.view.cart.pickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.mapping.DeliveryMode
import app.cart.view.CartProductListView
import app.databinding.CartProductFragmentBinding
import com.torleria.analytics.AnalyticsTracker
import com.torleria.presenter.cart.detail.CartProductsPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.show
import com.torleria.viewmodel.cart.CartProductViewModel

class CartSummaryProductListFragment : BaseFragment(), CartProductListView {

    private val cartProductPresenter: CartProductsPresenter by lazy { CartProductsPresenter() }
    /**
     * Set to null in onDestroyView, and every use goes through safe calls, so a view call that
     * arrives after that point does nothing.
     */
    private var binding: CartProductFragmentBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CartProductFragmentBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        // Detaching here pairs with the attach in onViewCreated, so the presenter is attached to
        // this fragment only while its view exists.
        cartProductPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.cartProductRecycler?.layoutManager = LinearLayoutManager(context)
        binding?.cartProductRecycler?.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
        // Attached only after the recycler has its layout manager and divider.
        cartProductPresenter.attach(this)
    }

    override fun showProducts(productList: List<CartProductViewModel>) {
        binding?.cartProductRecycler?.show()
        // A new adapter is built on each call and replaces the previous one, so the whole list is
        // redrawn rather than diffed.
        val adapter = CartProductAdapter(requireContext(), productList)
        binding?.cartProductRecycler?.adapter = (adapter)
    }

    override fun showText(localizedMessage: String) {
        // Nothing Here
    }

    override fun setEnabled(loading: Boolean) {
        // Nothing Here
    }

    fun reportShippingInfo(productList: List<CartProductViewModel>) {
        cartProductPresenter.showProducts(productList)
        // Product id -> quantity pairs sent with the shipping info event
        val products = productList.associate { product -> product.productId.toString() to product.quantity }
        // If two products share an id, associate keeps the later quantity, so the map can hold fewer
        // entries than the list.
        AnalyticsTracker.getInstance().logCheckoutEvent("add_shipping_info", products, DeliveryMode.PICK_UP_MODE.typeName)
    }
}
