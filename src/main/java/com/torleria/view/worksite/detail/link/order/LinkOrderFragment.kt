package com.torleria.view.worksite.detail.link.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.LinkItemBinding
import app.model.TaxMode
import com.torleria.R
import com.torleria.data.source.order.OrderSourceAPI
import com.torleria.data.source.worksite.LinkWorkSiteSource
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.worksite.link.order.LinkOrderPresenter
import com.torleria.presenter.worksite.link.order.SelectableOrderItem
import com.torleria.presenter.worksite.link.order.WorkSiteOrderLinkResult
import com.torleria.presenter.worksite.link.order.WorkSiteOrderLinkView
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.show
import com.torleria.view.order.search.OrderFilterFragment
import com.torleria.view.utils.addFragment
import com.torleria.viewmodel.order.OrderFilter
import com.torleria.viewmodel.worksite.WorkSiteOrderViewModel
import data.source.SyncDataSource
import order.repository.DistantOrderListRepository

/**
 * The user's orders that are not yet linked to a work site: a tap selects or deselects one, the
 * filter card narrows them, and the toolbar's action links the selected ones, handing them back to
 * the work site's screen.
 */
class LinkOrderFragment : BaseFragment(), WorkSiteOrderLinkView {

    companion object {
        private const val WORK_SITE_ID = "workSiteId"
        private const val WORK_SITE_NAME = "workSiteName"
        private const val LINKED_ORDERS = "linkedOrders"

        fun newInstance(workSiteId: Int, workSiteName: String, orders: List<WorkSiteOrderViewModel>) =
            LinkOrderFragment().apply {
                arguments = bundleOf(WORK_SITE_ID to workSiteId, WORK_SITE_NAME to workSiteName, LINKED_ORDERS to ArrayList(orders))
            }
    }

    private var binding: LinkItemBinding? = null
    private var filter = OrderFilter()
    private val adapter by lazy { LinkOrderAdapter(requireContext(), LinkOrderReference(this), UnlinkOrderReference(this)) }

    private val presenter by lazy {
        val args = requireArguments()
        LinkOrderPresenter(
            args.getInt(WORK_SITE_ID),
            args.getParcelableArrayList<WorkSiteOrderViewModel>(LINKED_ORDERS).orEmpty(),
            SchedulerProvider.factory.create(),
            DistantOrderListRepository(OrderSourceAPI(requireContext().applicationContext)),
            SyncDataSource(LinkWorkSiteSource(requireContext().applicationContext))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        LinkItemBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        val title = getString(R.string.linkOrderTitle, requireArguments().getString(WORK_SITE_NAME))
        b.linkItemToolbar.title = title
        b.linkItemToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        b.linkItemToolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        b.linkItemToolbar.menu.add(0, R.id.linkValidateMenu, 0, R.string.linkValidate)
            .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
        b.linkItemToolbar.setOnMenuItemClickListener { presenter.linkSelectedOrders(); true }
        b.linkItemLoadingView.isEnabled = false
        b.linkItemRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.linkItemRecyclerView.adapter = adapter
        b.linkItemRecyclerView.setEmptyView(b.linkEmptyView)
        b.linkFilters.show()
        b.linkFilterTextView.setText(R.string.orderListFilterHint)
        b.linkFilters.setOnClickListener {
            addFragment(this, OrderFilterFragment.newInstance(filter, title), OrderFilterFragment.TAG)
        }
        setFragmentResultListener(OrderFilterFragment.REQUEST_KEY_ORDER_FILTER_RESULT) { _, bundle ->
            bundle.getParcelable<OrderFilter>(OrderFilterFragment.RESULT_BUNDLE_KEY)?.let {
                filter = it
                binding?.linkFilterTextView?.text = it.invoiceNumber?.takeIf { n -> n.isNotBlank() }
                    ?: getString(R.string.orderListFilterHint)
                presenter.applyFilters(it)
            }
        }
        presenter.attach(this)
        presenter.loadOrders(filter)
    }

    fun linkOrder(item: SelectableOrderItem, position: Int) = presenter.selectOrder(item, position)

    fun unlinkOrder(item: SelectableOrderItem, position: Int) = presenter.deselectOrder(item, position)

    override fun setOrders(selectableOrderItems: List<SelectableOrderItem>, taxMode: TaxMode, result: WorkSiteOrderLinkResult?) {
        adapter.setAmountType(taxMode)
        adapter.submitList(selectableOrderItems)
        val (title, desc) = when (result) {
            WorkSiteOrderLinkResult.ALL_IS_ALREADY_LINKED -> R.string.linkAllLinkedTitle to R.string.linkAllLinkedDesc
            WorkSiteOrderLinkResult.NO_RESULT -> R.string.linkNoResultTitle to R.string.linkNoResultDesc
            else -> R.string.linkNoElementsTitle to R.string.linkNoElementsDesc
        }
        binding?.emptyViewTitle?.setText(title)
        binding?.emptyViewDesc?.setText(desc)
    }

    override fun showSelectedIndex(index: Int) = adapter.setItemSelected(true, index)

    override fun showOrderCount(number: Int) = adapter.setItemSelected(false, number)

    /** The orders now linked go back to the work site's screen, which adds them to its own. */
    override fun showOrders(orders: List<WorkSiteOrderViewModel>) {
        val data = Intent().putExtra("selectedOrders", orders.toTypedArray())
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        parentFragmentManager.popBackStack()
    }

    override fun setEnabled(isEnabled: Boolean) {
        binding?.linkItemLoadingView?.isRefreshing = isEnabled
    }
}
