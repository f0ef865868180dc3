package com.torleria.view.order.list

import androidx.lifecycle.ViewModelProvider
import app.model.Screen
import app.model.Screen2
import com.torleria.R
import com.torleria.presenter.order.BaseOrdersViewModel
import com.torleria.presenter.order.InvoiceViewModel
import com.torleria.presenter.order.InvoiceViewModelFactory

/**
 * The customer's distant payments: the order list's screen and filter, over the distant payments
 * of the server.
 */
class TaldeViaFragment : OrderListFragment() {

    companion object {
        const val TAG = "TaldeViaFragment"

        fun newInstance() = TaldeViaFragment()
    }

    override val screenTag: Screen? = Screen(Screen2.ORDER_LIST)

    override val title = R.string.taldeViaTitle

    override val viewModel: BaseOrdersViewModel by lazy {
        ViewModelProvider(this, InvoiceViewModelFactory(requireActivity().application))[InvoiceViewModel::class.java]
    }
}
