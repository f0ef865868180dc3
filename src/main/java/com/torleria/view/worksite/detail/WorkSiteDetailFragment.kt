/*
 * Shows one work site passed in through the fragment arguments: its address, phone, comments and
 * dates, plus four linked groups (orders, invoices, estimates, lists), each drawn as rows of
 * WorkSiteLinkLabelView. A group's link button opens a picker fragment with this fragment as
 * target and a request code, and onActivityResult appends the returned items to the work site and
 * redraws that group. Each row's unlink button calls the presenter, and the WorkSiteView callbacks
 * drop the item with the matching id and redraw. The workSite object is the shared state whose
 * lists get reassigned. The presenter and the download receiver are set up in onViewCreated and
 * released in onDestroyView.
 */
package com.torleria.view.worksite.detail

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.databinding.WorkSiteDetailBinding
import app.model.Screen
import app.model.Screen2
import com.torleria.R
import com.torleria.data.source.user.UserDataSourceImpl
import com.torleria.data.source.worksite.UnlinkWorkSiteSource
import com.torleria.domain.interactor.user.UserInfoRepositoryImpl
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.worksite.WorkSiteDetailPresenter
import com.torleria.presenter.worksite.WorkSiteView
import com.torleria.view.BaseFragment
import com.torleria.view.estimates.detail.EstimateDetailFragment
import com.torleria.view.extensions.getDrawableFromFragment
import com.torleria.view.extensions.setStartDrawable
import com.torleria.view.extensions.show
import com.torleria.view.instaply.InstaplyCapabilities
import com.torleria.view.invoices.InvoiceDownloadReceiver
import com.torleria.view.invoices.downloadInvoice
import com.torleria.view.lists.ListDetailFragment
import com.torleria.view.order.detail.OrderDetailFragment
import com.torleria.view.os.ContextReceiverHelper
import com.torleria.view.os.createMapIntent
import com.torleria.view.utils.addFragmentToStoreSecondaryFromFragment
import com.torleria.view.worksite.detail.link.estimate.EstimateLinkView
import com.torleria.view.worksite.detail.link.invoice.InvoiceLinkView
import com.torleria.view.worksite.detail.link.list.LinkListFragment
import com.torleria.view.worksite.detail.link.order.LinkOrderFragment
import com.torleria.viewmodel.worksite.WorkSiteEstimateViewModel
import com.torleria.viewmodel.worksite.WorkSiteInvoiceViewModel
import com.torleria.viewmodel.worksite.WorkSiteListViewModel
import com.torleria.viewmodel.worksite.WorkSiteOrderViewModel
import com.torleria.viewmodel.worksite.WorkSiteViewModel
import com.torleria.view.worksite.list.WorkSiteListHelpers
import data.source.SyncGatewayDataSource
import java.util.Date

class WorkSiteDetailFragment : BaseFragment(), WorkSiteView, InstaplyCapabilities {

    /**
     * Resolved on first access, so the arguments must already hold a WorkSiteViewModel under
     * WORK_SITE_ARG; a missing key makes requireNotNull throw IllegalArgumentException, and
     * missing arguments make requireArguments throw.
     */
    private val workSite: WorkSiteViewModel by lazy {
        requireNotNull(requireArguments().getParcelable<WorkSiteViewModel>(WORK_SITE_ARG)) {
            "word site is missing"
        }
    }

    /**
     * Built lazily because it needs a context and the work site id; the first access is
     * presenter.attach in onViewCreated.
     */
    private val presenter: WorkSiteDetailPresenter by lazy {
        WorkSiteDetailPresenter(
                UserInfoRepositoryImpl(UserDataSourceImpl(requireContext())),
                workSite.id,
                SchedulerProvider.factory.create(),
                SyncGatewayDataSource(UnlinkWorkSiteSource(requireContext()))
        )
    }
    /**
     * Non-null only between onCreateView and onDestroyView; every render method goes through
     * binding?.let, so a callback that arrives after the view is gone changes no views.
     */
    private var binding: WorkSiteDetailBinding? = null
    private var userIsGerant = false

    /**
     * Registered in onViewCreated and unregistered in onDestroyView; the two calls must stay
     * paired, since unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    private val onInvoiceDownloadComplete = InvoiceDownloadReceiver(null)

    companion object {
        const val TAG = "WorkSiteDetailFragment"


        // Each picker gets its own code so onActivityResult can tell which group the returned
        // items belong to.
        private const val ORDERS_REQUEST_CODE = 45
        private const val INVOICES_REQUEST_CODE = 55
        private const val ESTIMATES_REQUEST_CODE = 65
        private const val LISTS_REQUEST_CODE = 75
        private const val WORK_SITE_ARG = "workSite"
        // Wraps the work site in the arguments bundle under WORK_SITE_ARG, where the lazy workSite
        // reads it back.
        fun newInstance(workSite: WorkSiteViewModel)  = WorkSiteDetailFragment().apply {
            arguments = bundleOf(WORK_SITE_ARG to workSite)
        }
    }

    override val screenTag: Screen? = Screen(Screen2.WORK_SITE_DETAIL)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = WorkSiteDetailBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The presenter is detached before the binding is cleared and the receiver is removed, so
        // no view callback is expected once the views are torn down.
        presenter.detach()
        binding = null
        requireContext().unregisterReceiver(onInvoiceDownloadComplete)
        super.onDestroyView()
    }

    /**
     * The toolbar and the detail binding both read binding, so they run after onCreateView. All
     * four groups are drawn before the presenter is attached, which means any remove-and-redraw
     * callback finds rows already in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        requireContext().apply {
            ContextReceiverHelper.registerReceiver(this, onInvoiceDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }

        bindWorkSiteDetails()
        setupMapButton()
        presenter.attach(this)
        presenter.checkManagerStatus()
    }

    /**
     * Stores the flag handed over through WorkSiteView under the name userIsGerant.
     */
    override fun setLoading(isGerant: Boolean) {
        this.userIsGerant = isGerant
    }

    /**
     * Drives only the refresh indicator, because bindWorkSiteDetails turns off pull-to-refresh on
     * the same view.
     */
    override fun setEnabled(loading: Boolean) {
        binding?.workSiteLoadingView?.isRefreshing = loading
    }

    override fun showText(localizedMessage: String) {
    }

    /**
     * Removes the estimate whose id matches and redraws the group. For example, ids [3, 7] and
     * estimateId 7 leave [3] and a header count of 1. With no match the list stays the same, but
     * it is still redrawn.
     */
    override fun setPageCount(estimateId: Int) {

        workSite.estimates = workSite.estimates.filter { it.id != estimateId }

        renderEstimates(workSite.estimates)
    }

    /**
     * Same remove-and-redraw pattern, keyed by the String order id.
     */
    override fun showMessage(orderId: String) {
        workSite.orders = workSite.orders.filter { it.id != orderId }

        renderOrders(workSite.orders)
    }

    /**
     * Same remove-and-redraw pattern for linked lists, keyed by list id.
     */
    override fun showErrorCode(listId: Int) {
        workSite.lists = workSite.lists.filter { it.id != listId }

        renderLists(workSite.lists)
    }

    /**
     * Matches on invoiceId rather than id, then redraws the invoice rows.
     */
    override fun showEmptyState(invoiceId: Int) {
        workSite.invoices = workSite.invoices.filter { it.invoiceId != invoiceId }

        renderInvoices(workSite.invoices)
    }

    /**
     * Results count only when resultCode is RESULT_OK and data is non-null. A missing extra makes
     * the !! throw a NullPointerException, and an element of another type makes the cast throw.
     * Returned items are appended without a duplicate check, so orders [A] plus a result [A, B]
     * gives [A, A, B].
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            ORDERS_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (null != data) {
                        workSite.orders = workSite.orders + data.getParcelableArrayExtra("selectedOrders")!!.map { it as WorkSiteOrderViewModel }

                        renderOrders(workSite.orders)
                    }
                }
            }

            INVOICES_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (null != data) {
                        workSite.invoices = workSite.invoices + data.getParcelableArrayExtra("selectedInvoices")!!.map { it as WorkSiteInvoiceViewModel }

                        renderInvoices(workSite.invoices)
                    }
                }
            }

            ESTIMATES_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (null != data) {
                        // The estimate picker's result is read from the "selectedInvoices" extra,
                        // so that picker must return its items under that key.
                        workSite.estimates = workSite.estimates + data.getParcelableArrayExtra("selectedInvoices")!!.map { it as WorkSiteEstimateViewModel }

                        renderEstimates(workSite.estimates)
                    }
                }
            }

            LISTS_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (null != data) {
                        workSite.lists = workSite.lists + data.getParcelableArrayExtra("selectedLists")!!.map { it as WorkSiteListViewModel }

                        renderLists(workSite.lists)
                    }
                }
            }
        }

    }

    private fun setupMapButton() {
        // The map button is shown only when both coordinates exist; otherwise it keeps its state
        // from the layout and gets no listener.
        if (workSite.address.latitude == null || workSite.address.longitude == null) return
        // The address and coordinates are read into locals here, so the click listener uses the
        // values from the time of setup.
        val address = workSite.formattedAddress()
        val latitude = workSite.address.latitude!!
        val longitude = workSite.address.longitude!!
        binding?.openMapsButton?.show()
        binding?.openMapsButton?.setOnClickListener {
            startActivity(createMapIntent(latitude, longitude, address))
        }

    }

    /**
     * The cast throws ClassCastException unless the host activity is an AppCompatActivity. The
     * title is built from the workSiteDetailTitle string with the site name.
     */
    private fun setupToolbar() {
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding?.toolbar)
        activity.supportActionBar?.apply {
            title = getString(R.string.workSiteDetailTitle, workSite.name)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun bindWorkSiteDetails(){
        binding?.let {
            with(it) {
                // Pull-to-refresh is turned off, so the refresh indicator appears only through
                // setEnabled.
                workSiteLoadingView.isEnabled = false
                workSiteAddressText.text = workSite.multilineAddress()
                workSitePhoneValueText.text = workSite.phoneNumber ?: getString(R.string.userProfileFieldEmpty)
                workSiteCommentValueText.text = workSite.comments ?: getString(R.string.userProfileFieldEmpty)
                // A begin date of Date(0) counts as no start date, and Date(Long.MAX_VALUE) counts
                // as no end date; either one shows the empty-field string instead of a formatted
                // date.
                workSiteStartDateText.text = getString(R.string.workSiteDetailStartDate,workSite.beginDate.takeIf { it != Date(0) }?.let { WorkSiteListHelpers.dateFormat.format(it) } ?: getString(R.string.userProfileFieldEmpty))
                workSiteEndDateText.text = getString(R.string.workSiteDetailEndDate, workSite.endDate.takeIf { it != Date(Long.MAX_VALUE) }?.let { WorkSiteListHelpers.dateFormat.format(it) } ?: getString(R.string.userProfileFieldEmpty))

                renderInvoices(workSite.invoices)
                renderEstimates(workSite.estimates)
                renderOrders(workSite.orders)
                renderLists(workSite.lists)

                // One drawable instance is loaded and set as the start icon on all four group
                // labels.
                val startDrawable = this@WorkSiteDetailFragment.getDrawableFromFragment(R.drawable.ic_work_site_link)
                workSiteInvoiceLinkLabelText.setStartDrawable(startDrawable)
                workSiteEstimateLinkLabelText.setStartDrawable(startDrawable)
                workSiteOrderLinkLabelText.setStartDrawable(startDrawable)
                workSiteListLinkLabelText.setStartDrawable(startDrawable)
            }
        }
    }

    /**
     * Each call sets the header count, replaces the link button's listener and rebuilds the rows
     * from scratch. For example, two orders give a count of 2 and exactly two rows, because
     * removeAllViews runs first and repeated renders don't stack up rows.
     */
    private fun renderOrders(orders: List<WorkSiteOrderViewModel>) {
        binding?.let {
            with(it) {
                workSiteOrderHeaderText.text = getString(R.string.workSiteOrderHeader, orders.size)
                // The listener captures the orders list it was given; every change re-renders the
                // group, so the picker always receives the list that was drawn last.
                workSiteLinkOrderButton.setOnClickListener {_ ->
                    val fragment = LinkOrderFragment.newInstance(workSite.id, workSite.name, orders)
                    fragment.setTargetFragment(this@WorkSiteDetailFragment, ORDERS_REQUEST_CODE)
                    this@WorkSiteDetailFragment.addFragmentToStoreSecondaryFromFragment(fragment, "LinkOrderFragment")
                }
                workSiteOrderList.removeAllViews()
                orders.forEach { orderModel ->
                    val orderView  = WorkSiteLinkLabelView(requireContext()).apply {
                        setLabel(getString(R.string.workSiteOrderItemLabel, orderModel.id))
                        setOnClickListener {
                            this@WorkSiteDetailFragment.addFragmentToStoreSecondaryFromFragment(OrderDetailFragment.newInstance(orderModel.id), "OrderDetailFragment")
                        }
                        unLinkButton.setOnClickListener {
                            presenter.unlinkOrder(orderModel)
                        }
                    }
                    workSiteOrderList.addView(orderView)
                }
            }
        }
    }

    /**
     * Mirrors renderOrders, but tapping a row starts an invoice download by invoiceId and
     * documentId instead of opening a detail screen; its completion broadcast goes to
     * onInvoiceDownloadComplete.
     */
    private fun renderInvoices(invoices: List<WorkSiteInvoiceViewModel>) {
        binding?.let {
            with(it) {
                workSiteInvoiceHeaderText.text = getString(R.string.workSiteInvoiceHeader, invoices.size)
                workSiteLinkInvoiceButton.setOnClickListener {view ->
                    val fragment = InvoiceLinkView.newInstance(workSite.id, workSite.name, invoices)
                    fragment.setTargetFragment(this@WorkSiteDetailFragment, INVOICES_REQUEST_CODE)
                    this@WorkSiteDetailFragment.addFragmentToStoreSecondaryFromFragment(fragment, "LinkInvoiceFragment")
                }
                workSiteInvoiceList.removeAllViews()
                invoices.forEach { invoiceModel ->
                    val invoiceView = WorkSiteLinkLabelView(requireContext()).apply {
                        setLabel(getString(R.string.workSiteInvoiceItemLabel, invoiceModel.invoiceId.toString()))
                        setOnClickListener {
                            downloadInvoice(requireContext(), invoiceModel.invoiceId.toString(), invoiceModel.documentId.toString())
                        }
                        unLinkButton.setOnClickListener {
                            presenter.unlinkInvoice(invoiceModel)
                        }
                    }
                    workSiteInvoiceList.addView(invoiceView)
                }
            }
        }
    }

    /**
     * Rows are labelled and opened by estimateNumber, while removal in setPageCount matches on id,
     * so both fields must be filled in each item.
     */
    private fun renderEstimates(estimates: List<WorkSiteEstimateViewModel>) {
        binding?.let {
            with(it) {
                workSiteEstimateHeaderText.text = getString(R.string.workSiteEstimateHeader, estimates.size)
                workSiteLinkEstimateButton.setOnClickListener {view ->
                    val fragment = EstimateLinkView.newInstance(workSite.id, workSite.name, estimates)
                    fragment.setTargetFragment(this@WorkSiteDetailFragment, ESTIMATES_REQUEST_CODE)
                    this@WorkSiteDetailFragment.addFragmentToStoreSecondaryFromFragment(fragment, "LinkEstimateFragment")
                }
                workSiteEstimateList.removeAllViews()
                estimates.forEach { estimateModel ->
                    val estimateView = WorkSiteLinkLabelView(requireContext()).apply {
                        setLabel(getString(R.string.workSiteEstimateItemLabel, estimateModel.estimateNumber.toString()))
                        setOnClickListener {
                            this@WorkSiteDetailFragment.addFragmentToStoreSecondaryFromFragment(EstimateDetailFragment.newInstance(estimateModel.estimateNumber), "EstimateDetailFragment")
                        }
                        unLinkButton.setOnClickListener {
                            presenter.unlinkEstimate(estimateModel)
                        }
                    }
                    workSiteEstimateList.addView(estimateView)
                }
            }
        }
    }

    /**
     * Each row label is formatted from the list title and count. The detail screen is opened with
     * the id and title, and the extra boolean is passed to
     * addFragmentToStoreSecondaryFromFragment.
     */
    private fun renderLists(lists: List<WorkSiteListViewModel>) {
        binding?.let {
            with(it) {
                workSiteListHeaderText.text = getString(R.string.workSiteListHeader, lists.size)
                workSiteLinkListButton.setOnClickListener {view ->
                    val fragment = LinkListFragment.newInstance(workSite.id, workSite.name, lists)
                    fragment.setTargetFragment(this@WorkSiteDetailFragment, LISTS_REQUEST_CODE)
                    this@WorkSiteDetailFragment.addFragmentToStoreSecondaryFromFragment(fragment, "LinkListFragment")
                }
                workSiteListList.removeAllViews()
                lists.forEach { listModel ->
                    val listView = WorkSiteLinkLabelView(requireContext()).apply {
                        setLabel(getString(R.string.workSiteListItemLabel, listModel.title, listModel.count))
                        setOnClickListener {
                            this@WorkSiteDetailFragment.addFragmentToStoreSecondaryFromFragment(ListDetailFragment.newInstance(listModel.id, listModel.title), "ListDetailFragment", true)
                        }
                        unLinkButton.setOnClickListener {
                            presenter.unlinkListItem(listModel)
                        }
                    }
                    workSiteListList.addView(listView)
                }
            }
        }
    }

}
