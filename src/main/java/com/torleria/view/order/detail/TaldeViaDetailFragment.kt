/*
 * Shows one distant payment that a presenter loads and passes back through the view methods here:
 * the details, the totals paid and credited, the status steps and the manager flag. The fragment
 * attaches the presenter and starts both loads once its view exists, and detaches it when the view
 * goes. The invoice button depends on two separate results that may arrive in either order, so
 * both callbacks re-run the same check. A tap asks the presenter for the invoice and then
 * downloads it, and a receiver registered for the view's lifetime hears DownloadManager's
 * completion.
 */
package com.torleria.view.order.detail

import android.app.DownloadManager
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.databinding.TaldeViaDetailsBinding
import app.model.Invoice
import app.model.Screen
import app.model.Screen2
import app.repository.ProductSourceAdapter
import app.view.orderstatus.OrderStepAdapter
import com.torleria.R
import com.torleria.data.source.invoice.InvoiceSourceAPI
import com.torleria.data.source.order.TaldeViaSourceAPI
import com.torleria.data.source.user.UserDataSourceImpl
import com.torleria.domain.interactor.user.UserInfoRepositoryImpl
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.order.TaldeViaDetailPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.invoices.InvoiceDownloadReceiver
import com.torleria.view.invoices.downloadInvoice
import com.torleria.view.order.StatusBreadCrumb
import com.torleria.view.os.ContextReceiverHelper
import com.torleria.view.os.formatEuroPrice
import order.repository.TaldeViaListRepository
import taldevia.TaldeViaDetailViewModel
import ui.TaldeViaDetailView
import com.torleria.view.utils.closeOnBack

/**
 * One distant payment: its status, store, customer, lines and totals, and its invoice for the
 * company's manager once it is invoiced.
 */
class TaldeViaDetailFragment : BaseFragment(), TaldeViaDetailView {

    companion object {
        const val TAG = "TaldeViaDetailFragment"
        private const val ARG_ID = "taldeViaId"

        /**
         * onViewCreated reads this argument with !!, so the fragment must be built through this
         * factory.
         */
        fun newInstance(id: String) = TaldeViaDetailFragment().apply { arguments = bundleOf(ARG_ID to id) }
    }

    override val screenTag: Screen? = Screen(Screen2.ORDER_DETAIL)

    /**
     * Cleared in onDestroyView, and every callback checks it for null, so results that arrive with
     * no view change nothing on screen.
     */
    private var binding: TaldeViaDetailsBinding? = null
    /**
     * Kept so showInvoiceButton can read the invoice id when the manager flag arrives after the
     * details.
     */
    private var details: TaldeViaDetailViewModel? = null
    private var isGerant = false
    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so each view lifetime has
     * exactly one registration.
     */
    private val onInvoiceDownloadComplete = InvoiceDownloadReceiver(null)

    /**
     * Lazy, so it is built on first use in onViewCreated, when requireContext() succeeds, and its
     * repositories all take that context.
     */
    private val presenter by lazy {
        TaldeViaDetailPresenter(
            UserInfoRepositoryImpl(UserDataSourceImpl(requireContext())),
            SchedulerProvider.factory.create(),
            TaldeViaListRepository(TaldeViaSourceAPI(requireContext())),
            ProductSourceAdapter(InvoiceSourceAPI(requireContext()))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        TaldeViaDetailsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated. The presenter is detached before the
        // binding is cleared.
        requireContext().unregisterReceiver(onInvoiceDownloadComplete)
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.paymentDistantDetailToolbar?.apply {
            setTitle(R.string.taldeViaTitle)
            closeOnBack(this)
        }
        // Stays hidden until showInvoiceButton sees both a manager and an invoice id.
        binding?.downloadInvoice?.hide()
        ContextReceiverHelper.registerReceiver(requireContext(), onInvoiceDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        presenter.attach(this)
        presenter.loadTaldeVia(requireArguments().getString(ARG_ID)!!)
        presenter.loadManagerStatus()
    }

    override fun showDetails(details: TaldeViaDetailViewModel) {
        // Stored before the binding check, so the details are kept even when no view is there to
        // show them.
        this.details = details
        val b = binding ?: return
        b.orderDetailIdLabel.text = getString(R.string.orderDetailIdLabel, details.id)
        b.orderDetailStoreName.text = details.storeName
        b.orderDetailStoreAddress.text = details.storeAddress
        b.orderDetailPaymentLabel.text = details.paymentMethod
        b.orderDetailDeliveryModeLabel.text = getString(R.string.deliveryPickUpMode)
        b.orderDetailPickUpHoursLabel.text = details.date
        b.orderDetailBillingCustomerName.text = details.customer
        b.orderDetailBillingCustomerAddressLabel.text = details.invoiceAddress
        // A blank or missing comment hides the comment group instead of showing an empty value.
        if (details.comment.isNullOrBlank()) b.orderCommentGroup.hide() else b.orderDetailCommentValue.text = details.comment
        // Cleared first, so a second call replaces the product rows instead of adding to them.
        b.orderDetailProductLayout.removeAllViews()
        details.listProducts.orEmpty().forEach { product ->
            b.orderDetailProductLayout.addView(OrderProductView(requireContext()).apply { setTaldeViaProduct(product) })
        }
        b.orderDetailTotalWeight.text = details.totalWeight
        b.orderDetailTotalPriceWithoutVAT.text = details.totalPriceExcludingVAT?.let(::formatEuroPrice)
        // Taxes are including minus excluding: 120.0 and 100.0 give 20.0. A missing excluding
        // total counts as 0.0, so the taxes then equal the whole total. A missing including total
        // leaves the field empty.
        b.orderDetailTotalTaxes.text = details.totalPriceIncludingVAT?.let { incl -> formatEuroPrice(incl - (details.totalPriceExcludingVAT ?: 0.0)) }
        b.orderDetailTotalPrice.text = details.totalPriceIncludingVAT?.let(::formatEuroPrice)
        showInvoiceButton()
    }

    override fun showTotalCredit(total: Double?) {
        binding?.orderDetailAvoirPrice?.text = total?.let(::formatEuroPrice)
    }

    override fun showTotalPaid(total: Double?) {
        binding?.orderDetailTotalPaidPrice?.text = total?.let(::formatEuroPrice)
    }

    override fun showOrderItems(steps: List<StatusBreadCrumb>) {
        val status = binding?.orderDetailStatusSteps ?: return
        if (steps.isEmpty()) {
            status.root.hide()
            return
        }
        status.root.show()
        // The header shows the CURRENT step's title, or the first step's title when no step is
        // current.
        status.currentStatusText.text = steps.firstOrNull { it.state == StatusBreadCrumb.State.CURRENT }?.statusTitle ?: steps.first().statusTitle
        status.statusStepsRecycler.adapter = OrderStepAdapter(requireContext(), steps)
    }

    override fun showManagerStatus(isGerant: Boolean) {
        this.isGerant = isGerant
        showInvoiceButton()
    }

    /** The invoice is for the company's manager, once the payment has one. */
    private fun showInvoiceButton() {
        val invoiceId = details?.invoiceID
        if (isGerant && invoiceId != null) {
            binding?.downloadInvoice?.show()
            // The listener captures this invoice id. Each later call sets a fresh listener with
            // the id it sees then.
            binding?.downloadInvoice?.setOnClickListener { presenter.loadInvoice(invoiceId) }
        } else {
            binding?.downloadInvoice?.hide()
        }
    }

    override fun showInvoice(invoice: Invoice) {
        // Both ids go as strings. Completion is heard by the receiver registered in onViewCreated.
        downloadInvoice(requireContext(), invoice.id.toString(), invoice.docNumber.toString())
    }
}
