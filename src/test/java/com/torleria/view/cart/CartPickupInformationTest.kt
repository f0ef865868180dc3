/*
 * This Robolectric test follows the pickup path from the cart, through the store information step,
 * to the summary. It passes three screens by tapping each one's validate button once it is
 * enabled. It then checks the store information screen and hands a comment forward. The summary's
 * arguments must carry that comment and a date-only time slot.
 */
package com.torleria.view.cart

import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.cart.CartTesting.clickWhenEnabled
import com.torleria.view.cart.CartTesting.expressAdd
import com.torleria.view.cart.CartTesting.openCart
import com.torleria.view.cart.pickup.CartPickupInformationFragment
import com.torleria.view.cart.pickup.PickupFragment
import com.torleria.viewmodel.cart.CartSummaryInformationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CartPickupInformationTest {

    @Test
    fun thePickupSlotLeadsToTheStoresInformationWhoseCommentReachesTheSummary() {
        val cart = openCart()
        expressAdd(cart, "101", 2, 1)
        val home = CartTesting.home
        val access = cart.childFragmentManager.findFragmentById(R.id.nextStepAccessFragment)!!
        clickWhenEnabled("the pickup action") { access.requireView().findViewById(R.id.cartAccessPickUpAction) }
        // Each button is looked up again inside the lambda, since its screen appears only after
        // the previous tap.
        clickWhenEnabled("the pickup cart's validation") { home.supportFragmentManager.findFragmentByTag("CartPickupFragment")?.view?.findViewById(R.id.cartPickupValidate) }
        clickWhenEnabled("the pickup slot's validation") {
            // The slot picker is the single child fragment of the pickup fragment; singleOrNull
            // keeps the wait going while it is absent.
            home.supportFragmentManager.findFragmentByTag(PickupFragment.TAG)?.childFragmentManager?.fragments?.singleOrNull()?.view?.findViewById(R.id.validateSelection)
        }

        AppTesting.waitFor("the pickup information") { home.supportFragmentManager.findFragmentByTag(CartPickupInformationFragment.TAG)?.view != null }
        val screen = home.supportFragmentManager.findFragmentByTag(CartPickupInformationFragment.TAG)!!.requireView()
        val toolbar = screen.findViewById<Toolbar>(R.id.cartPickUpInfoToolbar)
        // The title is set once the pickup store has loaded.
        AppTesting.waitFor("the pickup store") { toolbar.title == "Retrait à Torleria Paris Nation" }
        // Advancing the main looper's clock by three seconds runs the work delayed on it, after
        // which the progress bar must read 65.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(65, screen.findViewById<ProgressBar>(R.id.progress).progress)

        // The security rules show on a tap.
        val rules = screen.findViewById<View>(R.id.pickUpSecurityWarningContent)
        assertEquals(View.GONE, rules.visibility)
        // The arrow toggles the rules from gone to visible.
        screen.findViewById<View>(R.id.pickUpSecurityWarningExpandArrow).performClick()
        assertEquals(View.VISIBLE, rules.visibility)
        screen.findViewById<TextView>(R.id.pickupCommentEdit).text = "Je passe avec une remorque"
        AppTesting.assertReadable(screen)

        clickWhenEnabled("the step to the summary") { screen.findViewById(R.id.cartAccessSummary) }
        AppTesting.waitFor("the summary") { home.supportFragmentManager.findFragmentByTag("CartSummaryFragment")?.view != null }
        val summary = home.supportFragmentManager.findFragmentByTag("CartSummaryFragment")!!
        // The summary receives the collected information as a Parcelable argument; the
        // String-keyed getParcelable is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val information = summary.requireArguments().getParcelable<CartSummaryInformationViewModel>("cartSummaryInformation")!!
        assertEquals("Je passe avec une remorque", information.comment)
        // The slot's day alone, its hour following it in the summary.
        assertTrue(information.timeSlot.date, information.timeSlot.date.matches(Regex("\\d{2}/\\d{2}/\\d{4}")))
    }
}
