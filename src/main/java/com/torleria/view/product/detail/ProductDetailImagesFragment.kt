/*
 * Shows a product's images in a swipeable pager with two picto badges over them, and opens a
 * full-screen zoomable pager on tap. bindImages hands the raw data to the presenter, attached in
 * onViewCreated and detached in onDestroyView, which answers through the view callbacks. showTags
 * fills the pager, hideTags and showSubtitle fall back to the stub image, and setInStock and
 * showSurface toggle the two badges.
 */
package com.torleria.view.product.detail

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.databinding.ProductDetailImagesBinding
import app.model.SurfaceType
import com.torleria.presenter.product.detail.ProductDetailImagesPresenter
import com.torleria.presenter.product.detail.coroutine.ProductAttributesPicto
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.product.detail.image.ProductImagePagerAdapter
import com.torleria.view.product.detail.view.ProductInfoView

/**
 * The images block of the product sheet: the product's images (and its brand's, last) swiped
 * through, with the tintable and Roomvo pictos over them; a tap opens them full screen, zoomable.
 */
class ProductDetailImagesFragment : BaseFragment(), ProductInfoView {

    /**
     * Set in onCreateView and nulled in onDestroyView; callbacks arriving without a view do
     * nothing.
     */
    private var binding: ProductDetailImagesBinding? = null

    /**
     * Lazy, so requireContext runs once the fragment is attached.
     */
    private val presenter by lazy { ProductDetailImagesPresenter(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductDetailImagesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    /** Shows the product's images, with its brand's from the brands kept by the home screen. */
    fun bindImages(images: List<String>, brandCode: String?, pictos: ProductAttributesPicto) {
        // Images go first, then the pictos, both through the presenter, which calls back the view
        // methods below.
        presenter.showProductImages(images, brandCode)
        presenter.showProductAttributes(pictos)
    }

    override fun showTags(tags: List<String>) {
        binding?.run {
            imageStub.hide()
            imagePager.show()
            // A new adapter per call, with the tap giving a position in this same list to the
            // zoom.
            imagePager.adapter = ImagesAdapter(tags) { position -> openZoom(tags, position) }
        }
    }

    override fun hideTags() {
        binding?.run {
            imagePager.hide()
            imageStub.show()
        }
    }

    override fun showSubtitle(subtitle: String) {
        // The stub replaces the pager before its description is set.
        hideTags()
        // The subtitle becomes the stub image's content description, read out by accessibility
        // services.
        binding?.imageStub?.contentDescription = subtitle
    }

    override fun setInStock(inStock: Boolean) {
        // The tintable badge follows the inStock flag alone, GONE taking no space when false.
        binding?.isTintablePicto?.visibility = if (inStock) View.VISIBLE else View.GONE
    }

    override fun showSurface(cleaningRequired: Boolean, value: String, surfaceType: SurfaceType) {
        // Only cleaningRequired decides the second badge; value and surfaceType are not read here.
        binding?.isRoomvoPicto?.visibility = if (cleaningRequired) View.VISIBLE else View.GONE
    }

    override fun refresh() = Unit

    // The images full screen, from the one tapped; the brand's, last, opens the last one.
    private fun openZoom(images: List<String>, position: Int) {
        val pager = ViewPager(requireContext()).apply {
            // The pager is made in code and has no id from a layout, so it gets a freshly
            // generated one.
            id = View.generateViewId()
            adapter = ProductImagePagerAdapter(images)
            // Clamped to the last index. With 5 images, position 7 opens index 4.
            currentItem = position.coerceAtMost(images.lastIndex)
        }
        // A full-screen dialog with no title bar holds the pager alone.
        Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(pager)
            show()
        }
    }

    companion object {
        const val TAG = "ProductDetailImagesFragment"
    }
}
