/*
 * Lists orders that can be linked to a work site and returns the chosen ones. As on the other link
 * screens, the presenter is built lazily from the arguments and attached before loadOrders. Here,
 * though, the filter screen answers through the fragment result API: the listener registered in
 * onViewCreated stores the returned OrderFilter, updates the filter card and calls applyFilters.
 * Row taps reach the presenter through linkOrder and unlinkOrder. showOrders hands the linked
 * orders back to the target fragment before popping this screen.
 */
package com.torleria.view.worksite.detail.link.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import app.model.TaxMode
import com.torleria.R
import com.torleria.data.source.order.OrderSourceAPI
import com.torleria.data.source.worksite.LinkWorkSiteSource
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.worksite.link.order.LinkOrderPresenter
import com.torleria.presenter.worksite.link.order.SelectableOrderItem
import com.torleria.presenter.worksite.link.order.WorkSiteOrderLinkResult
import com.torleria.presenter.worksite.link.order.WorkSiteOrderLinkView
import com.torleria.view.extensions.show
import com.torleria.view.order.search.OrderFilterFragment
import com.torleria.view.utils.addFragment
import com.torleria.view.worksite.detail.link.LinkItemFragment
import com.torleria.viewmodel.order.OrderFilter
import com.torleria.viewmodel.worksite.WorkSiteOrderViewModel
import data.source.SyncDataSource
import order.repository.DistantOrderListRepository

/**
 * The user's orders that are not yet linked to a work site: a tap selects or deselects one, the
 * filter card narrows them, and the toolbar's action links the selected ones, handing them back to
 * the work site's screen.
 */
class LinkOrderFragment : LinkItemFragment(), WorkSiteOrderLinkView {

    companion object {
        private const val WORK_SITE_ID = "workSiteId"
        private const val WORK_SITE_NAME = "workSiteName"
        private const val LINKED_ORDERS = "linkedOrders"

        /**
         * All three keys are read with requireArguments by the presenter, so the screen must be
         * made here; the orders go in as an ArrayList.
         */
        fun newInstance(workSiteId: Int, workSiteName: String, orders: List<WorkSiteOrderViewModel>) =
            LinkOrderFragment().apply {
                arguments = bundleOf(WORK_SITE_ID to workSiteId, WORK_SITE_NAME to workSiteName, LINKED_ORDERS to ArrayList(orders))
            }
    }

    /**
     * Current filter. It is passed to the filter screen and to the first load, and is replaced
     * only by a returned filter.
     */
    private var filter = OrderFilter()
    /**
     * Lazy because requireContext needs the fragment to be attached.
     */
    private val adapter by lazy { LinkOrderAdapter(requireContext(), LinkOrderReference(this), UnlinkOrderReference(this)) }

    /**
     * Built on first use; missing linked orders become empty and a missing id reads as 0.
     */
    override val presenter by lazy {
        val args = requireArguments()
        LinkOrderPresenter(
            args.getInt(WORK_SITE_ID),
            args.getParcelableArrayList<WorkSiteOrderViewModel>(LINKED_ORDERS).orEmpty(),
            SchedulerProvider.factory.create(),
            DistantOrderListRepository(OrderSourceAPI(requireContext().applicationContext)),
            SyncDataSource(LinkWorkSiteSource(requireContext().applicationContext))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // The same title is reused for the filter screen.
        val title = getString(R.string.linkOrderTitle, requireArguments().getString(WORK_SITE_NAME))
        setUpLinkItem(b, title, adapter, true) { presenter.linkSelectedOrders() }
        b.linkFilters.show()
        b.linkFilterTextView.setText(R.string.orderListFilterHint)
        b.linkFilters.setOnClickListener {
            addFragment(this, OrderFilterFragment.newInstance(filter, title), OrderFilterFragment.TAG)
        }
        // Registered each time the view is created. A bundle with no filter under
        // RESULT_BUNDLE_KEY changes nothing.
        setFragmentResultListener(OrderFilterFragment.REQUEST_KEY_ORDER_FILTER_RESULT) { _, bundle ->
            bundle.getParcelable<OrderFilter>(OrderFilterFragment.RESULT_BUNDLE_KEY)?.let {
                filter = it
                // A missing or blank invoice number shows the hint again, so the card shows only a
                // non-blank number.
                binding?.linkFilterTextView?.text = it.invoiceNumber?.takeIf { n -> n.isNotBlank() }
                    ?: getString(R.string.orderListFilterHint)
                // A returned filter goes to applyFilters, whereas the first load passes the
                // starting filter to loadOrders.
                presenter.applyFilters(it)
            }
        }
        // attach comes before loadOrders so the first results reach setOrders.
        presenter.attach(this)
        presenter.loadOrders(filter)
    }

    fun linkOrder(item: SelectableOrderItem, position: Int) = presenter.selectOrder(item, position)

    fun unlinkOrder(item: SelectableOrderItem, position: Int) = presenter.deselectOrder(item, position)

    override fun setOrders(selectableOrderItems: List<SelectableOrderItem>, taxMode: TaxMode, result: WorkSiteOrderLinkResult?) {
        adapter.setAmountType(taxMode)
        adapter.submitList(selectableOrderItems)
        // Only ALL_IS_ALREADY_LINKED sets the first flag and only NO_RESULT sets the second; null
        // sets neither.
        setEmptyTexts(result == WorkSiteOrderLinkResult.ALL_IS_ALREADY_LINKED, result == WorkSiteOrderLinkResult.NO_RESULT)
    }

    override fun showSelectedIndex(index: Int) = adapter.setItemSelected(true, index)

    override fun showOrderCount(number: Int) = adapter.setItemSelected(false, number)

    /** The orders now linked go back to the work site's screen, which adds them to its own. */
    override fun showOrders(orders: List<WorkSiteOrderViewModel>) {
        val data = Intent().putExtra("selectedOrders", orders.toTypedArray())
        // The caller's target gets the orders as an array under "selectedOrders"; the screen
        // closes either way.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        parentFragmentManager.popBackStack()
    }
}
