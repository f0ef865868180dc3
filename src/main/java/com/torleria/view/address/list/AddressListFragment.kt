/*
 * Shows a filterable list of addresses in a RecyclerView and passes user actions to an
 * AddressPresenter, which answers through the AddressListView callbacks below. onViewCreated
 * builds the toolbar and list, attaches the presenter and requests the addresses. onResume
 * registers fragment-result listeners that reload or re-filter when another screen reports back.
 * Tapping a row or the new-address menu item opens AddressDetailFragment, and the filter field
 * opens AddressFiltersFragment. The binding exists only between onCreateView and onDestroyView, so
 * every view access uses nullable calls.
 */
package com.torleria.view.address.list

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleria.R
import com.torleria.data.source.address.AddressSourceAPI
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.address.AddressPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.instaply.InstaplyCapabilities
import com.torleria.view.os.StartMarginDividerItemDecoration
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.address.AddressFilterViewModel
import com.torleria.viewmodel.address.AddressViewModel
import app.address.view.AddressListView
import app.databinding.FragmentAddressListBinding
import app.model.Screen
import app.model.Screen2
import app.address.AddressRepositoryImpl

open class AddressListFragment : BaseFragment(), AddressListView, InstaplyCapabilities {
    private var binding: FragmentAddressListBinding? = null
    /**
     * Built on first use, in onViewCreated, because requireContext throws before attachment; one
     * presenter serves the fragment across view recreations.
     */
    private val presenter: AddressPresenter by lazy {
        AddressPresenter(
            requireContext(),
            SchedulerProvider.create(),
            AddressRepositoryImpl(
                AddressSourceAPI(requireContext())
            )
        )
    }

    /**
     * Starts empty, is replaced by each result from the filter screen, and is handed back to that
     * screen when it opens, so it reopens with the filters last applied.
     */
    private var filtersToApply: AddressFilterViewModel = AddressFilterViewModel()
    /**
     * Created once per fragment; setUpViews attaches it to each new recycler, and the dialog
     * buttons re-attach this same instance.
     */
    private val swipeToDeleteHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(
            SwipeToDeleteCallback(
                requireContext(),
                ::onSwipeToDelete
            )
        )
    }

    override val screenTag: Screen? = Screen(Screen2.ADDRESS_LIST)

    /**
     * Belongs to the fragment rather than the view, so it survives onDestroyView.
     */
    private val adapter = AddressAdapter(::onAddressClicked)

    private fun setUpViews() {
        binding?.addressListRecycler?.isEnabled = false
        binding?.addressListRecycler?.layoutManager = LinearLayoutManager(requireContext())
        binding?.addressListRecycler?.adapter = adapter
        // Attaching to a new recycler first detaches the helper from any previous one.
        swipeToDeleteHelper.attachToRecyclerView(binding?.addressListRecycler)
        val dividerHeight = resources.getDimensionPixelSize(R.dimen.storeItemDividerWidth)
        val dividerMarginStart = resources.getDimensionPixelSize(R.dimen.marginAll16dp)
        binding?.addressListRecycler?.addItemDecoration(
            StartMarginDividerItemDecoration(
                requireContext(),
                R.color.greyBasic,
                dividerHeight,
                dividerMarginStart
            )
        )

        // The filter screen's answer returns through the AddressFilterKey listener registered in
        // onResume.
        binding?.addressListFilterField?.setOnClickListener {
            addFragmentToStoreMainFromFragment(
                AddressFiltersFragment.newInstance(filtersToApply),
                "AddressFiltersFragment"
            )
        }
    }

    protected open fun onAddressClicked(address: AddressViewModel) {
        // resources needs an attached context and throws otherwise, so a click arriving after
        // detachment is ignored.
        if (activity != null) {
            displayAddressDetailFragment(address, resources.getString(R.string.addressDetailTitle))
        }
    }

    protected open fun displayAddressDetailFragment(
        address: AddressViewModel? = null,
        title: String
    ) {
        addFragmentToStoreMainFromFragment(
            AddressDetailFragment.newInstance(address, title),
            "AddressDetailFragment"
        )
    }

    protected open fun setupToolbar() {
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding?.addressListToolbar)
            supportActionBar?.let {
                it.title = this@AddressListFragment.getString(R.string.addressListTitle)
                it.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    override fun setEnabled(shouldEnable: Boolean) {
        if (shouldEnable) {
            binding?.loadingContent?.show()
        } else {
            binding?.loadingContent?.hide()
        }
    }

    /**
     * Posts the scroll 500 ms later on a Handler for the current thread's Looper; if the view is
     * destroyed meanwhile, the null binding makes the scroll do nothing.
     */
    override fun showAddresses(addressList: List<AddressViewModel>) {
        binding?.addressListRecycler?.setEmptyView(binding?.addressEmptyView)
        adapter.submitList(addressList)
        Handler().postDelayed({
            scrollToTopAfterUpdate()
        }, 500L)
    }

    override fun showAddressesWithMessage(
        addressList: List<AddressViewModel>,
        searchTerms: String?
    ) {
        // Only non-null search text replaces the filter label and turns it black; with null the
        // label keeps its previous text.
        searchTerms?.let {
            binding?.addressListFilterTextView?.text = searchTerms
            binding?.addressListFilterTextView?.setTextColor(resources.getColor(R.color.black))
        }

        // An empty result switches the empty view to the no-results title and hides its
        // description; a non-empty one shows the filter field, which this method never hides.
        if (addressList.isEmpty()) {
            binding?.emptyViewTitle?.setText(R.string.listEmptyResult)
            binding?.emptyViewDesc?.hide()
            binding?.addressListRecycler?.setEmptyView(binding?.addressEmptyView)
        } else {
            binding?.addressListFilterField?.show()
        }
        adapter.submitList(addressList)
        Handler().postDelayed({
            scrollToTopAfterSubmit()
        }, 500L)
    }

    private fun scrollToTopAfterSubmit() {
        binding?.addressListRecycler?.layoutManager?.scrollToPosition(0)
    }

    private fun scrollToTopAfterUpdate() {
        binding?.addressListRecycler?.layoutManager?.scrollToPosition(0)
    }

    override fun showText(localizedMessage: String) {
        showErrorToast(localizedMessage)
    }

    /**
     * Receives the swiped address's ID and asks for confirmation before passing that ID to the
     * presenter.
     */
    private fun onSwipeToDelete(addressID: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.deleteListAlertTitle)
            .setMessage(R.string.deleteAddressAlertMessage)
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                // Detach and re-attach to restore the swiped row
                swipeToDeleteHelper.attachToRecyclerView(null)
                swipeToDeleteHelper.attachToRecyclerView(binding?.addressListRecycler)
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                presenter.loadAddress(addressID)
                // Same detach and re-attach as on cancel, so the swiped row is restored in both
                // outcomes.
                swipeToDeleteHelper.attachToRecyclerView(null)
                swipeToDeleteHelper.attachToRecyclerView(binding?.addressListRecycler)
            }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_address, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.newAddressMenu) {
            // No address is passed, so the detail screen opens with its default null address under
            // the new-address title.
            displayAddressDetailFragment(title = resources.getString(R.string.newAddressLabel))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAddressListBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume; a new registration under the same key replaces the earlier
        // listener, and results arrive only while the fragment is at least started.
        setFragmentResultListener("KEY_FRAGMENT_BACK_STACK") { _, _ ->
            presenter.loadAddresses()
        }
        setFragmentResultListener("AddressFilterKey") { _, bundle ->
            val address =
                bundle.getParcelable<AddressFilterViewModel>("CurrentFilters")
            // A missing CurrentFilters entry resets to an empty filter set instead of keeping the
            // previous one; the presenter applies the result either way.
            filtersToApply = if (address != null) {
                address
            } else {
                AddressFilterViewModel()
            }
            presenter.applyFilters(filtersToApply)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar and recycler are ready before the presenter is attached and asked to load,
        // so its first answer finds the adapter in place.
        setupToolbar()
        setUpViews()
        presenter.attach(this)
        presenter.loadAddresses()
    }

    override fun onDestroyView() {
        // The presenter outlives the view (a detached presenter cancels all later requests), so
        // it is detached in onDestroy; callbacks in between find a null binding and do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    companion object {
        const val FRAGMENT_TAG: String = "AddressListFragment"
        fun newInstance() = AddressListFragment()
    }
}
