/*
 * Lists invoices the user can link to a work site and sends the chosen ones back. The presenter is
 * built lazily from the fragment's arguments (work site id, invoices already linked) and is
 * attached in onViewCreated before the first fetch. Row taps reach the presenter through
 * linkInvoice and unlinkInvoice, and the presenter answers through setInvoices, showInvoiceCount
 * and showSelectedIndex. The filter screen replies through onActivityResult, which stores the
 * filter and fetches again. showInvoices hands the result to the target fragment and pops this
 * screen.
 */
package com.torleria.view.worksite.detail.link.invoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.paging.PagingData
import app.model.TaxMode
import com.torleria.R
import com.torleria.data.source.invoice.InvoiceSourceAPI
import com.torleria.data.source.worksite.LinkWorkSiteSource
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.order.LinkResultState
import com.torleria.presenter.worksite.link.invoice.LinkInvoicePresenter
import com.torleria.presenter.worksite.link.invoice.SelectableInvoiceItem
import com.torleria.presenter.worksite.link.invoice.WorkSiteInvoiceLinkView
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.invoices.InvoiceFilterFragment
import com.torleria.view.utils.addFragment
import com.torleria.view.worksite.detail.link.LinkItemFragment
import com.torleria.viewmodel.invoices.InvoiceFilterViewModel
import com.torleria.viewmodel.worksite.WorkSiteInvoiceViewModel
import data.source.SyncDataSource
import app.repository.ProductSourceAdapter

/**
 * The company's invoices that are not yet linked to a work site: a tap selects or deselects one,
 * the filter card narrows them, and the toolbar's action links the selected ones, handing them
 * back to the work site's screen.
 */
class InvoiceLinkView : LinkItemFragment(), WorkSiteInvoiceLinkView {

    companion object {
        private const val WORK_SITE_ID = "workSiteId"
        private const val WORK_SITE_NAME = "workSiteName"
        private const val LINKED_INVOICES = "linkedInvoices"
        /**
         * Request code the filter fragment is targeted with; onActivityResult ignores any other
         * code.
         */
        private const val FILTER_REQUEST_CODE = 12

        /**
         * The presenter reads all three keys with requireArguments, so the screen must be created
         * here. The invoices are copied into an ArrayList, the form that getParcelableArrayList
         * reads back.
         */
        fun newInstance(workSiteId: Int, workSiteName: String, invoices: List<WorkSiteInvoiceViewModel>) =
            InvoiceLinkView().apply {
                arguments = bundleOf(WORK_SITE_ID to workSiteId, WORK_SITE_NAME to workSiteName, LINKED_INVOICES to ArrayList(invoices))
            }
    }

    /**
     * Last filter applied. It seeds the filter screen and is replaced only by a result that comes
     * back with RESULT_OK.
     */
    private var filter = InvoiceFilterViewModel()
    /**
     * Lazy because requireContext throws until the fragment is attached; both callbacks are built
     * around this fragment.
     */
    private val adapter by lazy { InvoiceLinkAdapter(requireContext(), LinkInvoiceFunction(this), UnlinkInvoiceFunction(this)) }

    /**
     * Built on first use, once arguments and context exist. A missing linked list becomes empty,
     * and a missing id reads as 0 through Bundle.getInt.
     */
    override val presenter by lazy {
        val args = requireArguments()
        LinkInvoicePresenter(
            args.getInt(WORK_SITE_ID),
            args.getParcelableArrayList<WorkSiteInvoiceViewModel>(LINKED_INVOICES).orEmpty(),
            SchedulerProvider.factory.create(),
            ProductSourceAdapter(InvoiceSourceAPI(requireContext())),
            SyncDataSource(LinkWorkSiteSource(requireContext().applicationContext))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding nothing is set up, attached or fetched.
        val b = binding ?: return
        // The last argument is the link action, so confirming sends the current selection to
        // linkSelectedInvoices.
        setUpLinkItem(b, getString(R.string.linkInvoiceTitle, requireArguments().getString(WORK_SITE_NAME)), adapter, false) { presenter.linkSelectedInvoices() }
        b.linkFilters.show()
        b.linkFilterTextView.setText(R.string.linkInvoiceFilterHint)
        b.linkFilters.setOnClickListener {
            val filterFragment = InvoiceFilterFragment.newInstance(filter)
            // The filter screen replies to this fragment's onActivityResult under
            // FILTER_REQUEST_CODE.
            filterFragment.setTargetFragment(this, FILTER_REQUEST_CODE)
            addFragment(this, filterFragment, InvoiceFilterFragment.TAG)
        }
        // attach runs before fetchInvoices so the presenter has a view to deliver the first
        // results to.
        presenter.attach(this)
        presenter.fetchInvoices(filter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != FILTER_REQUEST_CODE || resultCode != Activity.RESULT_OK) return
        data?.getParcelableExtra<InvoiceFilterViewModel>(InvoiceFilterFragment.RESULT_FILTER)?.let {
            filter = it
            // A missing or blank invoice number puts the hint back on the filter card; for example
            // "  " shows linkInvoiceFilterHint.
            binding?.linkFilterTextView?.text = it.invoiceNumber?.takeIf { n -> n.isNotBlank() }
                ?: getString(R.string.linkInvoiceFilterHint)
            presenter.fetchInvoices(it)
        }
    }

    fun linkInvoice(item: SelectableInvoiceItem, position: Int) = presenter.selectOrder(item, position)

    fun unlinkInvoice(item: SelectableInvoiceItem, position: Int) = presenter.deselectOrder(item, position)

    override fun setInvoices(selectableInvoiceItems: List<SelectableInvoiceItem>, taxMode: TaxMode, result: LinkResultState?) {
        adapter.setAmountType(taxMode)
        // The whole list goes into the paging adapter as one static page.
        adapter.submitData(viewLifecycleOwner.lifecycle, PagingData.from(selectableInvoiceItems))
        if (selectableInvoiceItems.isEmpty()) {
            // The first flag is always false on this screen. The second is true only when the
            // presenter reports NO_RESULT.
            setEmptyTexts(false, result == LinkResultState.NO_RESULT)
            binding?.linkEmptyView?.show()
        } else {
            binding?.linkEmptyView?.hide()
        }
    }

    override fun showInvoiceCount(number: Int) = adapter.setItemChecked(true, number)

    override fun showSelectedIndex(index: Int) = adapter.setItemChecked(false, index)

    override fun hideInvoices() {
        binding?.linkItemRecyclerView?.hide()
    }

    /** The invoices now linked go back to the work site's screen, which adds them to its own. */
    override fun showInvoices(invoices: List<WorkSiteInvoiceViewModel>) {
        val data = Intent().putExtra("selectedInvoices", invoices.toTypedArray())
        // The caller's target gets the invoices as an array under "selectedInvoices". With no
        // target the result is dropped, but the screen still closes.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        parentFragmentManager.popBackStack()
    }
}
