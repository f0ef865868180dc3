/*
 * Shows, inside a fragment's Compose view, a title and a sideways-scrolling row of cards for the
 * bundles that contain the current product. The fragment keeps the bundle list in Compose state,
 * and showBundles both replaces that list and toggles the block's visibility. Reading the state
 * inside setContent makes the title and cards recompose whenever the list changes. Tapping a card
 * passes the bundle id to openProduct, which pushes a new ProductDetailFragment for that id.
 */
package com.torleria.view.product.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import app.databinding.ProductDetailHighlightBundleBinding
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.BundleProduct
import com.torleria.R
import com.torleria.view.product.buyableOnlyInStore
import com.torleria.view.product.productImage
import com.torleria.view.product.productName
import com.torleria.view.product.productPrice
import com.torleria.view.product.productRef
import com.torleria.view.product.stockItem

@Composable
fun DisplayParentBundles(
    bundles: List<BundleProduct>, openProduct: (String) -> Unit
) {
    // IntrinsicSize.Max makes the row as tall as its tallest card, so each card's fillMaxHeight
    // gives equal-height cards. horizontalScroll lets the fixed 274dp cards run past the screen
    // edge.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .horizontalScroll(rememberScrollState())
    ) {
        bundles.forEach { item ->
            SectionContent(
                item = item,
                openProduct = openProduct
            )
        }
    }
}

@Composable
fun ProductDetailHighlightTitle(size: Int) {
    // Only a count above one picks the plural text: 2 gives plural, while 1 and 0 give singular.
    val title =
        if (size > 1) "Retrouvez ce produit dans plusieurs lots" else "Retrouvez ce produit dans un lot"
    Text(
        text = title,
        modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun ProductStockContainer(
    isOnlyBuyableInStore: Boolean, isWithDrawable: Boolean, isDeliverable: Boolean
) {
    // A store-only item shows just the store-only marker, so both the pickup and delivery rows are
    // skipped.
    if (isOnlyBuyableInStore) {
        buyableOnlyInStore()
    } else {
        Column(
            modifier = Modifier.padding(top = 8.dp)
        ) {
            // A true flag shows the checkmark icon and a false one shows the red cross, next to a
            // fixed label.
            stockItem(
                icon = if (isWithDrawable) R.drawable.ic_checkmark_14
                else R.drawable.ic_cross_red, "Retrait 1H"
            )

            stockItem(
                icon = if (isDeliverable) R.drawable.ic_checkmark_14
                else R.drawable.ic_cross_red, "Livraison J+1", Modifier.padding(top = 1.dp)
            )
        }
    }

}

@Composable
fun SectionContent(
    item: BundleProduct,
    openProduct: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // requiredWidth keeps 274dp whatever the parent allows. Because padding comes before
    // clickable, the 8dp gaps between cards do not respond to taps.
    androidx.compose.material.Card(
        modifier = modifier
            .requiredWidth(274.dp)
            .fillMaxHeight()
            .padding(horizontal = 8.dp)
            .clickable { openProduct(item.id) }
            .shadow(4.dp)
    ) {
        // Intrinsic height lets the accent bar stretch to the card content's height
        Row(
            modifier = Modifier.height(IntrinsicSize.Max)
        ) {
            Box(
                modifier = Modifier
                    .width(5.dp)
                    .fillMaxHeight()
                    .background(colorResource(id = R.color.colorPrimary))
            )

            Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp)) {
                productImage(
                    title = item.imageUrl,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(top = 8.dp),
                    imageModifier = Modifier.size(58.dp)
                )

                productName(name = item.name)
                // A missing price is shown as 0.0 rather than left out.
                productPrice(price = item.commercialPriceHT ?: 0.0)

                // The pickup flag is read from isBuyableInStore.
                ProductStockContainer(
                    isOnlyBuyableInStore = item.isOnlyBuyableInStore,
                    isWithDrawable = item.isBuyableInStore,
                    isDeliverable = item.isDeliverable
                )
                // The reference shown is the bundle id, which is the same value passed to
                // openProduct on tap.
                productRef(ref = item.id)
            }

        }

    }
}


/**
 * The preview takes its sample item from MockProductProvider and uses a no-op click handler.
 */
@Preview
@Composable
fun SectionContentPreview(
    @PreviewParameter(MockProductProvider::class) item: BundleProduct,
    openProduct: (String) -> Unit = {}
) {
    SectionContent(item = item, openProduct = openProduct)
}

/** The sheet's block of the bundles that hold the product; a bundle opens its own sheet. Hidden when none does. */
class ProductDetailHighlightBundleFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment drops its view references
     * while the view is gone.
     */
    private var binding: ProductDetailHighlightBundleBinding? = null

    /**
     * Writing value from outside Compose recomposes the content, because setContent reads this
     * state.
     */
    internal val bundles = mutableStateOf(emptyList<BundleProduct>())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductDetailHighlightBundleBinding.inflate(inflater, container, false)
        binding?.composeView?.setContent {
            // The delegated read subscribes this composition to the bundle state.
            val list by bundles
            Column {
                ProductDetailHighlightTitle(list.size)
                DisplayParentBundles(list, ::openProduct)
            }
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The block starts hidden, so nothing shows until showBundles gets a non-empty list.
        view.hide()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The state is always updated, but the visibility calls do nothing while there is no view.
     * onViewCreated also hides any view created afterwards, whatever the list holds.
     */
    fun showBundles(bundleProducts: List<BundleProduct>) {
        bundles.value = bundleProducts
        if (bundleProducts.isEmpty()) view?.hide() else view?.show()
    }

    private fun openProduct(productId: String) {
        // The tag string goes with the new detail fragment into the store main screen.
        addFragmentToStoreMainFromFragment(ProductDetailFragment.newInstance(productId), "ProductDetailFragment")
    }

    /**
     * These BaseFragment callbacks are left as no-ops here.
     */
    override fun showText(text: String) {}

    override fun hideProgress() {}

    override fun setEnabled(isEnabled: Boolean) {}

    companion object {
        const val TAG = "ProductDetailHighlightBundleFragment"
    }
}
