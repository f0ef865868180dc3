/*
 * Shows the selected product colour as a label and swatch, and lets the user open a colour chart
 * to choose another. The ProductDetailPresenter is attached with this fragment as its
 * ProductNavigationView. Its showColor callback draws the colour and its openUrl callback arms the
 * chart button. A colour chosen in the chart comes back as an activity-level fragment result.
 */
package com.torleria.view.product.detail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import product.detail.presenter.ProductDetailPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.show
import com.torleria.view.product.color.compose.ChromaticColoChartFragment
import com.torleria.view.product.detail.view.ProductNavigationView
import com.torleria.view.utils.addFragment
import app.databinding.ColorPickerBinding
import ui.productcolor.ProductColorUIModel

class ProductDetailColorPickerFragment : BaseFragment(), ProductNavigationView {
    companion object {
        const val TAG = "ProductDetailColorPicker"
        fun newInstance(): ProductDetailColorPickerFragment {
            return ProductDetailColorPickerFragment()
        }
        /**
         * Adds the chart fragment for productId over this screen under a fixed tag.
         */
        private fun onChartButtonClick(
            fragment: ProductDetailColorPickerFragment,
            productId: String,
            view: View
        ) {
            fragment.addFragment(
                ChromaticColoChartFragment.newInstance(productId),
                "ChromaticColoChartFragment"
            )
        }
    }

    /**
     * Set only between onCreateView and onDestroyView; every use goes through ?., so calls made
     * outside that window draw nothing.
     */
    private var binding: ColorPickerBinding? = null
    /**
     * Saved by loadProductColor and reused when a colour returns from the chart.
     */
    private var productId = ""
    private val presenter: ProductDetailPresenter by lazy { ProductDetailPresenter() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ColorPickerBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        // The colour chosen in the chart, opened over this screen, comes back here, and to the sheet's cart block.
        requireActivity().supportFragmentManager.setFragmentResultListener("productColorID", viewLifecycleOwner) { _, result ->
            val colour = result.getSerializable("productColorBundle") as ProductColorUIModel
            loadProductColor(productId, colour)
            (parentFragmentManager.findFragmentByTag(ProductDetailCartFragment.TAG) as? ProductDetailCartFragment)?.chooseColour(colour)
        }
    }

    override fun onDestroyView() {
        // Cleared before detaching, so a late presenter callback finds no binding and skips
        // drawing.
        binding = null
        presenter.detach()
        super.onDestroyView()
    }

    override fun openUrl(productId: String) {
        binding?.selectOtherColor?.run {
            // The button is armed only when openUrl runs; each call replaces the listener with one
            // bound to the new productId.
            setOnClickListener { onChartButtonClick(this@ProductDetailColorPickerFragment, productId, it) }
        }
    }

    /**
     * Saves productId, hands it and the colour, possibly null, to the presenter, then makes the
     * root view visible.
     */
    fun loadProductColor(productId: String, productColor: ProductColorUIModel?) {
        this.productId = productId
        presenter.showProduct(productId, productColor)
        this.view?.run {
            show()
        }
    }

    override fun showColor(productColor: ProductColorUIModel) {
        binding?.colorName?.run {
            // For example, codeColor A12 and name Sable give "A12 (Sable)".
            text = "${productColor.codeColor} (${productColor.name})"
        }

        binding?.colorSelectedImage?.run {
            // Color.parseColor throws IllegalArgumentException if codeHexa is not a valid color
            // string.
            setBackgroundColor(Color.parseColor(productColor.codeHexa))
        }
    }
}
