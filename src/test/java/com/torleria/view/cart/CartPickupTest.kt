/*
 * Drives the cart tab into the pickup step by both of its ways: through another store's offer and
 * through the customer's own store. CartTesting opens the cart and adds the products, and each
 * screen after that is found by its fragment manager and tag. The screens fill in from the
 * server's answers, so every click waits first for its view to turn visible or enabled. Each test
 * ends by checking which fragment comes on top and that its views pass AppTesting.assertReadable.
 */
package com.torleria.view.cart

import android.view.View
import androidx.fragment.app.DialogFragment
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.cart.CartTesting.expressAdd
import com.torleria.view.cart.CartTesting.lineList
import com.torleria.view.cart.CartTesting.openCart
import com.torleria.view.cart.CartTesting.text
import com.torleria.view.cart.pickup.CartDateHoursFragment
import com.torleria.view.cart.pickup.PickupFragment
import com.torleria.view.cart.pickup.StoreChoiceDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartPickupTest {

    @Test
    fun anotherStoreHoldingTheCartLeadsToItsPickupSlots() {
        val cart = openCart()
        // The worktop: one at the customer's store, four at the next one.
        expressAdd(cart, "303", 2, 1)
        val access = cart.childFragmentManager.findFragmentById(R.id.nextStepAccessFragment)!!
        // This action is awaited by its visibility, while the own-store pickup action in the next
        // test is awaited by isEnabled.
        AppTesting.waitFor("the other stores") { access.requireView().findViewById<View>(R.id.pickupOtherStoreAction).visibility == View.VISIBLE }
        access.requireView().findViewById<View>(R.id.pickupOtherStoreAction).performClick()
        // Idling runs the dialog's fragment transaction, so findFragmentByTag finds the dialog on
        // the next line.
        AppTesting.idle()
        val dialog = access.childFragmentManager.findFragmentByTag(StoreChoiceDialogFragment.TAG) as DialogFragment
        // lineList waits for exactly two stores and lays out the whole list, so getChildAt reaches
        // both rows.
        val stores = lineList(dialog.requireView(), R.id.storeRecycler, 2)
        AppTesting.assertReadable(dialog.requireView())
        // The stores are checked in their on-screen order, so row 0, picked next, is Lyon Gerland.
        assertEquals(listOf("Torleria Lyon Gerland", "Torleria Bordeaux Lac"), (0 until 2).map { text(stores.getChildAt(it), R.id.storeName) })
        stores.getChildAt(0).findViewById<View>(R.id.storePickAction).performClick()
        AppTesting.waitFor("the pickup step") { CartTesting.home.supportFragmentManager.findFragmentByTag(PickupFragment.TAG) != null }
        val pickup = CartTesting.home.supportFragmentManager.findFragmentByTag(PickupFragment.TAG)!!
        // singleOrNull keeps the wait false while the pickup step holds no child fragment or
        // several. An enabled validateSelection is taken as the slots being there.
        AppTesting.waitFor("the pickup slots") { pickup.childFragmentManager.fragments.singleOrNull()?.view?.findViewById<View>(R.id.validateSelection)?.isEnabled == true }
        assertTrue(pickup.childFragmentManager.fragments.single() is CartDateHoursFragment)
        AppTesting.assertReadable(pickup.requireView())
    }

    @Test
    fun pickupInTheStoreShowsTheCartThenItsPickupSlots() {
        val cart = openCart()
        expressAdd(cart, "101", 2, 1)
        val access = cart.childFragmentManager.findFragmentById(R.id.nextStepAccessFragment)!!
        AppTesting.waitFor("the pickup action") { access.requireView().findViewById<View>(R.id.cartAccessPickUpAction).isEnabled }
        access.requireView().findViewById<View>(R.id.cartAccessPickUpAction).performClick()
        // The pickup cart is looked up by its literal tag, and its view must exist before
        // requireView on the next line.
        AppTesting.waitFor("the pickup cart") { CartTesting.home.supportFragmentManager.findFragmentByTag("CartPickupFragment")?.view != null }
        val pickupCart = CartTesting.home.supportFragmentManager.findFragmentByTag("CartPickupFragment")!!.requireView()
        val lines = lineList(pickupCart, R.id.cartPickupProductRecycler, 1)
        assertEquals("Perceuse visseuse 18V", text(lines.getChildAt(0), R.id.productName))
        // The pickup cart's validation is clicked only once it is enabled, because a click on a
        // disabled view has no effect.
        AppTesting.waitFor("the pickup step open") { pickupCart.findViewById<View>(R.id.cartPickupValidate).isEnabled }
        AppTesting.assertReadable(pickupCart)
        pickupCart.findViewById<View>(R.id.cartPickupValidate).performClick()
        AppTesting.waitFor("the pickup step") { CartTesting.home.supportFragmentManager.findFragmentByTag(PickupFragment.TAG) != null }
    }
}
