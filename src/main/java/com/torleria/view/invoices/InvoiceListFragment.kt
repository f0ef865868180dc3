/*
 * Shows the user's invoices in a paged list, lets them narrow it through a separate filter screen,
 * and lets them pick invoices one at a time or in bulk for download. Paged data comes from a
 * shared view model stream into the paging adapter. A presenter built for each view handles
 * selection, filtering and downloads, and it calls back into this fragment through the
 * InvoiceListView methods. Three flags decide which selection menu items onPrepareOptionsMenu
 * shows, so code that changes them also invalidates the options menu. On versions before Android
 * 10, a bulk download needs the storage permission and waits in pendingDownloadList until it is
 * granted.
 */
package com.torleria.view.invoices

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleria.R
import com.torleria.data.source.invoice.InvoiceSourceAPI
import com.torleria.domain.exception.NoInvoicesFoundException
import com.torleria.domain.exception.StoreManagerAccessRestrictedException
import com.torleria.analytics.AnalyticsTracker
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.invoices.InvoiceListPresenter
import com.torleria.presenter.order.InvoiceViewModel
import com.torleria.presenter.order.InvoiceViewModelFactory
import com.torleria.presenter.worksite.link.invoice.SelectableInvoiceItem
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.getDrawableFromFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.hideKeyboard
import com.torleria.view.extensions.setEndDrawable
import com.torleria.view.extensions.setStartDrawable
import com.torleria.view.extensions.show
import com.torleria.view.instaply.InstaplyCapabilities
import com.torleria.view.os.ContextReceiverHelper
import com.torleria.view.os.StartMarginDividerItemDecoration
import com.torleria.view.utils.addFragment
import com.torleria.viewmodel.invoices.InvoiceFilterViewModel
import app.model.Screen
import app.model.Screen2
import app.model.TaxMode
import app.repository.ProductSourceAdapter
import app.databinding.InvoiceListBinding
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import retrofit2.HttpException
import presentation.InvoiceListView

/**
 * Serves as the presenter's view: the presenter can reach it only between attach in onViewCreated
 * and detach in onDestroyView.
 */
class InvoiceListFragment : BaseFragment(), InvoiceListView, InstaplyCapabilities,
    InvoiceListCallbacks {

    /**
     * Set in onCreateView and nulled in onDestroyView, so every view access is a safe call that
     * does nothing once the view is gone.
     */
    private var binding : InvoiceListBinding? = null

    /**
     * Lazy because requireContext needs an attached fragment. Row taps, long presses and selection
     * toggles from this adapter come back to this fragment's methods.
     */
    private val adapter by lazy {
        InvoicesPagingAdapter(
            requireContext(),
            ::onInvoiceClicked,
            ::isLongClick,
            this::addInvoiceToDownloadList,
            this::removeInvoiceToDownloadList
        )
    }

    /**
     * Shown only when the presenter delivers a complete list through showInvoiceList, which puts
     * it on the recycler in place of the paging adapter.
     */
    private val oldAdapter by lazy {
        InvoicesListAdapter(
            requireContext(),
            ::onInvoiceClicked,
            ::isLongClick,
            this::addInvoiceToDownloadList,
            this::removeInvoiceToDownloadList
        )
    }

    /** A presenter per view: a detached presenter cancels what it is asked afterwards. */
    private lateinit var presenter: InvoiceListPresenter

    /**
     * A new presenter is built in each onViewCreated because the previous one was detached in
     * onDestroyView.
     */
    private fun newPresenter() =
        InvoiceListPresenter(
            requireContext(),
            SchedulerProvider.create(),
            ProductSourceAdapter(InvoiceSourceAPI(requireContext()))
        )

    /**
     * Scoped to the activity, so this instance is shared with the activity's other fragments and
     * outlives this fragment's view.
     */
    private val invoiceViewModel: InvoiceViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InvoiceViewModelFactory(requireActivity().application)
        ).get(InvoiceViewModel::class.java)
    }

    /**
     * Holds the view model subscription. clear in onDestroyView disposes it but keeps the
     * container usable for the next onViewCreated.
     */
    private val disposable = CompositeDisposable()

    /**
     * Kept outside the view so it survives view recreation; it is reapplied in onViewCreated and
     * handed back when the filter screen is reopened.
     */
    private var currentFilter: InvoiceFilterViewModel? = null

    /**
     * Receives DownloadManager completion broadcasts between its registration in onViewCreated and
     * its unregistration in onDestroyView.
     */
    private val downloadReceiver = InvoiceDownloadReceiver(this)

    /**
     * True shows the "select invoices" item; false, in selection mode, shows "select all" instead.
     */
    private var displayDefaultMenu = true

    /**
     * Holds a bulk selection while the storage permission request is pending, and is cleared when
     * that request is granted.
     */
    private var pendingDownloadList: List<SelectableInvoiceItem>? = null

    /**
     * Starts true so the selection menu stays hidden until some invoice data has loaded.
     */
    private var isRestrictedAccess = true

    private var isEmptyInvoiceList = true

    override val screenTag = Screen(Screen2.INVOICE_LIST)

    /**
     * Text messages from the presenter are ignored.
     */
    override fun showText(msg: String) = Unit

    override fun showLoading() {
        binding?.loadingContent?.show()
    }

    /**
     * With a count of 0, the button gets the plain download label and a grey tint. With a count of
     * 3, it gets the primary colour and the counted label built from 3. A click listener is
     * attached only when the count is non-zero.
     */
    override fun updateDownloadButton(pendingInvoice: Int) {
        if (pendingInvoice == 0) {
            binding?.downloadInvoices?.text = getString(R.string.download)
            binding?.downloadInvoices?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.greyBasic)
        } else {
            binding?.downloadInvoices?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary)
            binding?.downloadInvoices?.text = getString(R.string.downloads, pendingInvoice)
            binding?.downloadInvoices?.setOnClickListener {
                onDownloadButtonClick(it)
            }
        }
    }

    /**
     * Ends a download with a dialog that cannot be dismissed. The loading overlay is hidden and
     * selection mode is left only when the user presses OK.
     */
    override fun hideLoading() {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.download_complete_title))
            .setMessage(getString(R.string.download_complete_message))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, ::onDownloadCompleteConfirmed)
        builder.show()
    }

    /**
     * Passes true to ask for the page after the position; loadPreviousPage passes false for the
     * page before it.
     */
    override fun loadNextPage(position: Int) {
        adapter.loadPage(true, position)
    }

    override fun showInvoicesById(invoiceMap: Map<Long, DownloadInvoice>) {
        // The presenter gets a mutable copy of the map before either download path starts.
        presenter.setInvoiceMap(invoiceMap.toMutableMap())
        // Android 10+ downloads directly; older versions move the files into the download folder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            presenter.downloadInvoices(invoiceMap)
        } else {
            presenter.moveInvoicesToFolder()
        }
    }

    /**
     * Runs when the presenter returns a full list rather than pages. A non-null invoiceNumber is
     * written into the filter field in black; a null one leaves the field's text unchanged.
     */
    override fun showInvoiceList(
        invoiceList: List<SelectableInvoiceItem>,
        amountType: TaxMode,
        invoiceNumber: String?
    ) {
        binding?.invoiceListFilterField?.show()
        invoiceNumber?.let {
            binding?.invoiceListFilterTextView?.text = it
            binding?.invoiceListFilterTextView?.setTextColor(resources.getColor(R.color.black))
        }
        if (invoiceList.isNotEmpty()) {
            binding?.emptyAccountItemView?.hide()
            binding?.invoiceListRecycler?.show()
            binding?.invoiceListRecycler?.adapter = oldAdapter
            oldAdapter.submitList(invoiceList)
            oldAdapter.notifyDataSetChanged()
            oldAdapter.setAmountType(amountType)
            // A non-empty result shows that access is allowed, so the selection menu can appear
            // after the invalidation that follows.
            isRestrictedAccess = false
            requireActivity().invalidateOptionsMenu()
        } else {
            binding?.invoiceListRecycler?.hide()
            binding?.emptyAccountItemView?.show()
            binding?.emptyAccountItemView?.setContent(
                R.drawable.ic_invoices,
                R.string.listEmptyResult,
                R.string.emptyString
            )
        }
    }

    /**
     * true means a load is running: the spinner turns and the filter field is disabled, so no new
     * filter can be opened mid-load.
     */
    override fun setEnabled(value: Boolean) {
        binding?.invoiceListLoadingView?.isRefreshing = value
        binding?.invoiceListFilterField?.isEnabled = !value
    }

    /**
     * Receives the filter screen's result through the target fragment set in openFilterFragment.
     * The keyboard is hidden on every result, including a cancel.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        view?.hideKeyboard()

        if (requestCode == REQUEST_CODE_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            // A RESULT_OK intent without an "invoiceFilter" extra throws here, and the extra must
            // be an InvoiceFilterViewModel.
            currentFilter =
                data.getParcelableExtra<Parcelable>("invoiceFilter")!! as InvoiceFilterViewModel
            currentFilter?.let(presenter::loadInvoices)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are never called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_invoces, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InvoiceListBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Reverses onViewCreated. Because binding is nulled first, any presenter callback that still
     * arrives touches only null views. The presenter is detached so it cancels later requests, and
     * the subscriptions are disposed.
     */
    override fun onDestroyView() {
        binding = null
        requireContext().unregisterReceiver(downloadReceiver)
        presenter.detach()
        disposable.clear()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // select_invoices enters selection mode. select_all_invoices calls the presenter, then
            // redraws every row so each one rebinds its selection state.
            R.id.select_invoices -> {
                enterSelectionMode()
                true
            }
            R.id.select_all_invoices -> {
                presenter.resetSelection()
                adapter.notifyDataSetChanged()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // If access is restricted or the list is empty, both items are hidden. Otherwise exactly
        // one is shown: "select invoices" when displayDefaultMenu is true, "select all" when it is
        // false.
        if (isRestrictedAccess || isEmptyInvoiceList) {
            menu.findItem(R.id.select_invoices).isVisible = false
            menu.findItem(R.id.select_all_invoices).isVisible = false
        } else {
            menu.findItem(R.id.select_invoices).isVisible = displayDefaultMenu
            menu.findItem(R.id.select_all_invoices).isVisible = !displayDefaultMenu
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On a grant this starts the download that was waiting for the permission, if any.
        if (requestCode == REQUEST_CODE_STORAGE && permissions.size == 1
            && permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            // The list is cleared before the call. The permission is now granted, so
            // requestStoragePermission returns false and the download goes ahead.
            pendingDownloadList?.let {
                pendingDownloadList = null
                downloadSelectedInvoices(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar is set before anything else because setToolbarMode installs this view's
        // toolbar as the action bar.
        setToolbarMode(false)
        presenter = newPresenter()
        setupRecyclerView()
        // Paired with the unregisterReceiver call in onDestroyView.
        ContextReceiverHelper.registerReceiver(requireContext(), downloadReceiver, IntentFilter(
            DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        // The presenter is attached before a saved filter is reloaded, so its results reach this
        // view.
        presenter.attach(this)
        // The filter screen replaced this view; a filter it handed back applies to the new one.
        currentFilter?.let(presenter::loadInvoices)
        // The load state listener is added before the stream submits data, so the first refresh's
        // states reach it.
        observePagingState()
        disposable.add(invoiceViewModel
            .invoices2
            .subscribe(
                {
                    // Each emission replaces the adapter's data for the fragment lifecycle. Since
                    // data arrived, both menu flags are cleared. Stream errors are only logged;
                    // load failures are handled in observePagingState.
                    adapter.submitData(lifecycle, it)
                    isRestrictedAccess = false
                    isEmptyInvoiceList = false
                    requireActivity().invalidateOptionsMenu()
                    binding?.invoiceListFilterField?.show()
                }, {
                    Log.e("invoiceViewModel", it.message.toString())
                }
            ))
    }

    /**
     * Both this method and showInvoiceDeselected redraw just one row so it shows its new selection
     * state.
     */
    override fun showInvoiceSelected(position: Int) = adapter.notifyItemChanged(position)

    override fun showInvoiceDeselected(position: Int) = adapter.notifyItemChanged(position)

    /**
     * Switches the menu to its selection-mode item on the next preparation.
     */
    override fun hideDefaultMenu() {
        displayDefaultMenu = false
        requireActivity().invalidateOptionsMenu()
    }

    override fun loadPreviousPage(position: Int) {
        adapter.loadPage(false, position)
    }

    override fun downloadSelectedInvoices(
        invoiceList: List<SelectableInvoiceItem>
    ) {
        // The permission request is asynchronous; on older versions without the permission, the
        // download waits for the grant.
        if (requestStoragePermission() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            pendingDownloadList = invoiceList
            return
        }
        downloadInvoices(requireContext(), invoiceList)
        // The overlay stays up until the user confirms the dialog that hideLoading shows.
        binding?.loadingContent?.show()
        AnalyticsTracker.getInstance().logPaymentEvent("télécharger_une_facture", null, null, null, "Multiple", "Mes factures")
    }

    /**
     * Only emptiness changes the empty flag, while the restricted flag is always cleared. The
     * filter field is shown only for a non-empty list.
     */
    override fun updateEmptyState(invoiceList: List<SelectableInvoiceItem>) {
        isEmptyInvoiceList = invoiceList.isEmpty()
        if (invoiceList.isNotEmpty()) {
            binding?.invoiceListFilterField?.show()
        }
        isRestrictedAccess = false
        requireActivity().invalidateOptionsMenu()
    }

    private fun addInvoiceToDownloadList(
        invoice: SelectableInvoiceItem,
        position: Int
    ) {
        // The adapter position goes along so a later showInvoiceSelected can redraw that row, as
        // showInvoiceDeselected does for removeInvoiceToDownloadList.
        presenter.selectInvoice(invoice, position)
    }

    private fun removeInvoiceToDownloadList(
        invoice: SelectableInvoiceItem,
        position: Int
    ) {
        presenter.deselectInvoice(invoice, position)
    }

    private fun observePagingState() {
        // Only the refresh state is checked, so append and prepend states never change the screen.
        // Errors of any type other than the listed ones leave the overlay as it is.
        adapter.addLoadStateListener { loadStates ->
            when (loadStates.refresh) {
                is LoadState.Error -> {
                    when ((loadStates.refresh as LoadState.Error).error) {
                        is StoreManagerAccessRestrictedException -> {
                            showRestrictedState()
                        }
                        is NoInvoicesFoundException -> {
                            showNoInvoices()
                        }
                        is IOException, is HttpException -> {
                            binding?.loadingContent?.hide()
                        }
                    }
                }
                is LoadState.Loading -> {
                    binding?.loadingContent?.show()
                }
                else -> {
                    // These flags are cleared without a menu invalidation, so the menu reflects
                    // them on its next preparation.
                    isRestrictedAccess = false
                    isEmptyInvoiceList = false
                    binding?.loadingContent?.hide()
                }
            }
        }
    }

    /**
     * Gives the button the same grey look updateDownloadButton uses for a count of zero, as
     * selection mode begins.
     */
    private fun resetDownloadButton() {
        binding?.downloadInvoices?.show()
        binding?.downloadInvoices?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.greyBasic)
    }

    private fun showNoInvoices() {
        // The filter field is hidden because there is nothing to filter.
        binding?.invoiceListFilterField?.hide()
        binding?.emptyAccountItemView?.show()
        binding?.loadingContent?.hide()
        binding?.emptyAccountItemView?.setContent(
            R.drawable.ic_invoices,
            R.string.invoiceEmptyTitle,
            R.string.invoiceEmptyDesc
        )
    }

    private fun showRestrictedState() {
        // Unlike the empty state, this state also hides the toolbar content.
        binding?.toolbarContent?.hide()
        binding?.loadingContent?.hide()
        binding?.emptyAccountItemView?.show()
        binding?.loadingContent?.hide()
        binding?.emptyAccountItemView?.setContent(
            R.drawable.ic_invoices,
            R.string.restrictedTitle,
            R.string.invoiceRestrictedDesc
        )
    }

    /**
     * Both parameters are unused; the signature matches the dialog's button click listener.
     */
    private fun onDownloadCompleteConfirmed(dialog: DialogInterface, int: Int) {
        binding?.loadingContent?.hide()
        exitSelectionMode()
    }

    private fun setupRecyclerView() {
        // Disables pull-to-refresh, so the refresh view only shows the spinner that setEnabled
        // drives.
        binding?.invoiceListLoadingView?.isEnabled = false
        binding?.invoiceListRecycler?.layoutManager = LinearLayoutManager(requireContext())
        // Dividers are inset from the row start by the 16dp margin.
        binding?.invoiceListRecycler?.addItemDecoration(
            StartMarginDividerItemDecoration(
                requireContext(),
                R.color.orderDetailDivider,
                resources.getDimensionPixelSize(R.dimen.invoiceDividerStrokeWidth),
                resources.getDimensionPixelSize(R.dimen.marginAll16dp)
            )
        )
        binding?.invoiceListRecycler?.adapter = adapter
        binding?.invoiceListFilterField?.setOnClickListener(::openFilterFragment)
        binding?.invoiceListFilterTextView?.setStartDrawable(
            getDrawableFromFragment(R.drawable.ic_search_light_grey_24dp)
        )
        binding?.invoiceListFilterTextView?.setEndDrawable(
            getDrawableFromFragment(R.drawable.ic_filter_list_black_24dp)
        )
    }

    private fun openFilterFragment(view: View) {
        // Reuses a filter fragment already registered under the tag if one exists; otherwise it
        // creates one seeded with currentFilter.
        val filterFragment =
            requireFragmentManager().findFragmentByTag("InvoiceFilterFragment") ?:
            InvoiceFilterFragment.newInstance(currentFilter)
        // Routes the filter result to onActivityResult under REQUEST_CODE_FILTER.
        filterFragment.setTargetFragment(this, REQUEST_CODE_FILTER)
        addFragment(filterFragment, "InvoiceFilterFragment")
    }

    private fun isLongClick(isLongClickPressed: Boolean) {
        // Only true enters selection mode; false is ignored.
        isLongClickPressed.takeIf { it }?.apply { enterSelectionMode() }
    }

    private fun onInvoiceClicked(invoiceId: Int, docNumber: Int) {
        // Both the document id and the invoice number are passed on as strings.
        downloadInvoice(requireContext(), invoiceId.toString(), docNumber.toString())
        AnalyticsTracker.getInstance().logPaymentEvent("télécharger_une_facture", null, null, null, "Unique", " Mes factures")
    }

    /** Asks for the storage permission when it is missing, and tells whether it asked. */
    private fun requestStoragePermission(): Boolean {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_CODE_STORAGE
            )
            // true means a request was started, not that the permission was granted.
            return true
        }
        return false
    }

    /**
     * Reverses enterSelectionMode: clears the selection in both the adapter and the presenter,
     * hides the download button, re-enables the filter field and restores the default menu.
     */
    private fun exitSelectionMode() {
        adapter.disableSelection()
        presenter.clearSelection()
        setToolbarMode(false)
        binding?.downloadInvoices?.hide()
        binding?.invoiceListFilterField?.isEnabled = true
        requireActivity().invalidateOptionsMenu()
        displayDefaultMenu = true
    }

    private fun setToolbarMode(selectionMode: Boolean) {
        // setSupportActionBar runs on every call because a recreated view brings a new toolbar
        // instance.
        val activity = requireActivity() as AppCompatActivity
        val toolbar = binding?.invoiceListToolbar
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.apply {
            title = getString(R.string.invoiceListTitle)
            setDisplayHomeAsUpEnabled(!selectionMode)
            // In selection mode, the navigation icon becomes a close icon that leaves selection
            // mode; otherwise it shows the standard back arrow.
            if (selectionMode) {
                setDisplayHomeAsUpEnabled(selectionMode)
                setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
                toolbar?.setNavigationOnClickListener(this@InvoiceListFragment::onNavigationBackClick)
            } else {
                setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material)
                setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    private fun onNavigationBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        exitSelectionMode()
    }

    /**
     * Disables the filter field so the list cannot be reloaded while a selection is being built,
     * and shows the download button in its empty look.
     */
    private fun enterSelectionMode() {
        setToolbarMode(true)
        adapter.enableSelection()
        binding?.invoiceListFilterField?.isEnabled = false
        requireActivity().invalidateOptionsMenu()
        displayDefaultMenu = false
        resetDownloadButton()
    }

    private fun onDownloadButtonClick(view: View) {
        presenter.showSelectedInvoices()
    }

    companion object {
        const val TAG = "InvoiceListFragment"
        /**
         * The two request codes tell apart the filter screen's result and the storage permission
         * result within this fragment.
         */
        private const val REQUEST_CODE_FILTER = 89
        private const val REQUEST_CODE_STORAGE = 42

        fun newInstance(): InvoiceListFragment {
            return InvoiceListFragment()
        }
    }
}
