package com.torleria.view.product.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.torleria.R
import com.torleria.view.comparator.ComparatorViewModel
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.databinding.FragmentProductDetailContainerBinding
import app.databinding.ProductDetailAddToListAccessBinding
import androidx.lifecycle.lifecycleScope
import app.model.ProductAttribute
import app.product2.ProductDetailAttributeViewModel
import app.product2.ProductDetailViewModel
import app.viewmodel2.BrandClickData
import com.torleria.data.source.product.ProductSourceCoroutineAPI
import com.torleria.domain.interactor.product.impl.GetProductDetailInteractorImpl
import com.torleria.view.product.detail.view.ProductDetailTechnicalAttributesFragment
import com.torleria.view.product.variant.ProductDetailVariantFragment
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import kotlinx.coroutines.launch
import usecase.ProductDetailUseCase
import app.product2.createStockViewModel
import app.product2.toAddProductToCartViewModel
import app.product2.toMainInformationViewModel
import app.product2.toProductDetail
import com.torleria.data.source.product.ProductSourceAPI
import com.torleria.domain.interactor.product.impl.ProductRepositoryImpl
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.product.detail.coroutine.ProductAttributesPicto
import com.torleria.view.BaseFragment
import detailusecase.GetProductDetailUseCase
import io.reactivex.disposables.CompositeDisposable

/**
 * The product sheet: loads the product and lays out its blocks (main information, its variants, the stock in
 * the user's store, the add to cart, the bundle's components, the bundles holding it, the technical attributes, then the products
 * bought with it) under the toolbar; pulling down reloads it.
 */
class ProductDetailFragment : BaseFragment() {

    private var binding: FragmentProductDetailContainerBinding? = null

    private val productId: String by lazy { requireArguments().getString(ARG_PRODUCT_ID).orEmpty() }

    private val getProductDetail: GetProductDetailUseCase by lazy { ProductRepositoryImpl(ProductSourceAPI(requireContext())) }

    private val productDetails: ProductDetailUseCase by lazy { GetProductDetailInteractorImpl(ProductSourceCoroutineAPI(requireContext())) }

    private val schedulers = SchedulerProvider.getInstance()

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProductDetailContainerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding?.loadingView?.setOnRefreshListener { loadProduct() }
        binding?.loadingContent?.addView(LinearLayout(requireContext()).apply {
            id = R_ID_BLOCKS
            orientation = LinearLayout.VERTICAL
        })
        // The mixed batches sit in a container of their own, where the add-to-cart sheet finds them,
        // laid out again with the view whenever the blocks come back with it.
        binding?.loadingContent?.findViewById<LinearLayout>(R_ID_BLOCKS)?.addView(FrameLayout(requireContext()).apply { id = R.id.mixedBatchesFragment })
        if (childFragmentManager.findFragmentByTag(ProductDetailMainInformationFragment.TAG) == null) {
            addBlock(ProductDetailImagesFragment(), ProductDetailImagesFragment.TAG)
            addBlock(ProductDetailMainInformationFragment(), ProductDetailMainInformationFragment.TAG)
            addBlock(ProductDetailVariantFragment.newInstance(), ProductDetailVariantFragment.TAG)
            addBlock(ProductDetailColorPickerFragment.newInstance(), ProductDetailColorPickerFragment.TAG)
            addBlock(ProductDetailStockFragment(), STOCK_TAG)
            addBlock(ProductDetailCartFragment(), ProductDetailCartFragment.TAG)
            childFragmentManager.beginTransaction().add(R.id.mixedBatchesFragment, ProductDetailMixedBatchesFragment(), ProductDetailMixedBatchesFragment.TAG).commitNow()
            addBlock(ProductDetailBundleComponentFragment(), ProductDetailBundleComponentFragment.TAG)
            addBlock(ProductDetailHighlightBundleFragment(), ProductDetailHighlightBundleFragment.TAG)
            addBlock(ProductDetailTechnicalAttributesFragment.newInstance(), ATTRIBUTES_TAG)
            addBlock(ProductDetailOtherBoughtProductFragment(), OTHER_BOUGHT_TAG)
        }
        // Adding the product to a list, or to the comparator
        ProductDetailAddToListAccessBinding.inflate(layoutInflater, view.findViewById(R_ID_BLOCKS), true).run {
            addToListAccess.setOnClickListener {
                ProductDetailAddToListFragment.newInstance(productId, binding?.toolbar?.title?.toString().orEmpty(), null)
                    .show(childFragmentManager, ProductDetailAddToListFragment.TAG)
            }
            addToComparator.setOnClickListener {
                val added = ViewModelProvider(requireActivity())[ComparatorViewModel::class.java].addProduct(productId)
                Toast.makeText(requireContext(), if (added) R.string.productDetailAddedToComparator else R.string.comparatorProductRefused, Toast.LENGTH_SHORT).show()
            }
        }
        // Another variant chosen in the variant block opens that product's sheet.
        childFragmentManager.setFragmentResultListener("", viewLifecycleOwner) { _, result ->
            result.getString("variant_productID")?.takeIf { it != productId }
                ?.let { addFragmentToStoreMainFromFragment(newInstance(it), "ProductDetailFragment") }
        }
        loadProduct()
    }

    override fun onDestroyView() {
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    private fun addBlock(block: Fragment, tag: String) {
        childFragmentManager.beginTransaction().add(R_ID_BLOCKS, block, tag).commitNow()
    }

    private fun loadProduct() {
        binding?.loadingView?.isRefreshing = true
        disposables.add(
            getProductDetail.getProductDetail(productId)
                .map { toProductDetail(it) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe({ showProduct(it) }, {
                    binding?.loadingView?.isRefreshing = false
                    showText(it.localizedMessage ?: "")
                })
        )
    }

    private fun showProduct(product: ProductDetailViewModel) {
        binding?.loadingView?.isRefreshing = false
        binding?.toolbar?.title = product.name
        (childFragmentManager.findFragmentByTag(ProductDetailMainInformationFragment.TAG) as? ProductDetailMainInformationFragment)
            ?.bindProduct(toMainInformationViewModel(product))
        // The product's variants, the shown one selected
        (childFragmentManager.findFragmentByTag(ProductDetailVariantFragment.TAG) as? ProductDetailVariantFragment)
            ?.run { if (product.isVariant) selectProduct(product.id) else hideView() }
        // A tinted product's colour picker shows, its chart opening for the product.
        if (product.isTintable) (childFragmentManager.findFragmentByTag(ProductDetailColorPickerFragment.TAG) as? ProductDetailColorPickerFragment)?.loadProductColor(product.id, null)
        (childFragmentManager.findFragmentByTag(OTHER_BOUGHT_TAG) as? ProductDetailOtherBoughtProductFragment)
            ?.updateSuggestion(product.id)
        loadStock(product)
        loadImages(product)
        (childFragmentManager.findFragmentByTag(ProductDetailBundleComponentFragment.TAG) as? ProductDetailBundleComponentFragment)
            ?.bindComponents(product.bundleComponentList)
        (childFragmentManager.findFragmentByTag(ProductDetailHighlightBundleFragment.TAG) as? ProductDetailHighlightBundleFragment)
            ?.loadBundles(product.id)
        loadAttributes(product)
        loadMixedBatches(product.id)
    }

    // The super bundle that lists the product, shown only when it has products
    private fun loadMixedBatches(productId: String) {
        val block = childFragmentManager.findFragmentByTag(ProductDetailMixedBatchesFragment.TAG) as? ProductDetailMixedBatchesFragment ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val superBundle = productDetails.getParentBundles(productId).getOrNull()?.superBundles
            if (superBundle == null || superBundle.product.isEmpty() || superBundle.conditionAvailable.isEmpty()) block.view?.visibility = View.GONE
            else block.loadSuperBundle(superBundle)
        }
    }

    // The product's images, with its brand's and its pictos
    private fun loadImages(product: ProductDetailViewModel) {
        disposables.add(
            getProductDetail.getProductIds(product.id)
                .onErrorReturnItem(emptyList())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe { images ->
                    (childFragmentManager.findFragmentByTag(ProductDetailImagesFragment.TAG) as? ProductDetailImagesFragment)
                        ?.bindImages(images, product.brandCode, ProductAttributesPicto(product.id, product.isTintable, product.isRoomvo, product.roomvoType))
                }
        )
    }

    // The technical attributes and documents, with the brand's link
    private fun loadAttributes(product: ProductDetailViewModel) {
        viewLifecycleOwner.lifecycleScope.launch {
            val attributes = productDetails.getAttributes(product.id).getOrDefault(emptyList()).map(::toAttributeViewModel)
            val documents = productDetails.getProductDocuments(product.id).getOrDefault(emptyList()).map(::toAttributeViewModel)
            (childFragmentManager.findFragmentByTag(ATTRIBUTES_TAG) as? ProductDetailTechnicalAttributesFragment)
                ?.showTechnicalAttributes(product.technicalInformation, attributes, documents,
                    BrandClickData(product.brandId, product.brandCode, product.brandClickable))
        }
    }

    private fun toAttributeViewModel(attribute: ProductAttribute) =
        ProductDetailAttributeViewModel(attribute.label, attribute.value, attribute.url, attribute.isPublicInformation)

    // The user's store with its stock of the product; whether other stores have some opens their list
    private fun loadStock(product: ProductDetailViewModel) {
        disposables.add(
            getProductDetail.getProductPriceMap(product.id)
                .zipWith(getProductDetail.getProductRecommendations(product.id)!!.onErrorReturnItem(emptyList())) { (store, stock), others ->
                    createStockViewModel(store, stock, product, others.isNotEmpty())
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe({
                    stockBlock()?.loadStock(it)
                    (childFragmentManager.findFragmentByTag(ProductDetailCartFragment.TAG) as? ProductDetailCartFragment)
                        ?.updateCart(toAddProductToCartViewModel(product, null, "product_detail", null), it.gotStockOnOtherStore)
                }, { stockBlock()?.hideStockView() })
        )
    }

    private fun stockBlock() = childFragmentManager.findFragmentByTag(STOCK_TAG) as? ProductDetailStockFragment

    companion object {
        private const val ARG_PRODUCT_ID = "productID"
        private const val OTHER_BOUGHT_TAG = "ProductDetailOtherBoughtProductFragment"
        private const val STOCK_TAG = "ProductDetailStockFragment"
        private const val ATTRIBUTES_TAG = "ProductDetailTechnicalAttributesFragment"
        private val R_ID_BLOCKS = View.generateViewId()

        fun newInstance(uid: String) = ProductDetailFragment().apply {
            arguments = bundleOf(ARG_PRODUCT_ID to uid)
        }
    }
}
