/*
 * Checks the variant block of a product sheet opened from the home screen: it lists the product's
 * two variants, then tapping the other one opens that variant's sheet. Each step waits on the
 * adapter's list or on a view's text, so loading from the test server can finish first.
 */
package com.torleria.view.product

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.product.detail.ProductDetailFragment
import com.torleria.view.product.variant.ProductDetailVariantAdapter
import com.torleria.view.product.variant.ProductDetailVariantFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductDetailVariantTest {

    @Test
    fun theSheetListsTheProductsVariantsAndOpensAnotherOne() {
        val home = AppTesting.openHome()
        val sheet = AppTesting.openProduct(home, "101")
        // The `!!` fails the test at once if the sheet has no variant block under this tag.
        val block = sheet.childFragmentManager.findFragmentByTag(ProductDetailVariantFragment.TAG)!!
        val list = block.requireView().findViewById<RecyclerView>(R.id.variant_recycler)
        // `as?` keeps the condition false, not throwing, while the recycler has no adapter yet.
        AppTesting.waitFor("the product's variants") { (list.adapter as? ProductDetailVariantAdapter)?.currentList?.isNotEmpty() == true }
        val variants = (list.adapter as ProductDetailVariantAdapter).currentList
        assertEquals(listOf("2 batteries", "Sans batterie"), variants.map { it.variantValue })
        AppTesting.assertReadable(block.requireView())

        // The shown product is the one selected; choosing the other opens its sheet.
        val adapter = list.adapter as ProductDetailVariantAdapter
        // Position 1 is "Sans batterie" by the assertion above, so the click selects the variant
        // not shown; view type 0 is used for every row here.
        adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 1) }.itemView.performClick()
        AppTesting.idle()
        // A plain `as` cast, so the test fails here if no fragment carries this tag once the click
        // has been handled.
        val other = home.supportFragmentManager.findFragmentByTag("ProductDetailFragment") as ProductDetailFragment
        AppTesting.waitFor("the other variant's sheet") {
            other.view?.findViewById<TextView>(R.id.productName)?.text?.toString() == "Perceuse visseuse 18V nue"
        }
    }
}
