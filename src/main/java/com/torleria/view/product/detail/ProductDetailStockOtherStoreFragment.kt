/*
 * Shows, in a dialog, the product's stock in other stores. Once the view exists it wires the
 * recycler and the cancel button, attaches the presenter and asks for the user's location.
 * showLocation hands that location to the presenter and the adapter and only then loads the stock,
 * so the list is never requested before a location is known. A store tapped in the adapter goes to
 * the presenter's changeStore. Results come back through the ProductAttachmentView callbacks,
 * which swap the recycler with the empty view and toggle the loading view.
 */
package com.torleria.view.product.detail

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ProductDetailStockOtherStoreBinding
import app.product2.ProductDetailStockOtherStoreViewModel
import app.store2.StoreDataSource
import com.torleria.data.source.product.ProductSourceAPI
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.domain.interactor.product.impl.ProductRepositoryImpl
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.product.detail.ProductDetailStockOtherStorePresenter
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.product.detail.view.ProductAttachmentView

/**
 * The stock of the product in the stores around the user's store, nearest first; picking a store
 * makes it the user's store and lists again around it.
 */
class ProductDetailStockOtherStoreFragment : DialogFragment(), ProductAttachmentView {

    /**
     * Set only between onCreateView and onDestroyView; every use goes through ?., so a callback
     * that arrives after the view is gone changes nothing.
     */
    private var binding: ProductDetailStockOtherStoreBinding? = null

    /**
     * A bundle without the product id gives an empty id; a fragment with no arguments at all
     * throws on first use.
     */
    private val productId: String by lazy { requireArguments().getString(ARG_PRODUCT_ID).orEmpty() }

    private val presenter by lazy {
        ProductDetailStockOtherStorePresenter(
            SchedulerProvider.getInstance(),
            ProductRepositoryImpl(ProductSourceAPI(requireContext())),
            StoreDataSource(StoreSourceAPI(requireContext()))
        )
    }

    /**
     * Lazy so that requireContext runs only once the fragment is attached; a tapped store goes
     * straight to the presenter.
     */
    private val adapter by lazy { StoreStockAdapter(requireContext()) { presenter.changeStore(it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductDetailStockOtherStoreBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.stockRecycler?.layoutManager = LinearLayoutManager(requireContext())
        binding?.stockRecycler?.adapter = adapter
        binding?.cancelButton?.setOnClickListener { dismiss() }
        presenter.attach(this)
        requestLocation()
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun requestLocation() {
        presenter.loadUserLocation()
    }

    override fun showLocation(location: Location) {
        presenter.setUserLocation(location)
        adapter.setLocation(location, false)
        presenter.loadStockOtherStores(productId)
    }

    override fun showAttachments(items: List<ProductDetailStockOtherStoreViewModel>) {
        binding?.emptyView?.hide()
        binding?.stockRecycler?.show()
        adapter.submitList(items)
    }

    override fun hideAttachments() {
        binding?.stockRecycler?.hide()
        binding?.emptyView?.show()
    }

    override fun showEmptyState() = hideAttachments()

    override fun showText(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    override fun hideProgress() {
        binding?.otherStoreLoadingView?.hide()
    }

    /**
     * true shows the loading view; false hides it, exactly as hideProgress does.
     */
    override fun setEnabled(isEnabled: Boolean) {
        if (isEnabled) binding?.otherStoreLoadingView?.show() else hideProgress()
    }

    companion object {
        private const val ARG_PRODUCT_ID = "productID"

        fun newInstance(productId: String) = ProductDetailStockOtherStoreFragment().apply {
            arguments = bundleOf(ARG_PRODUCT_ID to productId)
        }
    }
}
