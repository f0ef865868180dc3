/*
 * Base of the product sheets. A subclass builds its layout and calls setUpSheet to wire the
 * toolbar and the pull down and get back a vertical column. It adds its blocks with addBlock, then
 * calls start, which attaches the presenter and loads the full product. The presenter's callbacks
 * reach each block by its fragment tag through block, so a block that was never added is skipped.
 * The refresh spinner is the only progress indicator: setEnabled, setLoading and hideProgress all
 * drive it.
 */
package com.torleria.view.product.detail

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.product2.ProductDetailAttributeViewModel
import app.viewmodel2.BrandClickData
import com.torleria.R
import com.torleria.presenter.product.detail.coroutine.ProductAttributesPicto
import com.torleria.presenter.product.detail.coroutine.ProductCoroutinePresenter
import com.torleria.view.BaseFragment
import com.torleria.view.product.detail.view.ProductCartView
import com.torleria.view.product.detail.view.ProductDetailTechnicalAttributesFragment

/**
 * What the customer's and the guest's product sheets share: the toolbar with its back arrow and
 * its menu's PDF sheet, the pull down that reloads, and the column of blocks that the sheet's
 * presenter fills, the images and technical attributes among them.
 */
abstract class ProductSheetFragment : BaseFragment(), ProductCartView {

    /**
     * Read lazily from the arguments; a bundle without the id gives an empty string.
     */
    protected val productId: String by lazy { requireArguments().getString(ARG_PRODUCT_ID).orEmpty() }

    protected abstract val presenter: ProductCoroutinePresenter

    /** Whether the PDF sheet shows the prices. */
    protected abstract val pdfWithPrice: Boolean

    /**
     * Held only between setUpSheet and onDestroyView, so the presenter's callbacks can toggle the
     * spinner.
     */
    private var refresh: SwipeRefreshLayout? = null

    /** Sets the toolbar and the pull down up, and gives the column that the blocks go in. */
    protected fun setUpSheet(toolbar: Toolbar, refresh: SwipeRefreshLayout, content: FrameLayout): LinearLayout {
        this.refresh = refresh
        toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        toolbar.inflateMenu(R.menu.menu_product_detail)
        // Every menu item generates the PDF, because the listener never checks which item was
        // tapped; returning true marks the click handled.
        toolbar.setOnMenuItemClickListener {
            presenter.getGeneratedPDFFileForProduct(requireContext(), pdfWithPrice, productId)
            true
        }
        refresh.setOnRefreshListener { loadProduct() }
        // The column takes a fixed generated id so that child fragment transactions can use it as
        // their container; it is added to content before it is returned.
        return LinearLayout(requireContext()).apply {
            id = R_ID_BLOCKS
            orientation = LinearLayout.VERTICAL
            content.addView(this)
        }
    }

    /** Loads the product once the blocks are in place. */
    protected fun start() {
        presenter.attach(this)
        loadProduct()
    }

    private fun loadProduct() = presenter.getFullProductDetail(productId, null)

    protected fun addBlock(block: Fragment, tag: String) {
        // commitNow makes the block findable by its tag at once, before start loads the product
        // and the callbacks look the block up.
        childFragmentManager.beginTransaction().add(R_ID_BLOCKS, block, tag).commitNow()
    }

    /**
     * Gives null when no fragment has that tag or the fragment is of another type, so callbacks
     * meant for absent blocks do nothing.
     */
    protected inline fun <reified T : Fragment> block(tag: String) = childFragmentManager.findFragmentByTag(tag) as? T

    override fun onDestroyView() {
        presenter.detach()
        refresh = null
        super.onDestroyView()
    }

    override fun setEnabled(isEnabled: Boolean) {
        refresh?.isRefreshing = isEnabled
    }

    override fun setLoading(loading: Boolean) = setEnabled(loading)

    override fun hideProgress() = setEnabled(false)

    // The product's images, with its brand's and its pictos
    override fun showAttributesPicto(header: String, body: String?, disclaimers: List<String>, pictoOrNull: ProductAttributesPicto) {
        block<ProductDetailImagesFragment>(ProductDetailImagesFragment.TAG)?.bindImages(disclaimers, body, pictoOrNull)
    }

    // The technical attributes and documents, with the brand's link
    override fun showDetailAttributes(
        iconUrl: String?,
        leftAttributes: List<ProductDetailAttributeViewModel>,
        rightAttributes: List<ProductDetailAttributeViewModel>,
        brandClick: BrandClickData,
        brandName: String
    ) {
        block<ProductDetailTechnicalAttributesFragment>(ATTRIBUTES_TAG)?.showTechnicalAttributes(iconUrl, leftAttributes, rightAttributes, brandClick)
    }

    // The product's PDF sheet, in the app that views PDF files
    override fun openLink(uri: Uri) {
        // The read grant passes the app's read access to the uri on to whichever app the user
        // picks in the chooser.
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(view, null))
    }

    companion object {
        internal const val ARG_PRODUCT_ID = "productID"
        const val ATTRIBUTES_TAG = "ProductDetailTechnicalAttributesFragment"
        /**
         * Generated once per process, so every sheet's column shares this id; it is unique among
         * the ids that generateViewId hands out.
         */
        private val R_ID_BLOCKS = View.generateViewId()
    }
}
