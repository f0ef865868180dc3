package com.torleria.view.cart

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.cart.detail.CartFragment
import com.torleria.view.cart.detail.CartProductAdapter
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CartScreenTest {

    private lateinit var home: HomeActivity

    /** The cart tab of the home screen, as the app opens it after its start. */
    private fun openCart(): CartFragment {
        AppTesting.startServer()
        AppTesting.logIn()
        val start = AppTesting.launchStart().get()
        AppTesting.waitFor("the home screen") { start.isFinishing }
        home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        AppTesting.idle()
        home.binding.bottomNavigation.selectedItemId = R.id.navigationCart
        AppTesting.idle()
        return home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as CartFragment
    }

    /** Types a reference and its quantity in the express add, and waits for the cart's lines to count [lines]. */
    private fun expressAdd(cart: CartFragment, reference: String, quantity: Int, lines: Int): RecyclerView {
        val add = cart.childFragmentManager.findFragmentById(R.id.addProductFragment)!!.requireView()
        add.findViewById<TextView>(R.id.newRefEdit).text = reference
        add.findViewById<TextView>(R.id.articleQuantity).text = quantity.toString()
        add.findViewById<View>(R.id.validateAddReference).performClick()
        return lineList(cart, R.id.cartProductRecycler, lines)
    }

    private fun lineList(cart: CartFragment, id: Int, lines: Int): RecyclerView {
        val list = cart.requireView().findViewById<RecyclerView>(id)
        AppTesting.waitFor("$lines lines") { (list.adapter?.itemCount ?: 0) == lines }
        AppTesting.idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /** A view's text, its number spaces read as plain ones. */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString().replace('\u00a0', ' ').replace('\u202f', ' ')

    @Test
    fun expressAddByEanOrReferencePutsTheProductInTheCart() {
        val cart = openCart()
        expressAdd(cart, "3251234500012", 2, 1)
        val lines = expressAdd(cart, "202", 1, 2)
        assertEquals(listOf("Perceuse visseuse 18V", "Peinture murale blanche 10L"),
            (0 until 2).map { text(lines.getChildAt(it), R.id.productName) })
    }

    @Test
    fun quantityChangesAndPutAsideGoThroughTheCart() {
        val cart = openCart()
        var lines = expressAdd(cart, "101", 2, 1)
        lines.getChildAt(0).findViewById<View>(R.id.addOneQuantity).performClick()
        // The line sends its new quantity a second after the last tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppTesting.waitFor("the new quantity") { (lines.adapter as CartProductAdapter).currentList.single().quantity == 3 }
        lines = lineList(cart, R.id.cartProductRecycler, 1)
        lines.getChildAt(0).findViewById<View>(R.id.leftAction).performClick()
        lineList(cart, R.id.cartProductRecycler, 0)
        val aside = lineList(cart, R.id.cartAsideProductRv, 1)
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
}
