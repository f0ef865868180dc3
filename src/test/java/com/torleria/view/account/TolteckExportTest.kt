/*
 * Robolectric tests of exporting an order and a list to an external materials service shown in a
 * WebView. Each test opens the item from the account tab and triggers the export. It then reads
 * the last import recorded in the test server's data, checking its title, its source page and its
 * item quantities. The order test also checks that the WebView loads the import's page, whose
 * address is built from the server's base URL and the import id.
 */
package com.torleria.view.account

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.account.update.AccountMenu
import com.torleria.view.lists.ListDetailFragment
import com.torleria.view.order.detail.TolteckWebViewFragment
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TolteckExportTest {

    private fun HomeActivity.screen() = supportFragmentManager.fragments.last { it.isVisible }

    @Test
    fun orderExportedToTolteckOpensTheImportedMaterials() {
        val home = AccountTesting.openAccountTab()
        AccountTesting.clickMenu(home, AccountMenu.MY_ORDERS)
        // The lambda looks up and lays out the recycler again on each call, so it keeps working
        // after the list reloads.
        val recycler = { home.screen().requireView().findViewById<RecyclerView>(R.id.orderListRecycler).apply { measure(0, 0); layout(0, 0, 1080, 4000) } }
        AppTesting.waitFor("the orders") { recycler().childCount == 3 }
        // Child 2 is the oldest of the three orders, C-1001.
        recycler().getChildAt(2).performClick()
        AppTesting.idle()
        val detail = home.screen().requireView()
        AppTesting.waitFor("the order") { detail.findViewById<TextView>(R.id.orderDetailIdLabel).text == "Commande n°C-1001" }

        detail.findViewById<View>(R.id.tolteck).performClick()
        AppTesting.waitFor("the Tolteck page") { home.screen() is TolteckWebViewFragment }
        val page = home.screen().requireView() as WebView
        AccountTesting.assertReadable(home)
        // The WebView loads after the fragment appears, so the test waits for a loaded URL before
        // comparing it.
        AppTesting.waitFor("the imported materials' page") { shadowOf(page).lastLoadedUrl != null }
        // Tolteck got the order's lines, from the orders page of the account, and shows them.
        val import = AccountTesting.server.data.getAsJsonObject("tolteck").getAsJsonArray("imports").last().asJsonObject
        // The expected URL is base URL + "materials/imports/" + id. An import with id 7, for
        // example, must load that base followed by materials/imports/7.
        assertEquals(AccountTesting.server.baseUrl() + "materials/imports/" + import.get("id").asInt, shadowOf(page).lastLoadedUrl)
        assertEquals("Commande n°C-1001", import.get("title").asString)
        assertEquals("page-mon-compte-mes-commandes", import.get("page").asString)
        // Items are keyed by name. For this order the names are the product uids 101 and 202, with
        // quantities 1 and 2.
        assertEquals(mapOf("101" to 1, "202" to 2), import.getAsJsonArray("items").associate { it.asJsonObject.get("name").asString to it.asJsonObject.get("quantity").asInt })
    }

    @Test
    fun listExportedToTolteckFromItsOptionsMenu() {
        val home = AccountTesting.openAccountTab()
        AccountTesting.clickMenu(home, AccountMenu.MY_LISTS)
        val lists = { home.screen().requireView().findViewById<RecyclerView>(R.id.listsListRecycler).apply { measure(0, 0); layout(0, 0, 1080, 4000) } }
        AppTesting.waitFor("the lists") { lists().childCount > 0 }
        (0 until lists().childCount).map { lists().getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.itemListLabel).text == "Carrelage cuisine" }.performClick()
        AppTesting.idle()
        val detail = home.screen() as ListDetailFragment
        val products = detail.requireView().findViewById<RecyclerView>(R.id.listDetailRecycler)
        // More than two products means the list's three products have loaded, so the export
        // includes them all.
        AppTesting.waitFor("the list's products") { (products.adapter?.itemCount ?: 0) > 2 }

        // Runs the toolbar's menu action directly, without opening the overflow menu.
        detail.requireView().findViewById<Toolbar>(R.id.listDetailToolbar).menu.performIdentifierAction(R.id.listDetailTolteckMenu, 0)
        AppTesting.waitFor("the Tolteck page") { home.screen() is TolteckWebViewFragment }
        val import = AccountTesting.server.data.getAsJsonObject("tolteck").getAsJsonArray("imports").last().asJsonObject
        assertEquals("Liste Carrelage cuisine", import.get("title").asString)
        assertEquals("page-mon-compte-mes-listes", import.get("page").asString)
        // Unlike the order export, these items are keyed by product name.
        assertEquals(mapOf("Carrelage mural blanc brillant" to 12, "Plan de travail chêne 3m" to 1, "Peinture murale blanche 10L" to 1), import.getAsJsonArray("items").associate { it.asJsonObject.get("name").asString to it.asJsonObject.get("quantity").asInt })
    }
}
