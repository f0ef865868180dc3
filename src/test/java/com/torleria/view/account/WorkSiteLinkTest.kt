/*
 * Robolectric tests of linking orders, lists, invoices and estimates to the work site Maison
 * Dupont, and of how the order link list notices changed rows. Each link goes through the link
 * helper. It taps the work site page's button, waits for the link screen's rows and checks which
 * rows are offered. It then taps one row, validates from the toolbar menu and waits to be back on
 * the work site page. Afterwards, the page's linked rows and the server's links for work site 1,
 * both read through AccountTesting, are checked; each holds one earlier link plus the new one.
 */
package com.torleria.view.account

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.store.HomeActivity
import com.torleria.view.worksite.detail.WorkSiteDetailFragment
import com.torleria.view.worksite.detail.link.order.LinkOrderAdapter
import com.torleria.view.worksite.detail.link.order.SelectableOrderItem
import com.torleria.view.worksite.detail.link.order.itemDiffCallback
import com.torleria.view.worksite.detail.link.order.viewOrderDiffCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkSiteLinkTest {

    private fun HomeActivity.screen() = supportFragmentManager.fragments.last { it.isVisible }

    /** The link screen's rows, each as the text of the label that names it. */
    private fun HomeActivity.linkRows(labelId: Int): List<Pair<String, View>> {
        // A fixed 1080 by 4000 layout makes the recycler bind its rows; each row is paired with
        // its label text so that a row can be found by name.
        val recycler = screen().requireView().findViewById<RecyclerView>(R.id.linkItemRecyclerView)
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .map { it.findViewById<TextView>(labelId).text.toString() to it }
    }

    /** Opens a link screen from the work site's page, taps the row named [row] and links it. */
    private fun HomeActivity.link(buttonId: Int, labelId: Int, expected: List<String>, row: String) {
        screen().requireView().findViewById<View>(buttonId).performClick()
        AppTesting.idle()
        AppTesting.waitFor("the linkable rows") { linkRows(labelId).isNotEmpty() }
        // The offered rows must match expected, in order, before one is tapped.
        assertEquals(expected, linkRows(labelId).map { it.first })
        AccountTesting.assertReadable(this)
        // first throws if no row carries that label.
        linkRows(labelId).first { it.first == row }.second.performClick()
        AppTesting.idle()
        // Validates the choice, as a tap on the toolbar's validate item would.
        screen().requireView().findViewById<Toolbar>(R.id.linkItemToolbar).menu.performIdentifierAction(R.id.linkValidateMenu, 0)
        AppTesting.waitFor("the work site's page") { screen() is WorkSiteDetailFragment }
    }

    @Test
    fun linksAnOrderAndAListToAWorkSite() {
        val home = AccountTesting.openAccountTab()
        val detail = AccountTesting.openWorkSite(home, "Maison Dupont")

        // The cancelled order and the one already linked are not offered.
        home.link(R.id.workSiteLinkOrderButton, R.id.orderItemIdLabel, listOf("C-1003", "C-1002"), "C-1002")
        // Two rows: C-1001, linked before, and the new C-1002.
        AppTesting.waitFor("the linked order") { AccountTesting.linkedRows(detail, R.id.workSiteOrderList).size == 2 }
        assertEquals(listOf("Commande n°C-1001", "Commande n°C-1002"), AccountTesting.linkedRows(detail, R.id.workSiteOrderList))
        assertEquals(listOf("C-1001", "C-1002"), AccountTesting.serverLinks(1, "orders").map { it.asJsonObject.get("uid").asString })

        // Only Outillage atelier is offered, and afterwards the server's list links are 41 and 42.
        home.link(R.id.workSiteLinkListButton, R.id.itemListLabel, listOf("Outillage atelier"), "Outillage atelier")
        AppTesting.waitFor("the linked list") { AccountTesting.linkedRows(detail, R.id.workSiteListList).size == 2 }
        assertEquals(listOf(41, 42), AccountTesting.serverLinks(1, "lists").map { it.asInt })
    }

    @Test
    fun anOrderWhoseDataChangedIsShownAgain() {
        val home = AccountTesting.openAccountTab()
        AccountTesting.openWorkSite(home, "Maison Dupont")
        home.screen().requireView().findViewById<View>(R.id.workSiteLinkOrderButton).performClick()
        AppTesting.waitFor("the linkable rows") { home.linkRows(R.id.orderItemIdLabel).isNotEmpty() }
        val adapter = home.screen().requireView().findViewById<RecyclerView>(R.id.linkItemRecyclerView).adapter as LinkOrderAdapter
        // The order behind the first row, as the adapter holds it.
        val order = adapter.currentList[0].orderInfo
        // Raising totalPrice by 1, with null read as 0.0, gives a copy that differs in a single
        // field.
        val changed = SelectableOrderItem(order.copy(totalPrice = (order.totalPrice ?: 0.0) + 1))
        // Both diff callbacks must report this copy as changed, so that its row is bound again.
        assertFalse(viewOrderDiffCallback.areContentsTheSame(SelectableOrderItem(order), changed))
        assertFalse(itemDiffCallback.areContentsTheSame(SelectableOrderItem(order), changed))
        // The same orders, come back from another store: their rows show the new store.
        adapter.submitList(adapter.currentList.map { it.copy(orderInfo = it.orderInfo.copy(storeName = "Tours Nord")) })
        AppTesting.waitFor("the rows bound again") {
            // The store name is read from each row's date and store label.
            home.linkRows(R.id.orderItemDateStoreLabel).all { "Tours Nord" in it.first }
        }
    }

    @Test
    fun linksAnInvoiceToAWorkSite() {
        val home = AccountTesting.openAccountTab()
        val detail = AccountTesting.openWorkSite(home, "Maison Dupont")
        // On the server, bill 903 joins 900; invoice links are checked by bill id, not by invoice
        // number.
        home.link(R.id.workSiteLinkInvoiceButton, R.id.invoiceItemId, listOf("5004", "5003"), "5004")
        AppTesting.waitFor("the linked invoice") { AccountTesting.linkedRows(detail, R.id.workSiteInvoiceList).size == 2 }
        assertEquals(listOf(900, 903), AccountTesting.serverLinks(1, "bills").map { it.asJsonObject.get("bill_id").asInt })
    }

    @Test
    fun linksAnEstimateToAWorkSite() {
        val home = AccountTesting.openAccountTab()
        val detail = AccountTesting.openWorkSite(home, "Maison Dupont")
        // Devis n°71, already linked, is not offered, and 73 is linked next to it.
        home.link(R.id.workSiteLinkEstimateButton, R.id.estimateItemLabel, listOf("Devis n°72", "Devis n°73"), "Devis n°73")
        AppTesting.waitFor("the linked estimate") { AccountTesting.linkedRows(detail, R.id.workSiteEstimateList).size == 2 }
        assertEquals(listOf("Devis n°71", "Devis n°73"), AccountTesting.linkedRows(detail, R.id.workSiteEstimateList))
        assertEquals(listOf(71, 73), AccountTesting.serverLinks(1, "quotations").map { it.asJsonObject.get("id").asInt })
    }
}
