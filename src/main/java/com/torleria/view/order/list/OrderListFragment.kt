/*
 * Fills one paging adapter from two sources. One is the view model's paged orders, subscribed when
 * the view is created. The other is the filtered orders LiveData, each of whose values disposes
 * that subscription and submits a fixed list instead. The filter screen returns its choice as a
 * fragment result, which is kept in a field and handed to the view model. A load-state listener
 * switches the spinner and the empty view. Subclasses swap the title, the view model and the
 * screen that a tap opens.
 */
package com.torleria.view.order.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.OrderListBinding
import app.model.Screen
import app.model.Screen2
import com.torleria.R
import com.torleria.presenter.order.BaseOrdersViewModel
import com.torleria.presenter.order.OrderListViewModel
import com.torleria.presenter.order.OrderViewModelFactory
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.order.detail.OrderDetailFragment
import com.torleria.view.order.search.OrderFilterFragment
import com.torleria.view.utils.addFragment
import com.torleria.viewmodel.order.OrderFilter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import com.torleria.view.utils.closeOnBack

/**
 * The customer's orders, newest first, page by page; the filter card opens the filter screen, whose
 * result filters the whole list, and a tap opens the order's detail.
 */
open class OrderListFragment : BaseFragment() {

    companion object {
        const val TAG = "OrderListFragment"

        fun newInstance() = OrderListFragment()
    }

    override val screenTag: Screen? = Screen(Screen2.ORDER_LIST)

    /** The title of the list and of its filter screen. */
    protected open val title = R.string.orderListTitle

    private var binding: OrderListBinding? = null
    /**
     * A field of the fragment, so it outlives a view recreated from the back stack, and the filter
     * screen reopens with it.
     */
    private var filter = OrderFilter()
    /**
     * Holds the paged subscription, so a filtered result or the view's destruction can dispose it.
     */
    private var pages: Disposable? = null

    protected open val viewModel: BaseOrdersViewModel by lazy {
        // Scoped to this fragment. TaldeViaFragment overrides this property, so this lazy never
        // runs there.
        ViewModelProvider(this, OrderViewModelFactory(requireActivity().application))[OrderListViewModel::class.java]
    }

    private val adapter by lazy { OrderListAdapter(requireContext(), ::openOrder) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        OrderListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        pages?.dispose()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.orderListToolbar.setTitle(title)
        closeOnBack(b.orderListToolbar)
        b.orderListRecycler.layoutManager = LinearLayoutManager(requireContext())
        b.orderListRecycler.adapter = adapter
        b.orderEmptyView.setContent(R.drawable.ic_orders, R.string.orderListEmptyTitle, R.string.orderListEmptyDescription)
        adapter.addLoadStateListener { states ->
            val refresh = states.refresh
            if (refresh is LoadState.Loading) binding?.loadingContent?.show() else binding?.loadingContent?.hide()
            // The empty view shows on a failed refresh, or on a finished one with no rows. A
            // loading refresh shows only the spinner.
            val empty = refresh is LoadState.Error || (refresh is LoadState.NotLoading && adapter.itemCount == 0)
            if (empty) binding?.orderEmptyView?.show() else binding?.orderEmptyView?.hide()
        }
        b.linkFilters.setOnClickListener {
            // The current filter and the title string are passed, so the filter screen starts from
            // what is applied.
            addFragment(this, OrderFilterFragment.newInstance(filter, getString(title)), OrderFilterFragment.TAG)
        }
        setFragmentResultListener(OrderFilterFragment.REQUEST_KEY_ORDER_FILTER_RESULT) { _, bundle ->
            bundle.getParcelable<OrderFilter>(OrderFilterFragment.RESULT_BUNDLE_KEY)?.let {
                filter = it
                viewModel.loadOrders(it)
            }
        }
        // A value already held is delivered only once the view's lifecycle has started, which is
        // after the paged subscription below is made, so a filtered list then replaces the pages.
        viewModel.filteredOrders.observe(viewLifecycleOwner) { (orders, applied) ->
            pages?.dispose()
            adapter.orderMode = applied.amountType
            // The filter card shows the filtered invoice number, or the hint when that number is
            // missing or blank.
            binding?.linkFilterText?.text = applied.invoiceNumber?.takeIf { it.isNotBlank() }
                ?: getString(R.string.orderListFilterHint)
            adapter.submitData(viewLifecycleOwner.lifecycle, PagingData.from(orders))
        }
        // The paged query reads only whether archived orders are included. Pages are submitted on
        // the main thread.
        pages = viewModel.getPagedOrders(filter.archivedIncluded)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { adapter.submitData(viewLifecycleOwner.lifecycle, it) }
    }

    protected open fun openOrder(orderId: String) {
        addFragment(this, OrderDetailFragment.newInstance(orderId), OrderDetailFragment.TAG)
    }
}
