/*
 * These Robolectric tests cover home delivery: an address, a delivery mode, a slot and an on-site
 * contact, then the summary, payment and the resulting order. openDeliveryModes drives the shared
 * first half, from a one-line cart through the address picker to a loaded
 * CartDeliveryModeViewModel. The second test goes on to a PayPal payment. It then checks that the
 * contact reached the server's order and that the order's page shows the same totals as the
 * summary.
 */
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
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.torleria.view.cart.delivery.CartDeliveryInformationFragment
import com.torleria.view.cart.delivery.viewmodel.CartDeliveryModeEvent
import com.torleria.view.cart.pickup.CartSummaryFragment
import android.content.Intent
import android.net.Uri
import com.torleria.view.order.detail.OrderDetailFragment
import com.torleria.view.store.HomeActivity
import org.robolectric.util.ReflectionHelpers
import app.model.CartPaymentMethodEnum
import com.torleria.stubs.CartRoutes
import com.torleria.stubs.RestStub
import com.torleria.view.cart.checkout.CartCheckoutEvent
import com.torleria.view.cart.checkout.CartCheckoutFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartDeliveryTest {

    @Test
    fun chosenAddressLeadsToItsDeliveryModesByPrice() {
        val viewModel = openDeliveryModes()
        // Transports are expected in this order, which the test name ties to their price.
        assertEquals(listOf("Livraison express", "Livraison poids lourd"), viewModel.state.value.data.map { it.deliveryTransport.label })
    }

    @Test
    fun deliverySlotAndContactLeadToTheSummaryWithItsPriceThenToAnOrderWithTheContact() {
        val modes = openDeliveryModes()
        val home = CartTesting.home
        // The mode is chosen through the view model's event rather than a tap; the screen's
        // validate button enables once it is applied.
        modes.onEvent(CartDeliveryModeEvent.DeliveryModeSelected(3 to 1))
        val modeScreen = home.supportFragmentManager.findFragmentByTag(CartDeliveryModeFragment.TAG)!!.requireView()
        AppTesting.waitFor("the mode chosen") { modeScreen.findViewById<View>(R.id.validateSelection).isEnabled }
        modeScreen.findViewById<View>(R.id.validateSelection).performClick()
        // The slot screen is validated with whatever slot it enables by default; no slot is
        // tapped.
        AppTesting.waitFor("the delivery slots") { home.supportFragmentManager.findFragmentByTag("CartDateHoursFragment")?.view?.findViewById<View>(R.id.validateSelection)?.isEnabled == true }
        val slots = home.supportFragmentManager.findFragmentByTag("CartDateHoursFragment")!!.requireView()
        AppTesting.assertReadable(slots)
        slots.findViewById<View>(R.id.validateSelection).performClick()

        AppTesting.waitFor("the contact step") { home.supportFragmentManager.findFragmentByTag(CartDeliveryInformationFragment.TAG)?.view != null }
        val contact = home.supportFragmentManager.findFragmentByTag(CartDeliveryInformationFragment.TAG)!!.requireView()
        // Filling both contact fields is what the summary button waits on.
        contact.findViewById<TextView>(R.id.cartDeliveryContactEdit).text = "Paul Martin"
        contact.findViewById<TextView>(R.id.cartDeliveryContactNumberEdit).text = "0612345678"
        AppTesting.waitFor("the contact complete") { contact.findViewById<View>(R.id.cartAccessSummary).isEnabled }
        AppTesting.assertReadable(contact)
        contact.findViewById<View>(R.id.cartAccessSummary).performClick()
        AppTesting.waitFor("the delivery summary") { home.supportFragmentManager.findFragmentByTag("CartSummaryFragment")?.view != null }
        val summary = home.supportFragmentManager.findFragmentByTag("CartSummaryFragment") as CartSummaryFragment
        AppTesting.waitFor("the checkout open") { summary.requireView().findViewById<View>(R.id.cartAccessCheckout).isEnabled }
        // The depot's address, and the express transport's price in the cart that the server computes for it, after its discount.
        assertTrue(text(summary.requireView(), R.id.storeForPickUpAddress).contains("4 avenue Foch"))
        // One list of total views serves both the summary and the order page; only the grand total
        // uses a different view on each.
        val totals = listOf(R.id.orderDetailProductPriceWithoutVAT, R.id.orderDetailEcoPartAmount, R.id.orderDetailDiscountAmount, R.id.orderDetailDeliveryPrice,
            R.id.orderDetailTotalPriceWithoutVAT, R.id.orderDetailTotalTaxes)
        val shown = (totals + R.id.totalPriceTV).map { text(summary.requireView(), it) }
        // Items 1 to 3 are the eco part, the discount and the delivery price: 1,50 €, minus 19,49
        // €, and 29,00 € for the express transport.
        assertEquals(listOf("1,50 €", "-19,49 €", "29,00 €"), shown.subList(1, 4))
        AppTesting.assertReadable(summary.requireView())

        summary.requireView().findViewById<View>(R.id.cartAccessCheckout).performClick()
        // The checkout is ready once its payment method list has data.
        AppTesting.waitFor("the checkout") { (home.supportFragmentManager.findFragmentByTag(CartCheckoutFragment.TAG) as? CartCheckoutFragment)?.presenter?.paymentMethodListFlow?.value?.data != null }
        (home.supportFragmentManager.findFragmentByTag(CartCheckoutFragment.TAG) as CartCheckoutFragment).presenter
            .onEvent(CartCheckoutEvent.StartPayment(CartPaymentMethodEnum.PAYPAL))
        val page = shadowOf(CartTesting.paymentPage()).lastLoadedUrl
        CartRoutes.setPaid(Uri.parse(page).lastPathSegment!!)
        // Reading responseCode sends the request, which makes the server create the paid order;
        // the body is not needed.
        CartTesting.fetch(page).responseCode
        // The newest order is the last one stored under the account's card number.
        val order = RestStub.start().data.getAsJsonObject("account").getAsJsonObject("orders").getAsJsonArray(AppTesting.CARD_NUMBER).last().asJsonObject
        val address = order.getAsJsonObject("delivery_address")
        // The contact lands in the order's delivery address.
        assertEquals(listOf("Paul Martin", "0612345678"), listOf("building_site_contact", "building_site_phone_number").map { address.get(it).asString })
        // Its page, as the paid page's link opens it, reads the summary's totals.
        val uid = order.get("uid").asString
        // The same deep link the paid page opens is built here by hand and delivered through the
        // protected onNewIntent.
        ReflectionHelpers.callInstanceMethod<Unit>(home, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java,
            Intent(home, HomeActivity::class.java).putExtra("DEEPLINK", Uri.parse("torleria://order/$uid"))))
        val detail = { home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? OrderDetailFragment }
        AppTesting.waitFor("the order's page") { detail()?.view?.findViewById<TextView>(R.id.orderDetailIdLabel)?.text == home.getString(R.string.orderDetailIdLabel, uid) }
        // Every total, grand total included, must read exactly as it did on the summary.
        assertEquals(shown, (totals + R.id.orderDetailTotalPrice).map { text(detail()!!.requireView(), it) })
    }

    /**
     * Adds one product, takes the first address and returns the mode view model once its
     * transports have loaded.
     */
    private fun openDeliveryModes(): CartDeliveryModeViewModel {
        val cart = openCart()
        expressAdd(cart, "101", 3, 1)
        val home = CartTesting.home
        // The delivery action sits in the cart's next-step child fragment.
        cart.childFragmentManager.findFragmentById(R.id.nextStepAccessFragment)!!.requireView().findViewById<View>(R.id.cartAccessDeliveryAction).performClick()
        AppTesting.waitFor("the address list") { home.supportFragmentManager.findFragmentByTag(DeliveryAddressController.TAG)?.view != null }
        val picker = home.supportFragmentManager.findFragmentByTag(DeliveryAddressController.TAG)!!.requireView()
        val addresses = lineList(picker, R.id.addressListEmptyRecycler, 2)
        assertEquals(listOf("Dépôt", "Chantier Martin"), (0 until 2).map { text(addresses.getChildAt(it), R.id.addressMainName) })
        AppTesting.assertReadable(picker)
        // The first address, the depot, is picked, and the next step enables only after that
        // selection.
        addresses.getChildAt(0).performClick()
        AppTesting.waitFor("the next step") { picker.findViewById<View>(R.id.addressNextStep).isEnabled }
        picker.findViewById<View>(R.id.addressNextStep).performClick()

        AppTesting.waitFor("the delivery modes") { home.supportFragmentManager.findFragmentByTag(CartDeliveryModeFragment.TAG)?.view != null }
        val modes = home.supportFragmentManager.findFragmentByTag(CartDeliveryModeFragment.TAG)!!
        // The view model is taken from the mode fragment, so the test reads the same state the
        // screen renders.
        val viewModel = ViewModelProvider(modes)[CartDeliveryModeViewModel::class.java]
        AppTesting.waitFor("the transports") { viewModel.state.value.data.isNotEmpty() }
        AppTesting.assertReadable(modes.requireView())
        return viewModel
    }
}
