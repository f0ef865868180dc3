package com.torleria.view.cart

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.cart.detail.CartFragment
import com.torleria.view.store.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The cart tab as the app opens it after its start, and the steps a customer takes on it. */
object CartTesting {

    lateinit var home: HomeActivity

    fun openCart(): CartFragment {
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
    fun expressAdd(cart: CartFragment, reference: String, quantity: Int, lines: Int): RecyclerView {
        val add = cart.childFragmentManager.findFragmentById(R.id.addProductFragment)!!.requireView()
        add.findViewById<TextView>(R.id.newRefEdit).text = reference
        add.findViewById<TextView>(R.id.articleQuantity).text = quantity.toString()
        add.findViewById<View>(R.id.validateAddReference).performClick()
        return lineList(cart.requireView(), R.id.cartProductRecycler, lines)
    }

    /** The list of the given id, laid out once it holds [lines] lines. */
    fun lineList(root: View, id: Int, lines: Int): RecyclerView {
        val list = root.findViewById<RecyclerView>(id)
        AppTesting.waitFor("$lines lines") { (list.adapter?.itemCount ?: 0) == lines }
        AppTesting.idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /** A view's text, its number spaces read as plain ones. */
    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString().replace('\u00a0', ' ').replace('\u202f', ' ')
}
