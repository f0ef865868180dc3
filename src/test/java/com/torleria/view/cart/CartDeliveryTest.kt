package com.torleria.view.cart

import android.view.View
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.cart.CartTesting.expressAdd
import com.torleria.view.cart.CartTesting.lineList
import com.torleria.view.cart.CartTesting.openCart
import com.torleria.view.cart.CartTesting.text
import com.torleria.view.cart.delivery.CartDeliveryModeFragment
import com.torleria.view.cart.delivery.DeliveryAddressController
import com.torleria.view.cart.delivery.viewmodel.CartDeliveryModeViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartDeliveryTest {

    @Test
    fun chosenAddressLeadsToItsDeliveryModesByPrice() {
        val cart = openCart()
        expressAdd(cart, "101", 2, 1)
        val home = CartTesting.home
        cart.childFragmentManager.findFragmentById(R.id.nextStepAccessFragment)!!.requireView().findViewById<View>(R.id.cartAccessDeliveryAction).performClick()
        AppTesting.waitFor("the address list") { home.supportFragmentManager.findFragmentByTag(DeliveryAddressController.TAG)?.view != null }
        val picker = home.supportFragmentManager.findFragmentByTag(DeliveryAddressController.TAG)!!.requireView()
        val addresses = lineList(picker, R.id.addressListEmptyRecycler, 2)
        assertEquals(listOf("Dépôt", "Chantier Martin"), (0 until 2).map { text(addresses.getChildAt(it), R.id.addressMainName) })
        addresses.getChildAt(0).performClick()
        AppTesting.waitFor("the next step") { picker.findViewById<View>(R.id.addressNextStep).isEnabled }
        picker.findViewById<View>(R.id.addressNextStep).performClick()

        AppTesting.waitFor("the delivery modes") { home.supportFragmentManager.findFragmentByTag(CartDeliveryModeFragment.TAG)?.view != null }
        val modes = home.supportFragmentManager.findFragmentByTag(CartDeliveryModeFragment.TAG)!!
        val viewModel = ViewModelProvider(modes)[CartDeliveryModeViewModel::class.java]
        AppTesting.waitFor("the transports") { viewModel.state.value.data.isNotEmpty() }
        assertEquals(listOf("Livraison express", "Livraison poids lourd"), viewModel.state.value.data.map { it.deliveryTransport.label })
    }
}
