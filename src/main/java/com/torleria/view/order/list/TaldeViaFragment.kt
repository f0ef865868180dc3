/*
 * Reuses the order list's layout, filter flow and paging. It changes only the title, the view
 * model (built by its own factory) and the screen that a tap opens, which is the distant payment's
 * detail.
 */
package com.torleria.view.order.list

import androidx.lifecycle.ViewModelProvider
import app.model.Screen
import app.model.Screen2
import com.torleria.R
import com.torleria.presenter.order.BaseOrdersViewModel
import com.torleria.presenter.order.InvoiceViewModel
import com.torleria.presenter.order.InvoiceViewModelFactory
import com.torleria.view.order.detail.TaldeViaDetailFragment
import com.torleria.view.utils.addFragment

/**
 * The customer's distant payments: the order list's screen and filter, over the distant payments
 * of the server; a tap opens the payment's detail.
 */
class TaldeViaFragment : OrderListFragment() {

    companion object {
        const val TAG = "TaldeViaFragment"

        fun newInstance() = TaldeViaFragment()
    }

    /**
     * Uses the same screen tag as the order list, so both screens report alike.
     */
    override val screenTag: Screen? = Screen(Screen2.ORDER_LIST)

    override val title = R.string.taldeViaTitle

    override val viewModel: BaseOrdersViewModel by lazy {
        ViewModelProvider(this, InvoiceViewModelFactory(requireActivity().application))[InvoiceViewModel::class.java]
    }

    override fun openOrder(orderId: String) {
        addFragment(this, TaldeViaDetailFragment.newInstance(orderId), TaldeViaDetailFragment.TAG)
    }
}
