/*
 * Shows a product's variants in a list that a presenter fills. The host either calls selectProduct
 * to load variants by product id or passes ready variants to setVariants. The presenter then calls
 * showVariants, which gives the list to the adapter and reveals it after the next layout pass.
 * Tapping a variant logs an analytics event and posts a fragment result carrying that variant's
 * product id. The presenter is attached in onViewCreated and detached in onDestroyView, and the
 * adapter is created in onViewCreated, so the host's calls must come after the view exists.
 */
package com.torleria.view.product.variant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.databinding.ProductDetailVariantBinding
import app.model.Variant
import com.torleria.analytics.AnalyticsTracker
import com.torleria.analytics.FragmentAnalyticsHelper
import com.torleria.data.source.product.ProductSourceApi
import com.torleria.domain.interactor.product.impl.ProductRepositoryImpl
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.product.variant.VariantPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.search.AddSearchProductToCartFragment
import app.product2.ProductVariantViewModel

class ProductDetailVariantFragment : BaseFragment(), VariantView {

    private var productBase: String = ""

    private lateinit var productName: String

    private lateinit var productDetailVariantAdapter: ProductDetailVariantAdapter
    private var binding: ProductDetailVariantBinding? = null
    private var variantList: List<Variant> = emptyList()

    /**
     * Lazy, so one presenter serves the whole fragment instance across view recreations, and
     * requireContext runs only on first use, which is the attach in onViewCreated.
     */
    private val variantPresenter: VariantPresenter by lazy {
        val schedulers = SchedulerProvider.factory.create()
        val context = requireContext()
        val source = ProductSourceApi(context)
        val repository = ProductRepositoryImpl(source)

        VariantPresenter(schedulers, repository)
    }

    /**
     * The analytics label joins identifier, name and value with " | ", and the screen name comes
     * from the parent fragment; only the identifier goes into the result bundle.
     */
    private fun onVariantClicked(variant: ProductVariantViewModel) {
        AnalyticsTracker.getInstance().logInteraction("selection_variant", "${variant.productIdentifier} | ${variant.variantName} | ${variant.variantValue}", type = FragmentAnalyticsHelper.screenNameOf(parentFragment))
        setFragmentResult("", bundleOf("variant_productID" to variant.productIdentifier))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is cleared in onDestroyView, so every later access goes through ?. and does
        // nothing once the view is gone.
        binding = ProductDetailVariantBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        variantPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        variantPresenter.attach(this)

        // Being hosted by AddSearchProductToCartFragment shows the extra information view and is
        // also passed to the adapter.
        val inSearch = parentFragment is AddSearchProductToCartFragment
        if (inSearch) {
            binding?.addToCartInformationAboutVariant?.show()
        }

        binding?.addToCartVariantLoader?.hide()
        val context = requireContext()
        // productDetailVariantAdapter is lateinit, so setVariants or showVariants called before
        // this line throws UninitializedPropertyAccessException.
        productDetailVariantAdapter = ProductDetailVariantAdapter(context, { variant -> onVariantClicked(variant) }, inSearch)
    }

    fun setVariants(variantList: List<Variant>, productID: String, productName: String) {
        this.productName = productName
        this.variantList = variantList
        productDetailVariantAdapter.updateProductId(productID)
        // An empty list skips the presenter, but the adapter has still received the product id
        // above.
        if (variantList.isNotEmpty()) {
            variantPresenter.loadVariantDetails(variantList, productID)
        }
    }

    override fun showVariants(productStrategy: List<ProductVariantViewModel>, productID: String) {
        // An empty result shows the loader, but the layout listener below hides it again on the
        // next layout pass.
        if (productStrategy.isEmpty()) {
            binding?.addToCartVariantLoader?.show()
        }
        productDetailVariantAdapter.updateProductId(productID)
        productDetailVariantAdapter.submitList(productStrategy)
        binding?.variantRecycler?.adapter = productDetailVariantAdapter
        // Reveal the list once it has been laid out
        binding?.variantRecycler?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself so the reveal runs once, though each showVariants
                // call registers a new listener.
                binding?.variantRecycler?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                binding?.addToCartVariantLoader?.hide()
                binding?.variantRecycler?.show()
                binding?.variantTitle?.show()
            }
        })
    }

    override fun setEnabled(loading: Boolean) {
        // The loader is hidden whatever value loading has.
        binding?.addToCartVariantLoader?.hide()
    }

    fun hideLoading() {
        binding?.addToCartVariantLoader?.hide()
    }

    fun hideView() {
        view?.hide()
    }

    fun selectProduct(productID: String) {
        // The loader stays visible until showVariants or setEnabled hides it.
        productBase = productID
        variantPresenter.loadVariants(productID)
        binding?.addToCartVariantLoader?.show()
    }

    companion object {
        const val TAG = "ProductDetailVariantFragment"
        fun newInstance(): ProductDetailVariantFragment = ProductDetailVariantFragment()
    }
}
