/*
 * Shows the components of a bundle product as a Compose list and opens a component's own product
 * sheet when it is tapped. The parent sheet calls bindComponents. A non-empty list goes through
 * the presenter, which is attached in onViewCreated and detached in onDestroyView, and comes back
 * through showBundleComponents. That method pushes the list into the view model whose state the
 * Compose content collects, then shows the block, which starts hidden.
 */
package com.torleria.view.product.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.databinding.ProductDetailBundleComponentBinding
import com.torleria.presenter.product.detail.ProductDetailBundlePresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.product.detail.view.ProductBundleView
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.cart.BundleComponentViewModel

/** The sheet's block of a bundle's components; a component opens its own sheet. Hidden for a product that is no bundle. */
class ProductDetailBundleComponentFragment : BaseFragment(), ProductBundleView {

    /**
     * Set in onCreateView and nulled in onDestroyView, so every use goes through a safe call and
     * does nothing while there is no view.
     */
    private var binding: ProductDetailBundleComponentBinding? = null

    private val presenter = ProductDetailBundlePresenter()

    /**
     * A view model scoped to this fragment, so the last list it holds outlives a rebuild of the
     * view.
     */
    private val bundleViewModel by viewModels<ProductDetailBundleViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductDetailBundleComponentBinding.inflate(inflater, container, false)
        binding?.composeView?.setContent {
            // Collecting the view model's state recomposes the list each time
            // updateBundleComponents replaces it.
            val state by bundleViewModel.bundleComponents.collectAsState()
            Column(modifier = Modifier.padding(16.dp)) {
                ProductDetailBundleComposables.productDetailBundleLambda()
                ProductDetailBundleComponentList(state.data, ::openComponent)
            }
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden until a non-empty list arrives, so a product with no components leaves no empty
        // block on the sheet.
        view.hide()
        presenter.attach(this)
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    /** The product's components, or none for a product that is no bundle. */
    fun bindComponents(components: List<BundleComponentViewModel>?) {
        // A null list and an empty list both hide the block. Before onCreateView or after
        // onDestroyView the view is null, and the hide does nothing.
        if (components.isNullOrEmpty()) view?.hide() else presenter.showBundleComponents(components)
    }

    override fun showBundleComponents(components: List<BundleComponentViewModel>) {
        bundleViewModel.updateBundleComponents(components)
        // Shown only here, after the list is in the view model, so the block never appears empty.
        view?.show()
    }

    private fun openComponent(component: BundleComponentViewModel) {
        // The component's reference becomes the new sheet's product id, and newInstance picks the
        // guest or customer sheet for it.
        addFragmentToStoreMainFromFragment(ProductDetailFragment.newInstance(component.reference.toString()), "ProductDetailFragment")
    }

    override fun showText(text: String) {}

    override fun hideProgress() {}

    override fun setEnabled(isEnabled: Boolean) {}

    companion object {
        const val TAG = "ProductDetailBundleComponentFragment"
    }
}
