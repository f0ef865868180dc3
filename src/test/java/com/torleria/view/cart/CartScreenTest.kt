package com.torleria.view.cart

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.cart.detail.CartFragment
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CartScreenTest {

    /** The cart tab of the home screen, as the app opens it after its start. */
    private fun openCart(): CartFragment {
        AppTesting.startServer()
        AppTesting.logIn()
        val start = AppTesting.launchStart().get()
        AppTesting.waitFor("the home screen") { start.isFinishing }
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        AppTesting.idle()
        home.binding.bottomNavigation.selectedItemId = R.id.navigationCart
        AppTesting.idle()
        return home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as CartFragment
    }

    @Test
    fun expressAddByEanPutsTheProductInTheCart() {
        val cart = openCart()
        val add = cart.childFragmentManager.findFragmentById(R.id.addProductFragment)!!.requireView()
        add.findViewById<TextView>(R.id.newRefEdit).text = "3251234500012"
        add.findViewById<TextView>(R.id.articleQuantity).text = "2"
        add.findViewById<android.view.View>(R.id.validateAddReference).performClick()
        val lines = cart.requireView().findViewById<RecyclerView>(R.id.cartProductRecycler)
        AppTesting.waitFor("the added line") { (lines.adapter?.itemCount ?: 0) == 1 }
        lines.measure(0, 0); lines.layout(0, 0, 1000, 2000)
        val row = lines.getChildAt(0)
        assertEquals("Perceuse visseuse 18V", row.findViewById<TextView>(R.id.productName).text.toString())
    }
}
