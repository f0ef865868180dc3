package com.torleria.view.product

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.torleria.R
import com.torleria.testing.AppTesting
import androidx.lifecycle.ViewModelProvider
import com.torleria.view.product.detail.ProductDetailBundleComponentFragment
import com.torleria.view.product.detail.ProductDetailBundleViewModel
import com.torleria.view.product.detail.ProductDetailFragment
import com.torleria.view.product.detail.ProductDetailHighlightBundleFragment
import com.torleria.view.product.detail.view.ProductDetailTechnicalAttributesFragment
import com.torleria.view.product.detail.ProductDetailStockOtherStoreFragment
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductDetailTest {

    @Before
    fun setUp() {
        AppTesting.startServer()
        // Firebase's session thread fails without its service under Robolectric; its error is
        // only printed here instead of ending the test process.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        AppTesting.logIn()
    }

    private fun text(sheet: ProductDetailFragment, id: Int) =
        sheet.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun theSheetShowsTheProductAndOpensTheProductsBoughtWithIt() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        AppTesting.idle()

        val sheet = AppTesting.openProduct(home, "101")
        AppTesting.waitFor("the product's main information") { text(sheet, R.id.productName).isNotEmpty() }
        assertEquals("Perceuse visseuse 18V", text(sheet, R.id.productName))
        assertEquals("Bosch", text(sheet, R.id.productBrand))
        assertTrue(text(sheet, R.id.productCommercialPrice), text(sheet, R.id.productCommercialPrice).startsWith("129,90"))

        // The strip of products bought with it lists the linked product; a tap opens its sheet.
        var strip: RecyclerView? = null
        AppTesting.waitFor("the products bought with it") {
            strip = sheet.view?.findViewById(R.id.productCarousel)
            (strip?.parent?.parent as? View)?.visibility == View.VISIBLE && (strip?.adapter?.itemCount ?: 0) > 0
        }
        @Suppress("UNCHECKED_CAST")
        val blade = strip!!.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = blade.createViewHolder(strip!!, blade.getItemViewType(0))
        blade.bindViewHolder(holder, 0)
        val images = holder.itemView as android.view.ViewGroup
        assertEquals("Scie circulaire 1400W", images.getChildAt(0).findViewById<TextView>(R.id.productCarouselProductName).text.toString())
        images.getChildAt(0).performClick()
        AppTesting.idle()
        val next = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ProductDetailFragment
        AppTesting.waitFor("the linked product's sheet") { next.view?.findViewById<TextView>(R.id.productName)?.text?.isNotEmpty() == true }
        assertEquals("Scie circulaire 1400W", text(next, R.id.productName))
    }
    @Test
    fun theSheetShowsTheStockOfTheUsersStoreAndOfDelivery() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        AppTesting.idle()

        val sheet = AppTesting.openProduct(home, "101")
        AppTesting.waitFor("the stock block") { sheet.view?.findViewById<TextView>(R.id.deliveryStockQuantityAvailable)?.text?.isNotEmpty() == true }
        assertEquals("20 pièces", text(sheet, R.id.deliveryStockQuantityAvailable))
        assertTrue(text(sheet, R.id.inStoreStockLabel), text(sheet, R.id.inStoreStockLabel).startsWith("Retrait 1h à "))

        // The other stores' button lists the stores holding it around the user's store: Bordeaux,
        // which holds some too, lies out of range.
        sheet.requireView().findViewById<View>(R.id.stockOtherStore).performClick()
        AppTesting.idle()
        val others = sheet.childFragmentManager.findFragmentByTag("ProductDetailStockOtherStoreFragment") as ProductDetailStockOtherStoreFragment
        AppTesting.waitFor("the other stores' stock") { (others.view?.findViewById<RecyclerView>(R.id.stockRecycler)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, others.requireView().findViewById<RecyclerView>(R.id.stockRecycler).adapter!!.itemCount)
    }

    @Test
    fun theSheetShowsTheBundlesHoldingItAndABundlesComponents() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        AppTesting.idle()

        // The drill is sold alone and in a kit: its sheet shows the kit, not components.
        val sheet = AppTesting.openProduct(home, "101")
        val bundles = sheet.childFragmentManager.findFragmentByTag(ProductDetailHighlightBundleFragment.TAG) as ProductDetailHighlightBundleFragment
        AppTesting.waitFor("the bundles holding it") { bundles.view?.visibility == View.VISIBLE }
        assertEquals(listOf("Coffret perceuse et scie circulaire"), bundles.bundles.value.map { it.name })
        val components = sheet.childFragmentManager.findFragmentByTag(ProductDetailBundleComponentFragment.TAG)!!
        assertEquals(View.GONE, components.requireView().visibility)

        // The kit's sheet lists its components.
        val kit = AppTesting.openProduct(home, "107")
        val kitComponents = kit.childFragmentManager.findFragmentByTag(ProductDetailBundleComponentFragment.TAG)!!
        AppTesting.waitFor("the kit's components") { kitComponents.view?.visibility == View.VISIBLE }
        val state = ViewModelProvider(kitComponents)[ProductDetailBundleViewModel::class.java].bundleComponents.value
        assertEquals(listOf("Perceuse visseuse 18V", "Scie circulaire 1400W"), state.data.map { it.name })
    }

    @Test
    fun theSheetShowsTheTechnicalAttributesDocumentsAndBrand() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        AppTesting.idle()

        val sheet = AppTesting.openProduct(home, "101")
        val block = sheet.childFragmentManager.findFragmentByTag("ProductDetailTechnicalAttributesFragment") as ProductDetailTechnicalAttributesFragment
        AppTesting.waitFor("the technical attributes") { block.productDetailTechnicalAttributesViewModel.state.value.data != null }
        val attributes = block.productDetailTechnicalAttributesViewModel.state.value.data!!
        assertEquals("18 V", attributes.attributes!!.first { it.label == "Tension" }.value)
        assertEquals(listOf("Notice"), attributes.productDocumentList.map { it.documentName })
        assertTrue(attributes.productDocumentList[0].documentSource, attributes.productDocumentList[0].documentSource.endsWith("/media/docs/101.pdf"))
        assertEquals("BOS", attributes.brandClickData.brandCode)
    }
}
