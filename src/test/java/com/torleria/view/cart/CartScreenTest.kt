/*
 * Checks the cart tab's own screen on a running app: express add by reference or EAN, scanning,
 * quantities, put-aside lines, the price summary, the tab badge, clearing, and a cart kept after
 * the network goes. Every test starts from CartTesting.openCart. It then acts on the child
 * fragments found by id (addProductFragment, priceSummaryFragment, nextStepAccessFragment). It
 * reads the results through lineList, which waits for a list to hold an exact number of rows
 * before returning it. Amounts and labels are compared as text, after CartTesting.text has turned
 * no-break spaces into plain ones.
 */
package com.torleria.view.cart

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.cart.CartTesting.expressAdd
import com.torleria.view.cart.CartTesting.lineList
import com.torleria.view.cart.CartTesting.openCart
import com.torleria.view.cart.CartTesting.text
import com.google.zxing.client.android.Intents
import com.torleria.stubs.RestStub
import com.torleria.view.cart.detail.CartFragment
import com.torleria.view.cart.detail.CartProductAdapter
import com.torleria.view.scan.ScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CartScreenTest {

    @Test
    fun expressAddByEanOrReferencePutsTheProductInTheCart() {
        val cart = openCart()
        // The EAN adds the first line with quantity 2. The reference below adds a second,
        // different product, so the expected line count goes to 2.
        expressAdd(cart, "3251234500012", 2, 1)
        // Any product of the catalogue, the saw as well as the drill.
        val lines = expressAdd(cart, "104", 1, 2)
        // The lines keep the order of adding: the line from the EAN comes first, then the
        // reference's.
        assertEquals(listOf("Perceuse visseuse 18V", "Scie circulaire 1400W"),
            (0 until 2).map { text(lines.getChildAt(it), R.id.productName) })
        AppTesting.assertReadable(cart.requireView())
    }

    @Test
    fun unknownReferenceLeavesTheCartAsItIsAndSaysSo() {
        val cart = openCart()
        expressAdd(cart, "101", 1, 1)
        val add = cart.childFragmentManager.findFragmentById(R.id.addProductFragment)!!.requireView()
        // The quantity field is left as the previous add set it. Only the reference changes, to
        // one the catalogue doesn't hold.
        add.findViewById<TextView>(R.id.newRefEdit).text = "999"
        add.findViewById<View>(R.id.validateAddReference).performClick()
        // The toast is the only sign of the refusal, so the test waits on its text before counting
        // lines.
        AppTesting.waitFor("the error message") { ShadowToast.getTextOfLatestToast() == cart.getString(R.string.cartUpdateProductError) }
        // The count is still 1: the unknown reference neither adds a line nor removes the existing
        // one.
        assertEquals(1, lineList(cart.requireView(), R.id.cartProductRecycler, 1).adapter!!.itemCount)
    }

    @Test
    fun blankQuantityAddsNothingUntilItIsSet() {
        val cart = openCart()
        val add = cart.childFragmentManager.findFragmentById(R.id.addProductFragment)!!.requireView()
        add.findViewById<TextView>(R.id.newRefEdit).text = "101"
        add.findViewById<TextView>(R.id.articleQuantity).text = ""
        // With a blank quantity this click must add nothing, so no line count is awaited after it.
        add.findViewById<View>(R.id.validateAddReference).performClick()
        add.findViewById<View>(R.id.addOneQuantity).performClick()
        // The plus button turns the blank field into 1.
        assertEquals("1", text(add, R.id.articleQuantity))
        add.findViewById<View>(R.id.validateAddReference).performClick()
        // The line is found once the quantity is set. Its quantity is the 1 that the plus button
        // put in the field.
        assertEquals(1, (lineList(cart.requireView(), R.id.cartProductRecycler, 1).adapter as CartProductAdapter).currentList.single().quantity)
    }

    @Test
    fun scannedEanIsAddedToTheCart() {
        val cart = openCart()
        cart.childFragmentManager.findFragmentById(R.id.addProductFragment)!!.requireView().findViewById<View>(R.id.launch_scan).performClick()
        // The scan button starts ScanActivity for a result, and the test takes that started intent
        // from the activity's shadow.
        val scan = shadowOf(CartTesting.home).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, scan.intent.component?.className)
        // The scan result comes back under ZXing's Intents.Scan.RESULT extra, as the scanner hands
        // it over.
        shadowOf(CartTesting.home).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "3251234500036"))
        val lines = lineList(cart.requireView(), R.id.cartProductRecycler, 1)
        assertEquals("Plan de travail chêne 3m", text(lines.getChildAt(0), R.id.productName))
    }

    @Test
    fun quantityChangesAndPutAsideGoThroughTheCart() {
        val cart = openCart()
        var lines = expressAdd(cart, "101", 2, 1)
        lines.getChildAt(0).findViewById<View>(R.id.addOneQuantity).performClick()
        // The line sends its new quantity a second after the last tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The line started at 2, and one tap on the plus button makes 3.
        AppTesting.waitFor("the new quantity") { (lines.adapter as CartProductAdapter).currentList.single().quantity == 3 }
        // The list is fetched and laid out again, so the row clicked next shows the updated line.
        lines = lineList(cart.requireView(), R.id.cartProductRecycler, 1)
        lines.getChildAt(0).findViewById<View>(R.id.leftAction).performClick()
        // Waits for the cart list to be empty once its only line moves aside.
        lineList(cart.requireView(), R.id.cartProductRecycler, 0)
        val aside = lineList(cart.requireView(), R.id.cartAsideProductRv, 1)
        // The put-aside line keeps the quantity of 3 that it had in the cart.
        assertEquals("3", text(aside.getChildAt(0), R.id.articleQuantity))
    }

    @Test
    fun putAsideLineMovesBackToTheCart() {
        val cart = openCart()
        expressAdd(cart, "202", 2, 1).getChildAt(0).findViewById<View>(R.id.leftAction).performClick()
        val aside = lineList(cart.requireView(), R.id.cartAsideProductRv, 1)
        // On a put-aside line the same leftAction view carries the label that moves it back.
        assertEquals("Déplacer dans le panier", text(aside.getChildAt(0), R.id.leftAction))
        aside.getChildAt(0).findViewById<View>(R.id.leftAction).performClick()
        val lines = lineList(cart.requireView(), R.id.cartProductRecycler, 1)
        // The line comes back with the quantity of 2 it left with.
        assertEquals("2", text(lines.getChildAt(0), R.id.articleQuantity))
        // Once nothing is put aside, the put-aside list is no longer shown.
        AppTesting.waitFor("the put-aside list hidden") { cart.requireView().findViewById<View>(R.id.cartAsideProductRv).isShown.not() }
    }

    @Test
    fun priceSummaryShowsTheTotalsOfTheCart() {
        val cart = openCart()
        expressAdd(cart, "101", 3, 1)
        val summary = cart.childFragmentManager.findFragmentById(R.id.priceSummaryFragment)!!.requireView()
        // 3 × 129,90 € HT, 0,50 € eco-part each, and 5 % off from 300 € HT.
        assertEquals(listOf("389,70 €", "1,50 €", "-19,49 €", "371,72 €"),
            listOf(R.id.orderDetailProductPriceWithoutVAT, R.id.orderDetailEcoPartAmount, R.id.orderDetailDiscountAmount, R.id.orderDetailTotalPriceWithoutVAT).map { text(summary, it) })
        // A worktop's eco-furniture is a part of the eco-participation, beside the drills' own eco tax.
        expressAdd(cart, "303", 1, 2)
        // The eco-participation grows from 1,50 € to 4,00 €. The 2,50 € of the worktop is added to
        // the drills' 1,50 €, as the detail below shows.
        AppTesting.waitFor("the eco-furniture") { text(summary, R.id.orderDetailEcoPartAmount) == "4,00 €" }
        // The eco-part's arrow turns as it opens the eco taxes' detail, and stays turned once open.
        val arrow = summary.findViewById<ImageView>(R.id.eco_part_arrow)
        arrow.performClick()
        // One second of main looper time lets the arrow's animation run to its end before its
        // level is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A drawable's level runs from 0 to 10000, so 10000 is the arrow's far end, its fully
        // turned state.
        assertEquals(10000, arrow.drawable.level)
        // The two eco taxes add up to the 4,00 € shown above: 1,50 € for the drills and 2,50 € for
        // the worktop.
        assertEquals(listOf("1,50 €", "2,50 €"), listOf(R.id.orderDetailDEEEAmount, R.id.orderDetailEcoMobAmount).map { text(summary, it) })
    }

    @Test
    fun cartTabBadgeCountsTheArticlesOfTheCart() {
        val cart = openCart()
        expressAdd(cart, "202", 4, 1)
        // The badge counts articles, not lines: one line of quantity 4 gives 4.
        AppTesting.waitFor("the badge") { CartTesting.home.binding.bottomNavigation.getBadge(R.id.navigationCart)?.number == 4 }
    }

    @Test
    fun cartKeptWhileTheNetworkIsGoneStillShowsItsLines() {
        val cart = openCart()
        expressAdd(cart, "202", 2, 1)
        // The first return to the tab happens while the server still answers.
        reopenCartTab()
        // The network gone: nothing answers at the app's base URL any more.
        System.setProperty(RestStub.BASE_URL_PROPERTY, "http://127.0.0.1:1/")
        // This second return, with the server now unreachable, must still show the one line kept
        // from before.
        val lines = reopenCartTab()
        assertEquals("Peinture murale blanche 10L", text(lines.getChildAt(0), R.id.productName))
        // The bottom navigation staying shown means the screen did not switch away on the network
        // failure.
        assertTrue(CartTesting.home.binding.bottomNavigation.isShown)
    }

    /** Leaves the cart tab for the home tab and comes back, and waits for its line. */
    private fun reopenCartTab(): RecyclerView {
        CartTesting.home.binding.bottomNavigation.selectedItemId = R.id.navigationHome
        AppTesting.idle()
        CartTesting.home.binding.bottomNavigation.selectedItemId = R.id.navigationCart
        AppTesting.idle()
        // The fragment is looked up again in the container rather than reused. The returned list
        // then belongs to whatever CartFragment the tab switch left there.
        val cart = CartTesting.home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as CartFragment
        return lineList(cart.requireView(), R.id.cartProductRecycler, 1)
    }

    @Test
    fun clearingTheCartEmptiesItOnceConfirmed() {
        val cart = openCart()
        expressAdd(cart, "101", 1, 1)
        expressAdd(cart, "202", 2, 2)
        val clear = cart.childFragmentManager.findFragmentById(R.id.addProductFragment)!!.requireView().findViewById<View>(R.id.clearCart)
        // The clear action shows once the cart holds lines, and two are added above.
        assertTrue(clear.isShown)
        clear.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the cart's list holds no line at all.
        lineList(cart.requireView(), R.id.cartProductRecycler, 0)
        AppTesting.assertReadable(cart.requireView())
    }
}
