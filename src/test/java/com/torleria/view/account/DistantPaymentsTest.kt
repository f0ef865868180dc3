/*
 * Robolectric tests open the account tab, go to the distant payments, read the rows of the list
 * and open a payment's detail. They check the payments' order, their totals and the invoice
 * download request made through DownloadManager. Both tests start from the AccountTesting fixture
 * and its server data, and the second test edits that data before opening the detail.
 */
package com.torleria.view.account

import android.app.DownloadManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.account.update.AccountMenu
import com.torleria.view.order.detail.TaldeViaDetailFragment
import com.torleria.view.order.list.TaldeViaFragment
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DistantPaymentsTest {

    /**
     * Reads the text of one view from each row of the visible screen's list, in row order.
     */
    private fun HomeActivity.rows(id: Int): List<String> {
        val recycler = supportFragmentManager.fragments.last { it.isVisible }.requireView()
            .findViewById<RecyclerView>(R.id.orderListRecycler)
        // The recycler is measured and laid out by hand at a tall fixed size, so that in
        // Robolectric it creates a child for every row there is.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun distantPaymentsListNewestFirstAndDetailWithItsInvoice() {
        val home = AccountTesting.openAccountTab()
        AccountTesting.clickMenu(home, AccountMenu.MY_DISTANT_PAYMENTS)
        assertTrue(home.supportFragmentManager.fragments.last { it.isVisible } is TaldeViaFragment)
        // The cancelled payment is left out; totals are the lines' at catalogue prices.
        AppTesting.waitFor("the distant payments") { home.rows(R.id.orderItemIdLabel).size == 2 }
        assertEquals(listOf("L-3001", "L-3002"), home.rows(R.id.orderItemIdLabel))
        AccountTesting.assertReadable(home)
        // Non-breaking and narrow non-breaking spaces in the formatted prices are turned into
        // plain spaces, so the comparison does not depend on how the currency format spaces its
        // parts.
        assertEquals(listOf("196,00 € HT", "89,90 € HT"), home.rows(R.id.orderItemPriceLabel).map { it.replace('\u00a0', ' ').replace('\u202f', ' ') })

        // The paid payment's detail, and its invoice for the manager that the customer is.
        val recycler = home.supportFragmentManager.fragments.last { it.isVisible }.requireView().findViewById<RecyclerView>(R.id.orderListRecycler)
        // Child 1 is the second row, payment L-3002.
        recycler.getChildAt(1).performClick()
        AppTesting.idle()
        val detail = home.supportFragmentManager.fragments.last { it.isVisible } as TaldeViaDetailFragment
        val download = detail.requireView().findViewById<View>(R.id.downloadInvoice)
        AppTesting.waitFor("the payment and its invoice") {
            // The test waits for both the detail's number and the invoice button, since they may
            // appear at different times.
            detail.requireView().findViewById<TextView>(R.id.orderDetailIdLabel).text == "Commande n°L-3002" && download.visibility == View.VISIBLE
        }
        AccountTesting.assertReadable(home)
        download.performClick()
        val downloads = home.getSystemService(DownloadManager::class.java)
        // The Robolectric shadow counts the downloads enqueued; exactly one is expected from the
        // click.
        AppTesting.waitFor("the invoice download") { shadowOf(downloads).requestCount == 1 }
        downloads.query(DownloadManager.Query()).use {
            it.moveToFirst()
            // Only the end of the download URI's path is checked, not its host.
            assertTrue(it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)).endsWith("/webservice/rest/v4/facture/903/5004"))
        }
    }

    @Test
    fun aPaymentWithNoStoreStillShowsItsDetail() {
        val home = AccountTesting.openAccountTab()
        AccountTesting.clickMenu(home, AccountMenu.MY_DISTANT_PAYMENTS)
        AppTesting.waitFor("the distant payments") { home.rows(R.id.orderItemIdLabel).size == 2 }
        // The server holds the paid payment with no store.
        AccountTesting.server.data.getAsJsonObject("account").getAsJsonObject("distant_payments").getAsJsonArray(AppTesting.CARD_NUMBER)
            .map { it as JsonObject }.first { it.get("uid").asString == "L-3002" }.remove("store_uid")
        home.supportFragmentManager.fragments.last { it.isVisible }.requireView().findViewById<RecyclerView>(R.id.orderListRecycler).getChildAt(1).performClick()
        AppTesting.idle()
        val detail = home.supportFragmentManager.fragments.last { it.isVisible } as TaldeViaDetailFragment
        AppTesting.waitFor("the payment") { detail.requireView().findViewById<TextView>(R.id.orderDetailIdLabel).text == "Commande n°L-3002" }
        // A payment with no store still opens its detail, with an empty store name.
        assertEquals("", detail.requireView().findViewById<TextView>(R.id.orderDetailStoreName).text.toString())
    }
}
