/*
 * Checks what a guest sees on a product sheet, under Robolectric against the stub server.
 * guestHome takes the start screen through its card step by the "later" button, then builds the
 * home activity from the intent the start activity launched, and each test begins from that home.
 * The first test opens product 104 as a guest sheet and checks three things: the technical
 * attributes from the block's view model state, the main information views and toolbar title, and
 * the PDF written to the cache. The second test finds the carbon indicator card in the block's
 * Compose semantics tree and fires its click, expecting the login start screen rather than a
 * bottom sheet.
 */
package com.torleria.view.product

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.login.CardNumberValidationFragment
import com.torleria.view.login.StartActivity
import com.torleria.view.product.detail.ProductDetailGuestFragment
import com.torleria.view.product.detail.view.ProductDetailTechnicalAttributesFragment
import com.torleria.view.product.detail.view.StartOrBottomSheet
import com.torleria.testing.AppTesting.composeRoot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Fails unless the loaded sheet can be read (AppTesting.assertReadable), once its pull-to-refresh spinner has
 * ended the closing animation that hides it: Robolectric draws nothing, so no view animation runs.
 */

@RunWith(RobolectricTestRunner::class)
class ProductDetailGuestTest {

    /** The home screen of a guest: the card step's "later", with no stored credentials. */
    private fun guestHome(): HomeActivity {
        // The server is started before any screen is launched.
        AppTesting.startServer()
        val start = AppTesting.launchStart().get()
        // The card step is added asynchronously, so the test waits for it; the lookup below uses
        // first, which would throw if no such fragment existed.
        AppTesting.waitFor("the card-number step") { start.supportFragmentManager.fragments.any { it is CardNumberValidationFragment } }
        // requireView throws if the fragment's view is not yet created, which the wait above rules
        // out.
        start.supportFragmentManager.fragments.first { it is CardNumberValidationFragment }.requireView().findViewById<View>(R.id.laterButton).performClick()
        // The start activity finishing is taken as the sign that it has launched the home screen.
        AppTesting.waitFor("the home screen") { start.isFinishing }
        // Robolectric does not start launched activities itself, so nextStartedActivity takes the
        // intent the start activity sent and setup drives the new activity to resumed.
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
    }

    @Test
    fun aGuestGetsThePublicSheetWithItsFirstPublicAttributes() {
        val home = guestHome()
        // The saw has five public attributes (the fourth a video link, listed apart) and an internal one.
        val sheet = AppTesting.openSheet(home, "104") as ProductDetailGuestFragment
        // The block is a child fragment of the sheet found by its tag string, so the cast fails
        // the test if that tag holds another type.
        val block = sheet.childFragmentManager.findFragmentByTag("ProductDetailTechnicalAttributesFragment") as ProductDetailTechnicalAttributesFragment
        // data stays null until the attributes are loaded, so reading it earlier would find
        // nothing.
        AppTesting.waitFor("the technical attributes") { block.productDetailTechnicalAttributesViewModel.state.value.data != null }
        val attributes = block.productDetailTechnicalAttributesViewModel.state.value.data!!
        // The labels are compared in order, and attributes!! fails the test if the list itself is
        // null.
        assertEquals(listOf("Puissance", "Diamètre de lame", "Poids"), attributes.attributes!!.map { it.label })
        assertTrue(attributes.productDocumentList.isEmpty())
        // Its name, brand and reference, with no price; the name titles the sheet.
        val text = { id: Int -> sheet.requireView().findViewById<TextView>(id).text.toString() }
        // The views are filled only after loading, so the name being non-empty is the signal to
        // read them all.
        AppTesting.waitFor("the main information") { text(R.id.productName).isNotEmpty() }
        // The reference is built from the app's own format string with "104", so only the value is
        // checked, not the wording.
        assertEquals(listOf("Scie circulaire 1400W", "Makita", home.getString(R.string.productReference, "104")), listOf(R.id.productName, R.id.productBrand, R.id.productRef).map(text))
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.productCommercialPrice).visibility)
        assertEquals("Scie circulaire 1400W", sheet.requireView().findViewById<Toolbar>(R.id.productDetailToolbar).title)
        AppTesting.assertReadable(sheet.requireView())

        // Its PDF sheet comes without the price.
        sheet.requireView().findViewById<Toolbar>(R.id.productDetailToolbar).menu.performIdentifierAction(R.id.productDetailPdf, 0)
        // performIdentifierAction runs the PDF menu item as if selected; the app answers by
        // starting a chooser.
        AppTesting.waitFor("the PDF viewer") { AppTesting.startedActivity(home)?.action == Intent.ACTION_CHOOSER }
        assertPdfSheet(home, "104", "Scie circulaire 1400W")
        // Reading as ISO-8859-1 maps each byte to one character, so the raw file can be searched;
        // the member sheet's PDF holds "EUR" after its price.
        assertFalse(File(home.cacheDir, "104.pdf").readText(Charsets.ISO_8859_1).contains("EUR"))
    }

    @Test
    fun aGuestsCarbonCardOpensTheLoginStart() {
        val home = guestHome()
        val sheet = AppTesting.openSheet(home, "210")
        val block = sheet.childFragmentManager.findFragmentByTag("ProductDetailTechnicalAttributesFragment") as ProductDetailTechnicalAttributesFragment
        // The test waits on the view model's carbon value, not on the Compose tree itself.
        AppTesting.waitFor("the carbon indicator") { block.productDetailTechnicalAttributesViewModel.state.value.data?.productAGIR?.carbonValue != null }
        // composeRoot!! fails the test if the block has no Compose content.
        val root = block.requireView().composeRoot()!!
        var card = AppTesting.semanticsNodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "INDICATEUR CARBONE" } == true }
        // The text node is not always the clickable one, so the loop climbs parents until one has
        // OnClick; parent!! throws at the root if none does.
        while (!card.config.contains(SemanticsActions.OnClick)) card = card.parent!!
        // The click action is invoked directly, with no touch event injected.
        card.config[SemanticsActions.OnClick].action!!.invoke()
        AppTesting.idle()
        // The started intent's component must be the login start activity.
        assertEquals(StartActivity::class.java.name, AppTesting.startedActivity(home)?.component?.className)
        // No StartOrBottomSheet may have been added under the sheet.
        assertEquals(null, sheet.childFragmentManager.findFragmentByTag(StartOrBottomSheet.TAG))
    }
}
