/*
 * Shows a carousel of products built from the rows that the presenter returns. Once the view
 * exists, a presenter is built on a product repository, attached and asked to load. It answers
 * through showProducts or showServiceUnavailable. The binding and the presenter last only as long
 * as the view: onDestroyView clears the one and detaches the other. Any answer that comes after
 * that finds a null binding and changes nothing.
 */
package com.torleria.view.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.HomeStoreProductTransactionBinding
import app.store.view.StoreSortView
import com.torleria.data.source.product.ProductSourceApi
import com.torleria.domain.interactor.home.impl.ProductRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.home.StoreProductTransactionPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.comparator.adapter.ComparatorDetailRow
import com.torleria.view.product.blade.ProductBladeAdapter

/** The home tab's carousel of the products that the customer last bought, each opened or added to the cart. */
class HomeProductTransactionFragment : BaseFragment(), StoreSortView {

    private var binding: HomeStoreProductTransactionBinding? = null

    /** One for each view: a detached presenter cancels what it is asked later. */
    private lateinit var presenter: StoreProductTransactionPresenter

    /**
     * Lazy, so it is first read when products arrive rather than at construction, when
     * requireActivity would throw; the host activity must be a StoreProvider or the cast fails.
     */
    private val userMode by lazy { (requireActivity() as StoreProvider).store }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        HomeStoreProductTransactionBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = StoreProductTransactionPresenter(SchedulerProvider.factory.create(), ProductRepository(ProductSourceApi(requireContext())))
            .also { it.attach(this) }
        presenter.loadStoreProducts()
    }

    override fun onDestroyView() {
        // Cleared first, so a late callback during teardown returns at the null check instead of
        // touching views being destroyed.
        binding = null
        presenter.detach()
        super.onDestroyView()
    }

    override fun showProducts(comparators: List<ComparatorDetailRow>) {
        val b = binding ?: return
        // A new adapter is set for every list received; both row actions carry the same
        // LAST_BOUGHT label, and the compact flag comes from the store mode.
        b.transactionRecycler.adapter = ProductBladeAdapter(
            { id, name -> openStoreProduct(id, name, LAST_BOUGHT) },
            { product -> addStoreProductToCart(product, LAST_BOUGHT) },
            userMode.isCompact()
        ).apply { submitList(comparators) }
        // The container is made visible only here, after the adapter already holds the list.
        b.container.visibility = View.VISIBLE
    }

    /** The carousel stays hidden while the service is down. */
    override fun showServiceUnavailable() {
        binding?.container?.visibility = View.GONE
    }

    /**
     * Messages and the enabled state have no effect on this carousel.
     */
    override fun showText(localizedMessage: String) {}

    override fun setEnabled(isEnabled: Boolean) = Unit

    private companion object {
        /**
         * Passed with both opening a product and adding it to the cart.
         */
        const val LAST_BOUGHT = "Derniers produits achetés"
    }
}
