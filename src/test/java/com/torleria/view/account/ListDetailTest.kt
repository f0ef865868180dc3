/*
 * Opens one of the customer's product lists and checks the order of its rows and the colour shown
 * for the paint. It then presses the quantity buttons on an emptied field and adds a product by
 * reference from the list's last row. The list's lines are then read from the stub server's JSON
 * to confirm the addition. The recycler is laid out 8000 pixels high so that all product rows and
 * the trailing add-by-reference row become child views.
 */
package com.torleria.view.account

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.account.update.AccountMenu
import com.torleria.view.lists.ListDetailFragment
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListDetailTest {

    private fun HomeActivity.recycler(id: Int): RecyclerView {
        val recycler = supportFragmentManager.fragments.last { it.isVisible }.requireView().findViewById<RecyclerView>(id)
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 8000)
        return recycler
    }

    private fun HomeActivity.products(): List<String> = recycler(R.id.listDetailRecycler).let { r ->
        (0 until r.childCount).mapNotNull { r.getChildAt(it).findViewById<TextView>(R.id.listProductName)?.text?.toString() }
    }

    /** The list's lines on the server: product id to quantity. */
    private fun serverLines(listId: Int): Map<String, Int> =
        AccountTesting.server.data.getAsJsonObject("account").getAsJsonObject("lists").getAsJsonArray(AppTesting.CARD_NUMBER)
            .map { it as JsonObject }.first { it.get("id").asInt == listId }.getAsJsonArray("products")
            .associate { (it as JsonObject).get("product_uid").asString to it.get("quantity").asInt }

    @Test
    fun listDetailShowsItsProductsByDomainAndAddsByReference() {
        val home = AccountTesting.openAccountTab()
        AccountTesting.clickMenu(home, AccountMenu.MY_LISTS)
        // The lists screen loads from the server, and childCount stays at zero until a row is
        // bound.
        AppTesting.waitFor("the lists") { home.recycler(R.id.listsListRecycler).childCount > 0 }
        val lists = home.recycler(R.id.listsListRecycler)
        (0 until lists.childCount).map { lists.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.itemListLabel).text == "Carrelage cuisine" }.performClick()
        AppTesting.idle()
        val detail = home.supportFragmentManager.fragments.last { it.isVisible } as ListDetailFragment
        AppTesting.waitFor("the list's products") { home.products().size == 3 }
        // Sorted by domain: the kitchen's worktop, then the wall tiles and the paint, in its colour.
        assertEquals(listOf("Plan de travail chêne 3m", "Carrelage mural blanc brillant", "Peinture murale blanche 10L"), home.products())
        AccountTesting.assertReadable(home)
        // The paint's row names its colour, shown once scrolled to.
        val rows = home.recycler(R.id.listDetailRecycler)
        val paint = (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.listProductName)?.text == "Peinture murale blanche 10L" }
        assertEquals("Blanc pur (RAL9010)", paint.findViewById<TextView>(R.id.colorName).text.toString())
        (rows.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(rows.getChildAdapterPosition(paint), 0)
        AccountTesting.assertReadable(home)

        // A quantity field emptied by the user takes a tap on its + or - without a crash.
        paint.findViewById<TextView>(R.id.listProductQuantity).text = ""
        paint.findViewById<android.view.View>(R.id.addOneQuantity).performClick()
        paint.findViewById<android.view.View>(R.id.removeOneQuantity).performClick()
        AppTesting.idle()

        // The last row adds a product by its reference, with its quantity.
        val addRow = home.recycler(R.id.listDetailRecycler).let { it.getChildAt(it.childCount - 1) }
        addRow.findViewById<TextView>(R.id.newRefEdit).text = "101"
        addRow.findViewById<TextView>(R.id.articleQuantity).text = "2"
        addRow.findViewById<android.view.View>(R.id.validateAddReference).performClick()
        AppTesting.waitFor("the added product") { "Perceuse visseuse 18V" in home.products() }
        // Product 101 joins with quantity 2 and the other lines keep theirs; keys are strings
        // because serverLines reads product_uid with asString.
        assertEquals(mapOf("211" to 12, "303" to 1, "202" to 1, "101" to 2), serverLines(41))
        // Adding a product keeps the same detail fragment on top rather than opening another
        // screen.
        assertEquals(detail, home.supportFragmentManager.fragments.last { it.isVisible })
    }
}
