/*
 * Shows the details of one order, whose id comes from the fragment arguments. onViewCreated
 * attaches the fragment as the OrderDetailView of a lazily built presenter, then asks it to load
 * the order and check the manager role. The presenter answers through the overridden callbacks
 * (showOrder, showSteps, showInvoice, setEnabled, setUserIsGerant and the toasts), and each of
 * them writes into the view binding. The binding exists only between onCreateView and
 * onDestroyView, so every callback reaches views through null-safe calls. A download-complete
 * receiver is registered with the view and unregistered when the view is destroyed. Reorder,
 * invoice download and the Tolteck action go back through the presenter.
 */
package com.torleria.view.order.detail

import android.app.DownloadManager
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.model.FulfillmentType
import app.model.Invoice
import app.model.Screen
import app.model.Screen2
import app.databinding.FragmentOrderDetailBinding
import app.repository.ProductSourceAdapter
import app.view.orderstatus.OrderStepAdapter
import com.torleria.R
import com.torleria.analytics.AnalyticsTracker
import com.torleria.data.model.local.TolteckURI
import com.torleria.data.source.invoice.InvoiceSourceAPI
import com.torleria.data.source.order.OrderRepository
import com.torleria.data.source.order.OrderSourceAPI
import com.torleria.data.source.user.UserDataSourceImpl
import com.torleria.domain.interactor.user.UserInfoRepositoryImpl
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.order.OrderDetailPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.cart.articlecount.CartArticleCountViewModel
import com.torleria.view.cart.articlecount.CartArticleCountViewModelFactory
import com.torleria.view.extensions.*
import com.torleria.view.instaply.InstaplyCapabilities
import com.torleria.view.invoices.InvoiceDownloadReceiver
import com.torleria.view.invoices.downloadInvoice
import com.torleria.view.order.OrderStatus
import com.torleria.view.order.StatusBreadCrumb
import com.torleria.view.os.formatEuroPrice
import com.torleria.view.os.ContextReceiverHelper
import com.torleria.view.store.news.WebViewFragment
import com.torleria.view.utils.GlideHelper
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.view.utils.addFragmentToStoreSecondaryFromFragment
import com.torleria.view.utils.getHtmlString
import contract.OrderDetailView
import taldevia.OrderDetailViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import order.repository.DistantOrderDetailRepository
import order.repository.DistantReOrderRepository

/**
 * Detailed order view
 */
class OrderDetailFragment : BaseFragment(), OrderDetailView, InstaplyCapabilities {

    /**
     * newInstance stores the order id under ARG_ORDER_ID, and orderID later reads it from that
     * same key.
     */
    companion object {
        const val TAG = "OrderDetailFragment"

        const val ARG_ORDER_ID = "orderId"

        fun newInstance(orderId: String): OrderDetailFragment {
            val args = Bundle()
            args.putString(ARG_ORDER_ID, orderId)

            return OrderDetailFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * The ViewModel is scoped to the activity, so it is the same instance that other fragments of
     * that activity get from the same provider and factory.
     */
    private val cartArticleCountVm by lazy {
        ViewModelProvider(
            requireActivity(),
            CartArticleCountViewModelFactory(requireActivity().application)
        ).get(CartArticleCountViewModel::class.java)
    }

    /**
     * The presenter is built on first access, which is presenter.attach in onViewCreated. Each
     * data source gets the fragment context, so it must not be touched before the fragment is
     * attached.
     */
    private val presenter by lazy {
        OrderDetailPresenter(
            UserInfoRepositoryImpl(UserDataSourceImpl(requireContext())),
            SchedulerProvider.factory.create(), DistantOrderDetailRepository(
                OrderSourceAPI(requireContext())
            ), ProductSourceAdapter(InvoiceSourceAPI(requireContext())), DistantReOrderRepository(
                OrderRepository(requireContext())
            )
        )
    }

    /**
     * Resolved on first read, in onViewCreated. A missing argument and a non-String value both
     * throw IllegalArgumentException with the same message.
     */
    private val orderID by lazy {
        requireArguments().get(ARG_ORDER_ID)?.let {
            if (it is String) {
                it
            } else {
                throw IllegalArgumentException("$ARG_ORDER_ID is missing or has the wrong type")
            }
        } ?: throw IllegalArgumentException("$ARG_ORDER_ID is missing or has the wrong type")
    }

    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so the two calls must stay
     * paired per view. Unregistering a receiver that was never registered makes Android throw.
     */
    private val onInvoiceDownloadComplete = InvoiceDownloadReceiver(null)

    /**
     * Written only by setUserIsGerant and read by showOrder when it binds the invoice button. If
     * showOrder runs before the role arrives, the button stays hidden until showOrder runs again.
     */
    private var userIsGerant = false

    private var binding: FragmentOrderDetailBinding? = null

    /**
     * Replaced by a new adapter on every showSteps call.
     */
    private var stepsAdapter: OrderStepAdapter? = null

    /**
     * Starts false. Every tap on the collapse button passes its negation to setStepsCollapsed,
     * which stores the new value.
     */
    private var isCollapsed = false

    /**
     * Each tracking row click hands a token and a title to openUrbantzTrackingWebview.
     */
    private val urbantzTrackingAdapter by lazy {
        TrackingAdapter(requireContext(), ::openUrbantzTrackingWebview)
    }

    /**
     * Appends the token to the tracking portal base address and opens the page in the secondary
     * store container.
     */
    private fun openUrbantzTrackingWebview(token: String, title: String) {
        addFragmentToStoreSecondaryFromFragment(
            WebViewFragment.WebViewRoute.newInstance(
                "https://web.urbantz.com/portal/tracking/" + token,
                title, true
            ),
            "WebViewFragment",
            true
        )
    }

    // Inflate the view binding.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOrderDetailBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    // Clear fragment resources.
    override fun onDestroyView() {
        binding = null
        // The binding is already null at this point, so nothing after this line may touch views.
        requireContext().unregisterReceiver(onInvoiceDownloadComplete)
        // Detaching keeps the presenter from calling back into a view whose binding is now null.
        presenter.detach()
        super.onDestroyView()
    }

    // Set up the toolbar and start loading the order.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException unless the host activity is an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding?.orderDetailToolbar)
        activity.supportActionBar?.apply {
            title = getString(R.string.orderDetailTitle)

            setDisplayHomeAsUpEnabled(true)
        }

        // Switches the loading view off and clears its refreshing state; progress is shown through
        // setEnabled instead.
        binding?.orderDetailLoadingView?.isEnabled = false
        binding?.orderDetailLoadingView?.isRefreshing = false
        // attach must come before loadOrder and checkManagerRole so that their results have a view
        // to reach.
        presenter.attach(this)
        presenter.loadOrder(orderID)
        presenter.checkManagerRole()

        // Add Receiver for Invoice
        ContextReceiverHelper.registerReceiver(
            requireContext(), onInvoiceDownloadComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )

        // The presenter answers this tap through openTolteck.
        binding?.tolteck?.setOnClickListener {
            presenter.applyTolteck()
        }
    }

    // Show a message to the user
    override fun showText(localizedMessage: String) {
        Toast.makeText(requireContext(), localizedMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * Request an invoice download.
     */
    override fun showInvoice(invoice: Invoice) {
        downloadInvoice(requireContext(), invoice.id.toString(), invoice.docNumber.toString())
    }


    /**
     * The whole steps block is hidden when the list is empty or its first step is UNKNOWN.
     * Otherwise it shows the CURRENT step's title and number, and the full list goes to the
     * recycler.
     */
    override fun showSteps(steps: List<StatusBreadCrumb>) {
        if (steps.isNotEmpty() && steps.first().state != StatusBreadCrumb.State.UNKNOWN) {
            binding?.orderDetailStatusSteps?.root?.show()
        } else {
            binding?.orderDetailStatusSteps?.root?.hide()
            return
        }
        // When no step is CURRENT, the title falls back to "" and the number to -1.
        val currentStepElements = steps.find { it.state == StatusBreadCrumb.State.CURRENT }

        val currentStatus = currentStepElements?.statusTitle ?: ""
        val currentStepNumber = currentStepElements?.statusNumber ?: -1

        binding?.orderDetailStatusSteps?.collaspebtn?.show()
        // The listener captures this call's title, number and steps, so it keeps using them until
        // showSteps runs again.
        binding?.orderDetailStatusSteps?.collaspebtn?.setOnClickListener {
            setStepsCollapsed(!isCollapsed, currentStatus, currentStepNumber, steps)
        }
        binding?.orderDetailStatusSteps?.currentStatusText?.text = currentStatus
        val bubbleText =
            binding?.orderDetailStatusSteps?.bubbleParentText

        // The last CURRENT step gets the final-step drawable and no text. Otherwise a list of two
        // or more shows the number; for example, a CURRENT step numbered 2 shows "2". A single
        // non-last step falls through to showSingleStep.
        if (currentStepElements?.isLast == true) {
            bubbleText?.apply {
                text = ""
                setBackgroundResource(R.drawable.order_indicator_step_final_item)
            }
        } else if (steps.size != 1) {
            bubbleText?.text = currentStepNumber.toString()
        } else {
            showSingleStep(steps)
        }
        stepsAdapter =
            OrderStepAdapter(requireContext(), steps)
        binding?.orderDetailStatusSteps?.statusStepsRecycler?.adapter = stepsAdapter
    }

    /**
     * For a single-step order, removes the collapse button and the cancel group. It shows the step
     * title bold, centred and in the cancelled colour, and moves the guideline to 0 so the text
     * spans the full width.
     */
    private fun showSingleStep(steps: List<StatusBreadCrumb>) {
        binding?.orderDetailStatusSteps?.collaspebtn?.hide()
        binding?.orderDetailStatusSteps?.orderGroupCancel?.hide()

        binding?.orderDetailStatusSteps?.currentStatusText?.text =
            steps[0].statusTitle
        binding?.orderDetailStatusSteps?.currentStatusText?.setTypeface(null, Typeface.BOLD)
        binding?.orderDetailStatusSteps?.currentStatusText?.textAlignment =
            View.TEXT_ALIGNMENT_CENTER
        binding?.orderDetailStatusSteps?.currentStatusText?.setTextColor(
            getColorFromFragment(
                R.color.orderCanceled
            )
        )
        binding?.orderDetailStatusSteps?.orderGuideline?.setGuidelinePercent(0f)
    }

    /**
     * true shows the full step recycler, hides the summary group and rotates the button 90
     * degrees. false restores the summary with the given title and number and moves the guideline
     * back to 0.14.
     */
    private fun setStepsCollapsed(
        isCollapse: Boolean,
        title: String,
        number: Int,
        steps: List<StatusBreadCrumb>,
    ) {

        if (isCollapse) {
            binding?.orderDetailStatusSteps?.statusStepsRecycler?.show()
            binding?.orderDetailStatusSteps?.orderGroup?.hide()
            binding?.orderDetailStatusSteps?.orderGuideline?.setGuidelinePercent(0f)
            binding?.orderDetailStatusSteps?.collaspebtn?.rotation = 90.0f
        } else {
            binding?.orderDetailStatusSteps?.statusStepsRecycler?.hide()
            binding?.orderDetailStatusSteps?.orderGroup?.show()
            binding?.orderDetailStatusSteps?.currentStatusText?.text = title
            // With no step in state CURRENT, the number is shown instead of the final drawable.
            if (steps.find { it.state == StatusBreadCrumb.State.CURRENT }?.isLast == true) {
                binding?.orderDetailStatusSteps?.bubbleParentText?.setBackgroundResource(R.drawable.order_indicator_step_final_item)
            } else {
                binding?.orderDetailStatusSteps?.bubbleParentText?.text =
                    number.toString()
            }
            binding?.orderDetailStatusSteps?.orderGuideline?.setGuidelinePercent(0.14f)
            binding?.orderDetailStatusSteps?.collaspebtn?.rotation = 0f
        }
        isCollapsed = isCollapse
    }

    /**
     * Takes the InstaplyCapabilities implementation explicitly, as isOfflineAllowed and
     * isSelectable also do.
     */
    override fun isRemoteEnabled(): Boolean = super<InstaplyCapabilities>.isRemoteEnabled()

    override fun isOfflineAllowed(): Boolean =
        super<InstaplyCapabilities>.isOfflineAllowed()

    /**
     * Opens TolteckWebViewFragment with the order URI and the given Tolteck model in the main
     * store container.
     */
    override fun openTolteck(openTolteck: Boolean, tolteck: TolteckViewModel) {
        addFragmentToStoreMainFromFragment(
            TolteckWebViewFragment.newInstance(TolteckURI.TOLTECK_URI_ORDER.uri, tolteck),
            "TolteckWebViewFragment"
        )

    }

    /**
     * Identifies this screen as ORDER_DETAIL.
     */
    override val screenTag: Screen? = Screen(Screen2.ORDER_DETAIL)

    /**
     * Display and the apply an order data model to the view.
     */
    override fun showOrder(order: OrderDetailViewModel) {
        binding?.orderDetailIdLabel?.text = getString(R.string.orderDetailIdLabel, order.id)
        try {
            // valueOf throws IllegalArgumentException for a label that is not an OrderStatus name.
            // The catch then hides orderStep and skips tracking. Tracking shows only for
            // ONGOING_DEPARTED with at least one tracking id; the info message needs two or more.
            if (OrderStatus.valueOf(order.statusRawLabel) == OrderStatus.ONGOING_DEPARTED &&
                order.trackID.isNotEmpty()) {
                binding?.deliveryTracking?.show()
                if (order.trackID.size > 1) {
                    binding?.deliveryTrackingInfoMessage?.show()
                }
                binding?.deliveryTrackingDate?.text =
                    getString(
                        R.string.deliveryTrackingDate,
                        order.deliveryDate,
                        order.deliveryRange
                    )
                binding?.urbantzTrackingRV?.adapter = urbantzTrackingAdapter
                urbantzTrackingAdapter.submitList(order.trackID)
            }
        } catch (exception: Exception) {
            binding?.orderStep?.hide()
        }
        binding?.orderDetailPaymentLabel?.text = order.paymentMethod

        // Both branches set the same store name and differ only in the hours title and the mode
        // label. Any mode code other than DELIVERY's is shown as pickup.
        binding?.orderDetailDeliveryModeLabel?.text = if (order.deliveryMode == FulfillmentType.DELIVERY.code) {
            binding?.orderDetailStoreName?.text = order.storeName
            binding?.orderDetailPickUpHoursTitle?.text = getString(R.string.orderDetailHoursOpeningDeliveryTitle)
            getString(R.string.deliveryShipMode)
        } else {
            binding?.orderDetailStoreName?.text = order.storeName
            binding?.orderDetailPickUpHoursTitle?.text = getString(R.string.orderDetailHoursOpeningPickUpTitle)
            getString(R.string.deliveryPickUpMode)
        }

        binding?.orderDetailStoreAddress?.text = order.storeAddress
        binding?.orderDetailPickUpHoursLabel?.text = getString(R.string.orderDetailDeliveryRangeDate, order.deliveryDate, order.deliveryRange)

        binding?.orderDetailBillingCustomerName?.text = order.customerName
        binding?.orderDetailBillingCustomerAddressLabel?.text = order.invoiceAddress

        // Hide comment _and_ its label if no comment is given
        val comment = order.comment
        if (!comment.isNullOrBlank()) {
            binding?.orderDetailCommentValue?.text = comment
        } else {
            binding?.commentGroup?.hide()
        }

        // Shows the last six characters of the EAN URL as the pickup code; a URL ending in
        // "482913" shows "482913".
        order.eanUrl?.let { eanUrl ->
            binding?.orderDetailCodePickuValue?.text = eanUrl.substring(eanUrl.length - 6)

            // The barcode image appears only when all of these hold: the status is non-empty, the
            // payment is known, it is a collect order not paid at the depot, the status is active,
            // and the delivery window is open. An unknown status makes isOrderActive throw, and
            // runCatching turns that into false.
            if (order.statusRawLabel != "" && order.paymentMethod != null &&
                isCollectNotPaidAtDepot(order.deliveryMode, order.paymentMethod!!) &&
                runCatching { isOrderActive(order.statusRawLabel) }.getOrDefault(false) &&
                isDeliveryWindowOpen(order.deliveryDate, order.deliveryRange)
            ) {
                if (order.eanUrl.isNullOrEmpty().not()) {
                    binding?.orderDetailEanLayout?.apply {
                        show()
                        GlideHelper.getRequestManager(requireContext())
                            .load(order.eanUrl).into(binding?.orderDetailPickUpCodeEAN!!)

                        // A dialog already shown under the same tag is removed first, so repeated
                        // taps keep only one. addToBackStack lets back navigation pop the
                        // transaction that show commits.
                        binding?.orderDetailPickUpCodeEAN?.setOnClickListener(
                            {
                                val tag = BarcodeDialogFragment.TAG
                                val ft: FragmentTransaction =
                                    childFragmentManager.beginTransaction()
                                val prev: Fragment? =
                                    childFragmentManager.findFragmentByTag(tag)
                                if (prev != null) {
                                    ft.remove(prev)
                                }
                                ft.addToBackStack(null)

                                // Create and show the dialog.
                                val newFragment =
                                    BarcodeDialogFragment.newInstance(order.eanUrl)
                                newFragment.show(ft, tag)
                            })
                    }
                }
            }


        }


        // Clears earlier rows so that a second showOrder call does not duplicate the products.
        binding?.orderDetailProductLayout?.removeAllViews()
        for (product in order.products) {
            val productView = OrderProductView(requireContext())
            productView.setOrderProduct(product)
            binding?.orderDetailProductLayout?.addView(productView)
        }

        binding?.orderDetailTotalWeight?.text = requireContext().getHtmlString(
            R.string.orderDetailTotalWeight,
            order.totalWeight.orEmpty()
        )
        bindPrices(order)

        binding?.orderDetailReOrderButton?.setOnClickListener {
            presenter.reorder(order.id, order.storeId)
            // Maps each product id string to its quantity. toMap keeps the last quantity for a
            // repeated id, so entries of 2 and 3 under one id log 3.
            val products = order
                .products
                .map { it.id.toString() to it.quantity }
                .toMap()
            AnalyticsTracker.getInstance().logCartEvent(
                "add_to_cart",
                products,
                "Liste",
                "Renouvellement commande"
            )
        }

        // Shown only when the status is STATUS_INVOICED and the user is a manager. Any other
        // status, an unknown label or a non-manager hides it.
        binding?.downloadInvoice?.let {
            try {
                when (OrderStatus.valueOf(order.statusRawLabel)) {
                    OrderStatus.STATUS_INVOICED -> {
                        if (userIsGerant) {
                            it.show()
                            it.setOnClickListener {
                                presenter.downloadInvoice(order.id)
                                AnalyticsTracker.getInstance().logPaymentEvent(
                                    "télécharger_une_facture",
                                    null,
                                    null,
                                    null,
                                    "Unique",
                                    "Commandes"
                                )
                            }
                        } else {
                            binding?.downloadInvoice?.hide()
                        }
                    }
                    else -> binding?.downloadInvoice?.hide()
                }
            } catch (exception: Exception) {
                binding?.downloadInvoice?.hide()
            }
        }
    }

    /**
     * Each optional line (eco part, eco mob, discount, delivery) and its label show only when the
     * amount is above 0. The discount is negated for display, so 5 shows as -5. Displayed taxes
     * are standard plus reduced VAT.
     */
    private fun bindPrices(order: OrderDetailViewModel) {

        binding?.let {
            it.orderDetailProductPriceWithoutVAT.text =
                formatEuroPrice(order.subTotalPriceExcludingVat)

            if (order.totalEcoTaxes > 0){
                it.orderDetailEcoPartAmount.show()
                it.ecoPartAmountLabel.show()
                it.orderDetailEcoPartAmount.text = formatEuroPrice(order.totalEcoTaxes)
            }else{
                it.orderDetailEcoPartAmount.hide()
                it.ecoPartAmountLabel.hide()
            }

            if (order.totalEcoMobs > 0){
                it.orderDetailEcoMobAmount.show()
                it.ecoMobAmountLabel.show()
                it.orderDetailEcoMobAmount.text = formatEuroPrice(order.totalEcoMobs)
            }else{
                it.orderDetailEcoMobAmount.hide()
                it.ecoMobAmountLabel.hide()
            }

            if (order.discountPriceExcludingVat > 0){
                it.orderDetailDiscountAmount.show()
                it.discountAmountLabel.show()
                it.orderDetailDiscountAmount.text = formatEuroPrice(-order.discountPriceExcludingVat)
            }else{
                it.orderDetailDiscountAmount.hide()
                it.discountAmountLabel.hide()
            }

            if (order.deliveryPriceExcludingVat > 0){
                it.orderDetailDeliveryPrice.show()
                it.deliveryPriceLabel.show()
                it.orderDetailDeliveryPrice.text = formatEuroPrice(order.deliveryPriceExcludingVat)
            }else{
                it.orderDetailDeliveryPrice.hide()
                it.deliveryPriceLabel.hide()
            }


            it.orderDetailTotalPriceWithoutVAT.text =
                formatEuroPrice(order.totalPriceExcludingVat)
            it.orderDetailTotalTaxes.text =
                formatEuroPrice(order.totalStandardVat + order.totalReducedVat)
            it.orderDetailTotalPrice.text =
                formatEuroPrice(order.totalPriceIncludingVat)

        }
    }

    // True for a collect order that is not paid at the depot.
    private fun isCollectNotPaidAtDepot(
        orderType: Int,
        paymentMethod: String,
    ): Boolean {
        // Non-collect orders always return false. A collect order returns true unless its payment
        // method equals the depot-payment label exactly.
        if (orderType == FulfillmentType.COLLECT.code && paymentMethod != "A REGLER EN DEPOT") {
            return true
        }
        return false
    }

    // Keeps the part of the range before "-" and turns "h" into ":".
    private fun normalizeHour(hour: String): String {
        // "14h00 - 16h00" becomes "14h00 " before the dash, "14h00" after trim, and "14:00" after
        // the replace.
        return hour.takeWhile { it.toString() != "-" }.trim().replace("h", ":")
    }

    /**
     * Returns true from one hour before the start of the delivery range onward, including after
     * the slot ends. For date D and range "14h00 - 16h00", the parsed time is D at 14:00, so the
     * method returns true from 13:00 on D. Null or empty inputs return false.
     */
    private fun isDeliveryWindowOpen(
        deliveryDate: String?,
        deliveryRange: String?,
    ): Boolean {
        if (deliveryDate.isNullOrEmpty() || deliveryRange.isNullOrEmpty()) {
            return false
        }
        val dateDelivery =
            "$deliveryDate ${normalizeHour(deliveryRange)}"
        // Locale.FRANCE with pattern dd/MM/yyyy HH:mm; the date string must use this day-first
        // order or parse throws.
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE)
        val date1 = simpleDateFormat.parse(dateDelivery)

        val dateWithDelta: Calendar = Calendar.getInstance()
        dateWithDelta.setTime(date1)
        dateWithDelta.add(Calendar.HOUR, -1)

        val currentDate: Calendar = Calendar.getInstance()
        if (currentDate.getTime().compareTo(dateWithDelta.getTime()) >= 0) {
            return true
        }

        return false
    }

    /**
     * Active means none of the cancelled, pending-payment or invoiced statuses. valueOf throws for
     * an unknown label, and the only caller wraps this in runCatching.
     */
    private fun isOrderActive(status: String): Boolean {
        return (OrderStatus.valueOf(status) != OrderStatus.STATUS_CANCELLED) &&
                (OrderStatus.valueOf(status) != OrderStatus.STATUS_GENESIX_CANCELLED) &&
                (OrderStatus.valueOf(status) != OrderStatus.STATUS_SUBMITTED_CANCELLED) &&
                (OrderStatus.valueOf(status) != OrderStatus.STATUS_PENDING_PAYMENT) &&
                (OrderStatus.valueOf(status) != OrderStatus.STATUS_PENDING_PAYMENT_VALIDATION) &&
                (OrderStatus.valueOf(status) != OrderStatus.STATUS_INVOICED)
    }

    // Show a message to the user when this fragment encounters an unknown error.
    override fun showUnknownError() {
        Toast.makeText(requireContext(), R.string.unkownError, Toast.LENGTH_SHORT).show()
    }


    /**
     * Refreshes the shared cart count after a successful reorder.
     */
    override fun showReOrderSuccess() {
        Toast.makeText(requireContext(), R.string.reOrdered, Toast.LENGTH_SHORT).show()
        cartArticleCountVm.loadArticleCount()
    }

    /**
     * Shows or hides the loading overlay.
     */
    override fun setEnabled(loading: Boolean) {
        // Despite the method name, the parameter means loading: true shows the overlay, false
        // hides it.
        binding?.loadingContent?.apply {
            if (loading) {
                show()
            } else {
                hide()
            }
        }
    }

    override fun isSelectable(): Boolean = super<InstaplyCapabilities>.isSelectable()

    /**
     * Called by the presenter after checkManagerRole; showOrder reads the value when it binds the
     * invoice button.
     */
    override fun setUserIsGerant(isGerant: Boolean) {
        userIsGerant = isGerant
    }
}
