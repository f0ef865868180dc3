/*
 * Shows one estimate's header and its product rows, and lets the user put available products in
 * the cart or open them in Tolteck. A fresh EstimateDetailPresenter is built for each view,
 * attached, and then asked to load from the arguments: a given estimate has its products loaded
 * directly, while a bare number first loads the estimate. The presenter answers through
 * OrderDetailView. showEstimate and showEstimates fill the screen and keep the estimate and
 * products that the buttons later use. setEnabled, showText and showLoading report progress,
 * messages and the cart addition.
 */
package com.torleria.view.estimates.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.data.estimate.EstimateRepositoryImpl
import app.databinding.EstimateDetailBinding
import app.estimate.view.OrderDetailView
import app.estimates.EstimateProductViewModel
import app.estimates.ProductAvailability
import app.model.Screen
import app.model.Screen2
import com.torleria.R
import com.torleria.data.model.local.TolteckURI
import com.torleria.data.source.cart.CartSourceAPI
import com.torleria.data.source.estimates.EstimatesSource
import com.torleria.domain.interactor.cart.impl.CartRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.estimates.EstimateDetailPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.order.detail.TolteckViewModel
import com.torleria.view.order.detail.TolteckWebViewFragment
import com.torleria.view.os.formatEuroPrice
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.estimates.EstimateViewModel

/**
 * An estimate with its products: each available product can go to the cart, all of them at once,
 * and the products can be sent to Tolteck. Opened from the estimate list with the estimate, or
 * from a work site with the estimate's number alone.
 */
class EstimateDetailFragment : BaseFragment(), OrderDetailView {

    private var binding: EstimateDetailBinding? = null

    /** A presenter per view: a detached presenter cancels what it is asked afterwards. */
    private lateinit var presenter: EstimateDetailPresenter

    /**
     * Null until showEstimate runs; the Tolteck button does nothing before then.
     */
    private var estimate: EstimateViewModel? = null
    /**
     * The last products shown; the add-all button reads them at click time, so it acts on what is
     * on screen.
     */
    private var products: List<EstimateProductViewModel> = emptyList()

    override val screenTag: Screen? = Screen(Screen2.ESTIMATION_DETAIL)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        EstimateDetailBinding.inflate(layoutInflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter = EstimateDetailPresenter(
            SchedulerProvider.factory.create(),
            EstimateRepositoryImpl(EstimatesSource(requireContext())),
            CartRepository(CartSourceAPI(requireContext()))
        )
        (requireActivity() as AppCompatActivity).let {
            // The toolbar becomes the activity's action bar, so the title and up arrow are set
            // through the activity.
            it.setSupportActionBar(binding?.estimateDetailToolbar)
            it.supportActionBar?.title = getString(R.string.estimateListTitle)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding?.estimateDetailLoadingView?.isEnabled = false
        binding?.estimateDetailAddAllProducts?.setOnClickListener {
            // Only available products are sent, each as an id and quantity pair; of three products
            // with one unavailable, two pairs are sent.
            presenter.addProductsToCart(products.filter { it.availability == ProductAvailability.AVAILABLE }.map { it.id to it.quantity })
        }
        binding?.tolteck?.setOnClickListener { estimate?.let { presenter.loadTolteck(it) } }
        // Attached after the listeners are set and before the load starts, so the load's answers
        // have a view to reach.
        presenter.attach(this)
        val args = requireArguments()
        val given = args.getParcelable<EstimateViewModel>(ARG_ESTIMATE)
        // An estimate passed through newInstance(estimate) takes precedence; otherwise the number
        // is read, and getInt gives 0 when it is absent.
        if (given != null) presenter.loadEstimateProducts(given) else presenter.loadEstimateById(args.getInt(ARG_ESTIMATE_NUMBER))
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun showEstimate(viewModel: EstimateViewModel) {
        estimate = viewModel
        // The issue date and the expiration date share this one format.
        val dates = EstimateDateFormats.getDateFormat()
        binding?.estimateDetailId?.text = getString(R.string.estimateItemLabel, viewModel.number.toString())
        binding?.estimateDetailDate?.text = getString(R.string.estimateItemDate, dates.format(viewModel.date))
        binding?.estimateDetailExpirationDate?.text = getString(R.string.estimateExpirationDate, dates.format(viewModel.expirationDate))
        binding?.estimateDetailStoreName?.text = getString(R.string.estimateStoreName, viewModel.storeName)
        binding?.estimateDetailPrice?.text = getString(R.string.estimatePrice, formatEuroPrice(viewModel.totalPrice))
    }

    override fun showEstimates(estimates: List<EstimateProductViewModel>) {
        products = estimates
        // Without a view the products are still kept for the buttons, but nothing is drawn.
        val layout = binding?.estimateDetailProductListLayout ?: return
        // Rows are rebuilt from scratch on each call, so a repeated answer does not duplicate
        // them.
        layout.removeAllViews()
        estimates.forEach { product ->
            val row = EstimateProductView(requireContext())
            row.setEstimateProduct(product)
            // Each row's button sends that product's id and estimate quantity to the presenter.
            row.binding?.addToCart?.setOnClickListener { presenter.updateProductQuantity(product.id, product.quantity) }
            layout.addView(row)
        }
        // Enabled only if at least one product is available, matching the filter its click
        // applies.
        binding?.estimateDetailAddAllProducts?.isEnabled = estimates.any { it.availability == ProductAvailability.AVAILABLE }
    }

    /**
     * Opens Tolteck's estimate page in a web view, with the presenter's data, in the store's main
     * container.
     */
    override fun showTolteck(viewModel: TolteckViewModel) {
        addFragmentToStoreMainFromFragment(
            TolteckWebViewFragment.newInstance(TolteckURI.TOLTECK_URI_ESTIMATE.uri, viewModel),
            "TolteckWebViewFragment"
        )
    }

    /** All the available products went to the cart. */
    override fun showLoading() {
        Toast.makeText(requireContext(), R.string.listCartAdded, Toast.LENGTH_SHORT).show()
    }

    override fun setEnabled(loading: Boolean) {
        binding?.estimateDetailLoadingView?.isRefreshing = loading
    }

    override fun showText(localizedMessage: String) {
        // An empty message shows no toast.
        if (localizedMessage.isNotEmpty()) Toast.makeText(requireContext(), localizedMessage, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val ARG_ESTIMATE = "ESTIMATE"
        private const val ARG_ESTIMATE_NUMBER = "ESTIMATE_NUMBER"

        fun newInstance(estimate: EstimateViewModel) = EstimateDetailFragment().apply {
            arguments = bundleOf(ARG_ESTIMATE to estimate)
        }

        fun newInstance(estimateNumber: Int) = EstimateDetailFragment().apply {
            arguments = bundleOf(ARG_ESTIMATE_NUMBER to estimateNumber)
        }
    }
}
