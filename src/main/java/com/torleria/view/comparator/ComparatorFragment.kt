/*
 * Shows a side-by-side comparison of products whose ids live in an activity-scoped
 * ComparatorViewModel, so picks made on other screens appear here. Each change of the selected ids
 * makes the presenter load them or clear the view, and the presenter answers through the
 * ComparatorView methods. Adding goes through the add-by-reference sheet: the chosen id waits in
 * addedProductId until the presenter confirms it, and only then joins the shared selection.
 * Removal updates both presenter and selection at once and offers an undo in a snackbar.
 */
package com.torleria.view.comparator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ComparatorFragmentBinding
import com.google.android.material.snackbar.Snackbar
import com.torleria.R
import com.torleria.data.source.product.ProductSourceAPI
import com.torleria.domain.interactor.product.impl.ProductRepositoryImpl
import com.torleria.presenter.comparator.ComparatorPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.comparator.adapter.ComparatorAdapter
import com.torleria.view.comparator.adapter.ComparatorItem
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.instaply.InstaplyCapabilities
import views.ComparatorView

/**
 * The comparison of the products picked for the comparator (ComparatorViewModel, shared by the
 * activity's screens): one column per product with its image, prices, stock and the attributes
 * they share. A product is added by its reference from the button, and removed from its image,
 * with a way back.
 */
class ComparatorFragment : BaseFragment(), ComparatorView, ProductSelectionListener, InstaplyCapabilities {

    private var binding: ComparatorFragmentBinding? = null

    /**
     * Scoped to the activity rather than this fragment, so the selection outlives this screen and
     * is shared with the activity's other screens.
     */
    private val comparatorVM: ComparatorViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ComparatorViewModel::class.java)
    }

    private val presenter: ComparatorPresenter by lazy {
        ComparatorPresenter(ProductRepositoryImpl(ProductSourceAPI(requireContext())))
    }

    /**
     * A column's image removes its product through removeFromComparator.
     */
    private val adapter = ComparatorAdapter({ }, ::removeFromComparator)

    /** The product that the add-by-reference sheet found, until the presenter has it. */
    private var addedProductId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ComparatorFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached here and detached in onDestroyView, so the presenter only reports to a live
        // view.
        presenter.attach(this)
        binding?.run {
            toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.adapter = adapter
            // The refresh layout only shows loading; pulling it is turned off.
            loadingView.isEnabled = false
            addProductByRefButton.setOnClickListener { openAddByReference() }
            addToExampleButton.setOnClickListener { openAddByReference() }
        }
        // An empty selection clears the comparison instead of asking the presenter to load
        // nothing.
        comparatorVM.selectedProductIds.observe(viewLifecycleOwner) { ids ->
            if (ids.isEmpty()) presenter.clearProducts() else presenter.loadProductsToCompare(ids)
        }
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun isSelectable(): Boolean = false

    private fun openAddByReference() {
        AddSearchProductToCartFragment.newInstance().show(childFragmentManager, AddSearchProductToCartFragment.TAG)
    }

    override fun onSearchProductSelected(productId: String) {
        val selected = comparatorVM.selectedProductIds.value.orEmpty()
        // A product already in the comparison, or one past ComparatorConstants.maxColumns, is
        // refused with a message; if the limit were 3, a fourth product while 3 are selected would
        // be refused.
        if (productId in selected || selected.size >= ComparatorConstants.maxColumns) {
            showErrorToast(getString(R.string.comparatorProductRefused))
            return
        }
        // Only the presenter learns of the product now; the shared selection gets it in
        // showProductAdded once loading succeeds, and not at all if showErrors comes first.
        addedProductId = productId
        presenter.addProduct(productId)
    }

    // The presenter forgets the product first, so the selection's change loads nothing again.
    private fun removeFromComparator(productId: String) {
        presenter.removeProduct(productId)
        comparatorVM.removeProduct(productId)
        binding?.root?.let {
            Snackbar.make(it, R.string.comparatorProductRemoved, Snackbar.LENGTH_LONG)
                .setAction(R.string.comparatorProductRemovedUndo) {
                    // Undo restores the product in the presenter, then has the view model apply
                    // its pending product to the selection.
                    presenter.restoreSelectedProduct()
                    comparatorVM.applyPendingProduct()
                }
                .show()
        }
    }

    override fun showComparison(items: List<ComparatorItem>) {
        binding?.emptyState?.hide()
        binding?.contentLayout?.show()
        adapter.submitList(items)
    }

    override fun showEmptyComparison() {
        binding?.contentLayout?.hide()
        binding?.emptyState?.show()
        adapter.submitList(emptyList())
    }

    /**
     * Completes an add started in onSearchProductSelected; with no pending id it does nothing.
     */
    override fun showProductAdded() {
        addedProductId?.let { comparatorVM.addProduct(it) }
        addedProductId = null
    }

    /**
     * Any load failure also drops a pending add, so a later showProductAdded cannot add it.
     */
    override fun showErrors(productIds: List<String>) {
        addedProductId = null
        showErrorToast(getString(R.string.comparatorProductsNotLoaded, productIds.joinToString(", ")))
    }

    override fun clearErrors() = Unit

    override fun showPartialLoadError() = Unit

    /**
     * The flag turns the refresh layout's loading indicator on or off.
     */
    override fun setEnabled(loading: Boolean) {
        binding?.loadingView?.isRefreshing = loading
    }

    companion object {
        const val TAG = "ComparatorFragment"
    }
}
