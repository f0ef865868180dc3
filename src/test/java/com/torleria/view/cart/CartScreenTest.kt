package com.torleria.view.cart

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.cart.CartTesting.expressAdd
import com.torleria.view.cart.CartTesting.lineList
import com.torleria.view.cart.CartTesting.openCart
import com.torleria.view.cart.CartTesting.text
import com.google.zxing.client.android.Intents
import com.torleria.view.cart.detail.CartProductAdapter
import com.torleria.view.scan.ScanActivity
import org.junit.Assert.assertEquals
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
        expressAdd(cart, "3251234500012", 2, 1)
        val lines = expressAdd(cart, "202", 1, 2)
        assertEquals(listOf("Perceuse visseuse 18V", "Peinture murale blanche 10L"),
            (0 until 2).map { text(lines.getChildAt(it), R.id.productName) })
    }

    @Test
    fun unknownReferenceLeavesTheCartAsItIsAndSaysSo() {
        val cart = openCart()
        expressAdd(cart, "101", 1, 1)
        val add = cart.childFragmentManager.findFragmentById(R.id.addProductFragment)!!.requireView()
        add.findViewById<TextView>(R.id.newRefEdit).text = "999"
        add.findViewById<View>(R.id.validateAddReference).performClick()
        AppTesting.waitFor("the error message") { ShadowToast.getTextOfLatestToast() == cart.getString(R.string.cartUpdateProductError) }
        assertEquals(1, lineList(cart.requireView(), R.id.cartProductRecycler, 1).adapter!!.itemCount)
    }

    @Test
    fun scannedEanIsAddedToTheCart() {
        val cart = openCart()
        cart.childFragmentManager.findFragmentById(R.id.addProductFragment)!!.requireView().findViewById<View>(R.id.launch_scan).performClick()
        val scan = shadowOf(CartTesting.home).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, scan.intent.component?.className)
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
        AppTesting.waitFor("the new quantity") { (lines.adapter as CartProductAdapter).currentList.single().quantity == 3 }
        lines = lineList(cart.requireView(), R.id.cartProductRecycler, 1)
        lines.getChildAt(0).findViewById<View>(R.id.leftAction).performClick()
        lineList(cart.requireView(), R.id.cartProductRecycler, 0)
        val aside = lineList(cart.requireView(), R.id.cartAsideProductRv, 1)
        assertEquals("3", text(aside.getChildAt(0), R.id.articleQuantity))
    }

    @Test
    fun priceSummaryShowsTheTotalsOfTheCart() {
        val cart = openCart()
        expressAdd(cart, "101", 3, 1)
        val summary = cart.childFragmentManager.findFragmentById(R.id.priceSummaryFragment)!!.requireView()
        // 3 × 129,90 € HT, 0,50 € eco-part each, and 5 % off from 300 € HT.
        assertEquals(listOf("389,70 €", "1,50 €", "-19,49 €", "371,72 €"),
            listOf(R.id.orderDetailProductPriceWithoutVAT, R.id.orderDetailEcoPartAmount, R.id.orderDetailDiscountAmount, R.id.orderDetailTotalPriceWithoutVAT).map { text(summary, it) })
    }

    @Test
    fun cartTabBadgeCountsTheArticlesOfTheCart() {
        val cart = openCart()
        val lines = expressAdd(cart, "202", 4, 1)
        // The badge reloads as the cart comes back from another screen, here the line's product.
        lines.getChildAt(0).performClick()
        AppTesting.idle()
        CartTesting.home.onBackPressedDispatcher.onBackPressed()
        AppTesting.waitFor("the badge") { CartTesting.home.binding.bottomNavigation.getBadge(R.id.navigationCart)?.number == 4 }
    }

    @Test
    fun clearingTheCartEmptiesItOnceConfirmed() {
        val cart = openCart()
        expressAdd(cart, "101", 1, 1)
        expressAdd(cart, "202", 2, 2)
        cart.childFragmentManager.findFragmentById(R.id.addProductFragment)!!.requireView().findViewById<View>(R.id.clearCart).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        lineList(cart.requireView(), R.id.cartProductRecycler, 0)
    }
}
