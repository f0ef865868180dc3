/*
 * Drives the cart through the delivery path in Robolectric. It fills the cart with three products,
 * opens the delivery access, picks the first address in the picker and reaches the delivery cart
 * screen. There it checks that the lines with a stock problem are flagged and keep validation
 * disabled, and that a recycled row shows the label of the line it was last bound to. It then
 * removes the two flagged lines and expects the cart badge and the step to the delivery modes to
 * follow. Each screen appears asynchronously, so every hand-off waits through AppTesting.waitFor
 * or clickWhenEnabled before its views are read.
 */
package com.torleria.view.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.cart.CartTesting.expressAdd
import com.torleria.view.cart.CartTesting.lineList
import com.torleria.view.cart.CartTesting.openCart
import com.torleria.view.cart.CartTesting.text
import com.torleria.view.cart.delivery.CartDeliveryFragment
import com.torleria.view.cart.delivery.CartDeliveryModeFragment
import com.torleria.view.cart.delivery.DeliveryAddressController
import com.torleria.view.cart.detail.CartProductAdapter2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartDeliveryCartTest {

    @Test
    fun aLineThatCantBeDeliveredIsPutAsideBeforeTheDeliveryModes() {
        // The worktop can't be delivered, and only 7 of the 8 saws can.
        val cart = openCart()
        expressAdd(cart, "101", 2, 1)
        expressAdd(cart, "303", 1, 2)
        expressAdd(cart, "104", 8, 3)
        val home = CartTesting.home
        cart.childFragmentManager.findFragmentById(R.id.nextStepAccessFragment)!!.requireView().findViewById<View>(R.id.cartAccessDeliveryAction).performClick()
        AppTesting.waitFor("the address list") { home.supportFragmentManager.findFragmentByTag(DeliveryAddressController.TAG)?.view != null }
        val picker = home.supportFragmentManager.findFragmentByTag(DeliveryAddressController.TAG)!!.requireView()
        lineList(picker, R.id.addressListEmptyRecycler, 2).getChildAt(0).performClick()
        CartTesting.clickWhenEnabled("the next step") { picker.findViewById(R.id.addressNextStep) }

        AppTesting.waitFor("the cart to deliver") { home.supportFragmentManager.findFragmentByTag(CartDeliveryFragment.TAG)?.view != null }
        val screen = home.supportFragmentManager.findFragmentByTag(CartDeliveryFragment.TAG)!!.requireView()
        // The count passed to lineList here is 3, then 2 and 1 further on, following the rows left
        // after each removal.
        val lines = lineList(screen, R.id.cartDeliveryProductRecycler, 3)
        val validate = screen.findViewById<View>(R.id.cartPickupValidate)
        // Validation stays disabled while any flagged line remains; clickWhenEnabled further down
        // only succeeds once both flagged lines are gone.
        assertFalse(validate.isEnabled)
        // Reads the recycler's children each time it is called, so it sees the list as it stands
        // after removals; first throws if no row has that product name.
        val line = { name: String -> (0 until lines.childCount).map { lines.getChildAt(it) }.first { text(it, R.id.productName) == name } }
        val worktop = line("Plan de travail chêne 3m")
        assertEquals(View.VISIBLE, worktop.findViewById<View>(R.id.quantityProblemCartLabel).visibility)
        assertEquals(home.getString(R.string.cartPartiallyAvailableUpdateLabel), text(line("Scie circulaire 1400W"), R.id.quantityProblemCartLabel))
        // A row bound to the worktop, then to the saws, reads the saws' shortage.
        val adapter = lines.adapter as CartProductAdapter2
        // One holder bound twice in a row: if binding the saws left the worktop's problem text in
        // place, the assertion below would read the wrong label.
        val row = adapter.createViewHolder(lines, 0)
        listOf("Plan de travail chêne 3m", "Scie circulaire 1400W").forEach { name -> adapter.bindViewHolder(row, adapter.currentList.indexOfFirst { it.label == name }) }
        assertEquals(home.getString(R.string.cartPartiallyAvailableUpdateLabel), text(row.itemView, R.id.quantityProblemCartLabel))
        // The lines laid out again in their place on the screen
        lines.requestLayout()
        AppTesting.assertReadable(screen)

        // The worktop row's left action removes it, which is why the next lineList expects one row
        // fewer.
        worktop.findViewById<View>(R.id.leftAction).performClick()
        lineList(screen, R.id.cartDeliveryProductRecycler, 2)
        line("Scie circulaire 1400W").findViewById<View>(R.id.leftAction).performClick()
        lineList(screen, R.id.cartDeliveryProductRecycler, 1)
        // The two drills left: the cart tab's badge follows the changes made here.
        AppTesting.waitFor("the badge") { home.binding.bottomNavigation.getBadge(R.id.navigationCart)?.number == 2 }
        CartTesting.clickWhenEnabled("the step to the delivery modes") { validate }
        AppTesting.waitFor("the delivery modes") { home.supportFragmentManager.findFragmentByTag(CartDeliveryModeFragment.TAG)?.view != null }
    }
}
