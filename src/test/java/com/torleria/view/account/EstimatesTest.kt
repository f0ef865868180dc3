/*
 * Exercises the estimates pages: the list of three estimates, its filter by minimum amount, and
 * one estimate's detail with its products. The detail is also used to put the available products
 * in the cart and to send all the estimate's lines to an import. Results are checked both on
 * screen and in the stub server's JSON, read through AccountTesting.server, so each test begins
 * with AccountTesting.openAccountTab. openEstimates waits for all three rows, which later steps
 * rely on when they click row 0.
 */
package com.torleria.view.account

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.account.update.AccountMenu
import com.torleria.view.estimates.detail.EstimateDetailFragment
import com.torleria.view.estimates.list.EstimateListFilterFragment
import com.torleria.view.estimates.list.EstimateListFragment
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EstimatesTest {

    private fun HomeActivity.screen() = supportFragmentManager.fragments.last { it.isVisible }

    /**
     * The RecyclerView is measured and laid out on each call so that its row views exist before
     * they are read or clicked.
     */
    private fun HomeActivity.recycler(): RecyclerView =
        screen().requireView().findViewById<RecyclerView>(R.id.estimateListRecycler).apply {
            measure(0, 0)
            layout(0, 0, 1080, 4000)
        }

    private fun HomeActivity.estimates(): List<String> = recycler().let { r ->
        (0 until r.childCount).map { r.getChildAt(it).findViewById<TextView>(R.id.estimateItemLabel).text.toString() }
    }

    private fun HomeActivity.openEstimates() {
        AccountTesting.clickMenu(this, AccountMenu.MY_ESTIMATES)
        // Exact classes are compared, so a subclass of EstimateListFragment on top would fail here
        // too.
        assertEquals(EstimateListFragment::class.java, screen().javaClass)
        AppTesting.waitFor("the estimates") { estimates().size == 3 }
    }

    @Test
    fun estimatesListedThenFilteredByAmount() {
        val home = AccountTesting.openAccountTab()
        home.openEstimates()
        assertEquals(listOf("Devis n°71", "Devis n°72", "Devis n°73"), home.estimates())
        AccountTesting.assertReadable(home)

        // The filter keeps the estimates of 500 € or more, the newest first.
        home.screen().requireView().findViewById<View>(R.id.addressListFilterField).performClick()
        AppTesting.idle()
        val filter = home.screen() as EstimateListFilterFragment
        // The store spinner is filled after the screen opens, so the filter is validated only once
        // the spinner holds more than one entry.
        AppTesting.waitFor("the stores") { (filter.requireView().findViewById<Spinner>(R.id.estimateFilterStoreSpinner).adapter?.count ?: 0) > 1 }
        AccountTesting.assertReadable(home)
        filter.requireView().findViewById<EditText>(R.id.estimateFilterFromPriceEditText).setText("500")
        filter.requireView().findViewById<Toolbar>(R.id.estimateFilterToolbar).menu.performIdentifierAction(R.id.menuOrderFilterValidate, 0)
        AppTesting.idle()
        // The awaited list drops n°72 and puts n°73 before n°71, so the amount bound and the
        // ordering are both checked at once.
        AppTesting.waitFor("the filtered estimates") { home.estimates() == listOf("Devis n°73", "Devis n°71") }
    }

    @Test
    fun estimateDetailShowsItsProductsAndPutsTheAvailableOnesInTheCart() {
        val home = AccountTesting.openAccountTab()
        home.openEstimates()
        // Row 0 is the first estimate in list order, checked below as n°71.
        home.recycler().getChildAt(0).performClick()
        AppTesting.idle()
        val detail = home.screen() as EstimateDetailFragment
        val products = detail.requireView().findViewById<ViewGroup>(R.id.estimateDetailProductListLayout)
        AppTesting.waitFor("the estimate's products") { products.childCount == 3 }
        assertEquals("Devis n°71", detail.requireView().findViewById<TextView>(R.id.estimateDetailId).text.toString())
        AccountTesting.assertReadable(home)
        // The sander left the catalogue: it can't go to the cart.
        val sander = products.getChildAt(2)
        assertEquals("Ponceuse excentrique 300W", sander.findViewById<TextView>(R.id.estimateProductName).text.toString())
        assertEquals(View.VISIBLE, sander.findViewById<View>(R.id.estimateProductNotAvalaible).visibility)
        // The unavailable row shows the not-available mark in place of its add-to-cart button, so
        // both visibilities are checked.
        assertEquals(View.GONE, sander.findViewById<View>(R.id.estimateProductAddToCart).visibility)

        detail.requireView().findViewById<View>(R.id.estimateDetailAddAllProducts).performClick()
        // The lambda reads the server's cart anew on each poll; the safe calls give null while the
        // customer has no cart or no lines, which fails the comparison until the lines arrive.
        val lines = {
            AccountTesting.server.data.getAsJsonObject("cart").getAsJsonObject("carts").getAsJsonObject(AppTesting.CARD_NUMBER)
                ?.getAsJsonArray("lines")?.associate { it.asJsonObject.get("product_uid").asInt to it.asJsonObject.get("quantity").asInt }
        }
        // Three estimate products give two cart lines, because the unavailable sander is not
        // added.
        AppTesting.waitFor("the estimate's products in the cart") { lines() == mapOf(101 to 2, 202 to 6) }

        // All its lines go to Tolteck, from the estimates page of the account.
        detail.requireView().findViewById<View>(R.id.tolteck).performClick()
        val imports = AccountTesting.server.data.getAsJsonObject("tolteck").getAsJsonArray("imports")
        AppTesting.waitFor("the Tolteck import") { imports.size() == 1 }
        assertEquals("Devis n°71", imports[0].asJsonObject.get("title").asString)
        assertEquals("page-mon-compte-mes-devis", imports[0].asJsonObject.get("page").asString)
        // Unlike the cart, the import carries all three lines, the sander included.
        assertEquals(3, imports[0].asJsonObject.getAsJsonArray("items").size())
    }
}
