/*
 * Tests the signed-in product sheet's content under Robolectric against the stub server. It covers
 * the main information and eco taxes, the stock here and in other stores, the bundles, the
 * technical attributes and documents, the category strip, and the PDF sheet with its price. setUp
 * starts the server, keeps uncaught exceptions on other threads from ending the run, and logs in;
 * home then builds the home activity as after login and idles it. Each test opens a product
 * through AppTesting.openProduct, waits on text, visibility or view model state, and reaches
 * nested blocks as child fragments by tag. assertPdfSheet, at the end of the file, is shared with
 * the guest test, which expects no price in its PDF.
 */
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
import com.torleria.view.product.detail.EcoTaxesBottomSheetFragment
import com.torleria.view.product.detail.ProductDetailFragment
import com.torleria.view.product.detail.ProductDetailMainInformationFragment
import com.torleria.view.product.detail.ProductDetailHighlightBundleFragment
import com.torleria.view.product.detail.view.ProductDetailTechnicalAttributesFragment
import com.torleria.view.product.detail.ProductDetailStockOtherStoreFragment
import com.torleria.view.product.detail.ProductDetailSameCategoryProductFragment
import androidx.appcompat.widget.Toolbar
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every test runs on Robolectric with a fresh server and login from setUp.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailTest {

    @Before
    fun setUp() {
        // The server is started before the login that needs it.
        AppTesting.startServer()
        // Firebase's session thread fails without its service under Robolectric; its error is
        // only printed here instead of ending the test process.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // Logging in before home is built gives each test a signed-in customer.
        AppTesting.logIn()
    }

    /** The home screen as the login opens it. */
    private fun home(): HomeActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("FROM_LOGIN", true)
        // also idles the looper after setup, so work the home screen posts at start has run before
        // the test opens a product.
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also { AppTesting.idle() }
    }

    /**
     * requireView throws if the sheet has no view, so callers wait for the view before reading.
     */
    private fun text(sheet: ProductDetailFragment, id: Int) =
        sheet.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun theSheetShowsTheProductAndOpensTheProductsBoughtWithIt() {
        val home = home()

        val sheet = AppTesting.openProduct(home, "101")
        // The main information views are filled after loading, so a non-empty name shows they are
        // ready.
        AppTesting.waitFor("the product's main information") { text(sheet, R.id.productName).isNotEmpty() }
        assertEquals("Perceuse visseuse 18V", text(sheet, R.id.productName))
        assertEquals("Bosch", text(sheet, R.id.productBrand))
        // Only the start is compared because more follows the amount; the amount uses a comma as
        // decimal separator, and the actual text is the failure message.
        assertTrue(text(sheet, R.id.productCommercialPrice), text(sheet, R.id.productCommercialPrice).startsWith("129,90"))
        // Its eco-participation opens the sheet of its eco taxes.
        sheet.requireView().findViewById<View>(R.id.productEcoTaxes).performClick()
        // Idling lets the bottom sheet's transaction commit before it is looked up.
        AppTesting.idle()
        val mainInformation = sheet.childFragmentManager.findFragmentByTag(ProductDetailMainInformationFragment.TAG)!!
        // The eco taxes sheet is a child of the main information fragment, not of the product
        // sheet, hence the lookup in two steps.
        val ecoTaxesSheet = mainInformation.childFragmentManager.findFragmentByTag(EcoTaxesBottomSheetFragment.TAG) as EcoTaxesBottomSheetFragment
        val ecoTaxes = ecoTaxesSheet.requireView()
        // The product carries exactly one eco tax line.
        assertEquals(1, ecoTaxes.findViewById<RecyclerView>(R.id.ecoTaxesRV).adapter!!.itemCount)
        AppTesting.assertReadable(ecoTaxes)
        // dismissNow removes the sheet at once, so it does not stay over the product sheet for the
        // rest of the test.
        ecoTaxesSheet.dismissNow()

        // The strip of products bought with it lists the linked product; a tap opens its sheet.
        var strip: RecyclerView? = null
        // strip is looked up again on each poll, since the sheet's view may not exist yet; the var
        // lets the lambda hand it out.
        AppTesting.waitFor("the products bought with it") {
            // The block counts as shown only when the carousel's grandparent is visible and its
            // adapter holds at least one item.
            strip = sheet.view?.findViewById(R.id.productCarousel)
            (strip?.parent?.parent as? View)?.visibility == View.VISIBLE && (strip?.adapter?.itemCount ?: 0) > 0
        }
        AppTesting.assertReadable(sheet.requireView())
        // The unchecked cast lets the test create and bind a holder of the base type.
        @Suppress("UNCHECKED_CAST")
        val blade = strip!!.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The first item is created and bound by hand, using the carousel itself as the parent.
        val holder = blade.createViewHolder(strip!!, blade.getItemViewType(0))
        blade.bindViewHolder(holder, 0)
        // The bound item is a row whose children are product cards; the first card is the linked
        // product.
        val images = holder.itemView as android.view.ViewGroup
        assertEquals("Scie circulaire 1400W", images.getChildAt(0).findViewById<TextView>(R.id.productCarouselProductName).text.toString())
        images.getChildAt(0).performClick()
        // Idling lets the click's navigation commit before the container is read.
        AppTesting.idle()
        // The linked product's sheet replaces the current one in fragmentContainer; the cast fails
        // the test if anything else is there.
        val next = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ProductDetailFragment
        AppTesting.waitFor("the linked product's sheet") { next.view?.findViewById<TextView>(R.id.productName)?.text?.isNotEmpty() == true }
        assertEquals("Scie circulaire 1400W", text(next, R.id.productName))
        // Its own strip loaded and laid out here, so that none of its work is left for the next test's start.
        AppTesting.waitFor("the linked product's strip") { (next.view?.findViewById<RecyclerView>(R.id.productCarousel)?.adapter?.itemCount ?: 0) > 0 }
        AppTesting.idle()
    }
    @Test
    fun theSheetShowsTheStockOfTheUsersStoreAndOfDelivery() {
        val home = home()

        val sheet = AppTesting.openProduct(home, "101")
        AppTesting.waitFor("the stock block") { sheet.view?.findViewById<TextView>(R.id.deliveryStockQuantityAvailable)?.text?.isNotEmpty() == true }
        // Delivery stock shows 20 pieces for product 101.
        assertEquals("20 pièces", text(sheet, R.id.deliveryStockQuantityAvailable))
        // The in-store label starts with this fixed prefix followed by the store, so only the
        // prefix is compared.
        assertTrue(text(sheet, R.id.inStoreStockLabel), text(sheet, R.id.inStoreStockLabel).startsWith("Retrait 1h à "))

        // The other stores' button lists the stores holding it around the user's store: Bordeaux,
        // which holds some too, lies out of range.
        sheet.requireView().findViewById<View>(R.id.stockOtherStore).performClick()
        AppTesting.idle()
        // The other stores' list is a child fragment found by its class-name tag.
        val others = sheet.childFragmentManager.findFragmentByTag("ProductDetailStockOtherStoreFragment") as ProductDetailStockOtherStoreFragment
        AppTesting.waitFor("the other stores' stock") { (others.view?.findViewById<RecyclerView>(R.id.stockRecycler)?.adapter?.itemCount ?: 0) > 0 }
        // The wait needs at least one row, then exactly one is required.
        assertEquals(1, others.requireView().findViewById<RecyclerView>(R.id.stockRecycler).adapter!!.itemCount)
        // Idling once more lets pending layout finish before the readability check.
        AppTesting.idle()
        AppTesting.assertReadable(others.requireView())
    }

    @Test
    fun theSheetShowsTheBundlesHoldingItAndABundlesComponents() {
        val home = home()

        // The drill is sold alone and in a kit: its sheet shows the kit, not components.
        val sheet = AppTesting.openProduct(home, "101")
        // The bundles block is a child fragment, read through its bundles state.
        val bundles = sheet.childFragmentManager.findFragmentByTag(ProductDetailHighlightBundleFragment.TAG) as ProductDetailHighlightBundleFragment
        // The block is made visible once bundles holding the product are found.
        AppTesting.waitFor("the bundles holding it") { bundles.view?.visibility == View.VISIBLE }
        assertEquals(listOf("Coffret perceuse et scie circulaire"), bundles.bundles.value.map { it.name })
        val components = sheet.childFragmentManager.findFragmentByTag(ProductDetailBundleComponentFragment.TAG)!!
        // For a product that is not a kit, the components block stays GONE.
        assertEquals(View.GONE, components.requireView().visibility)

        // The kit's sheet lists its components.
        val kit = AppTesting.openProduct(home, "107")
        // Product 107 opens over the same home, and its own components block is looked up in the
        // new sheet.
        val kitComponents = kit.childFragmentManager.findFragmentByTag(ProductDetailBundleComponentFragment.TAG)!!
        AppTesting.waitFor("the kit's components") { kitComponents.view?.visibility == View.VISIBLE }
        // With the fragment as owner, the provider returns the instance already stored for that
        // fragment, creating one only if none exists.
        val state = ViewModelProvider(kitComponents)[ProductDetailBundleViewModel::class.java].bundleComponents.value
        // The components are compared in order by name.
        assertEquals(listOf("Perceuse visseuse 18V", "Scie circulaire 1400W"), state.data.map { it.name })
    }

    @Test
    fun theSheetShowsTheTechnicalAttributesDocumentsAndBrand() {
        val home = home()

        val sheet = AppTesting.openProduct(home, "101")
        val block = sheet.childFragmentManager.findFragmentByTag("ProductDetailTechnicalAttributesFragment") as ProductDetailTechnicalAttributesFragment
        // data is null until the attributes load.
        AppTesting.waitFor("the technical attributes") { block.productDetailTechnicalAttributesViewModel.state.value.data != null }
        val attributes = block.productDetailTechnicalAttributesViewModel.state.value.data!!
        // first throws if no attribute is labelled Tension.
        assertEquals("18 V", attributes.attributes!!.first { it.label == "Tension" }.value)
        assertEquals(listOf("Notice"), attributes.productDocumentList.map { it.documentName })
        // Only the path end is fixed; the message shows the full source when the check fails.
        assertTrue(attributes.productDocumentList[0].documentSource, attributes.productDocumentList[0].documentSource.endsWith("/media/docs/101.pdf"))
        assertEquals("BOS", attributes.brandClickData.brandCode)
    }

    @Test
    fun theSheetListsTheOtherProductsOfItsCategory() {
        val home = home()

        // The drill with batteries and the bare drill share their category.
        val sheet = AppTesting.openProduct(home, "101")
        val strip = sheet.childFragmentManager.findFragmentByTag(ProductDetailSameCategoryProductFragment.TAG)!!
        // The strip becomes visible once other products of the category are loaded.
        AppTesting.waitFor("the products of its category") { strip.view?.visibility == View.VISIBLE }
        val list = strip.requireView().findViewById<RecyclerView>(R.id.productCarousel)
        @Suppress("UNCHECKED_CAST")
        val blade = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The first row is bound by hand, with the carousel as the parent.
        val holder = blade.createViewHolder(list, blade.getItemViewType(0))
        blade.bindViewHolder(holder, 0)
        // Each child of the row is a product card; its name is read from
        // productCarouselProductName.
        val names = (holder.itemView as android.view.ViewGroup).let { row ->
            (0 until row.childCount).map { row.getChildAt(it).findViewById<TextView>(R.id.productCarouselProductName).text.toString() }
        }
        // Only the bare drill is listed, not the sheet's own product.
        assertEquals(listOf("Perceuse visseuse 18V nue"), names)
        assertEquals("Dans la même catégorie", strip.requireView().findViewById<TextView>(R.id.productCarouselTitle).text.toString())
    }

    @Test
    fun theSheetsMenuOpensItsPdfSheetWithItsPrice() {
        val home = home()

        val sheet = AppTesting.openProduct(home, "101")
        // performIdentifierAction runs the PDF menu item as if selected, which should start a
        // chooser.
        sheet.requireView().findViewById<Toolbar>(R.id.productDetailToolbar).menu.performIdentifierAction(R.id.productDetailPdf, 0)
        AppTesting.waitFor("the PDF viewer") { AppTesting.startedActivity(home)?.action == Intent.ACTION_CHOOSER }
        // The PDF text carries the price with a dot, 129.9, while the screen shows 129,90.
        assertPdfSheet(home, "101", "Perceuse visseuse 18V - 129.9 EUR")
    }
}

/** The PDF sheet that the product sheet handed to the PDF viewer, shared from the cache by the app's file provider, shows the text. */
fun assertPdfSheet(home: HomeActivity, productId: String, text: String) {
    // getParcelableExtra with only a key is deprecated on newer APIs, hence the suppression.
    @Suppress("DEPRECATION")
    val view = AppTesting.startedActivity(home)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals("application/pdf", view.type)
    // The URI joins the file provider's authority, the product_sheets path and the product id.
    assertEquals("content://com.torleria.fileprovider/product_sheets/$productId.pdf", view.data.toString())
    // ISO-8859-1 maps each byte to one character, so the binary file reads without decoding errors
    // and its ASCII text can be searched.
    val pdf = java.io.File(home.cacheDir, "$productId.pdf").readText(Charsets.ISO_8859_1)
    // The file must begin with the %PDF header and hold the expected text; the message is the
    // whole file.
    assertTrue(pdf, pdf.startsWith("%PDF") && text in pdf)
}
