/*
 * A work site's detail page is checked through Robolectric. The test opens the account tab, opens
 * one work site through AccountTesting, and checks each linked section's header and rows. It then
 * unlinks an invoice. The unlink goes to the server first and the page updates afterwards, so the
 * test waits on the rows, then checks both the header count and the server's stored links.
 */
package com.torleria.view.account

import android.widget.TextView
import com.torleria.R
import com.torleria.testing.AppTesting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkSiteDetailTest {

    @Test
    fun workSiteShowsItsLinkedDocumentsAndUnlinksOne() {
        val home = AccountTesting.openAccountTab()
        val detail = AccountTesting.openWorkSite(home, "Maison Dupont")
        val view = detail.requireView()
        assertEquals("Commandes (1)", view.findViewById<TextView>(R.id.workSiteOrderHeader).text.toString())
        assertEquals(listOf("Commande n°C-1001"), AccountTesting.linkedRows(detail, R.id.workSiteOrderList))
        assertEquals(listOf("Facture n°900"), AccountTesting.linkedRows(detail, R.id.workSiteInvoiceList))
        assertEquals(listOf("Devis n°71"), AccountTesting.linkedRows(detail, R.id.workSiteEstimateList))
        // The expected row is built from the same string resource the page formats, so rewording
        // that resource keeps this assertion in step.
        assertEquals(listOf(view.context.getString(R.string.workSiteListItemLabel, "Carrelage cuisine", 3)), AccountTesting.linkedRows(detail, R.id.workSiteListList))
        AccountTesting.assertReadable(home)

        // Unlinking the invoice takes it off the work site on the server, then off the page.
        view.findViewById<android.view.ViewGroup>(R.id.workSiteInvoiceList).getChildAt(0)
            .findViewById<android.view.View>(R.id.workSiteLinkItemUnlink).performClick()
        AppTesting.waitFor("the unlinked invoice") { AccountTesting.linkedRows(detail, R.id.workSiteInvoiceList).isEmpty() }
        assertEquals("Factures (0)", view.findViewById<TextView>(R.id.workSiteInvoiceHeader).text.toString())
        // The server's stored bill links must be empty too, not only the page.
        assertEquals(0, AccountTesting.serverLinks(1, "bills").size())
    }
}
