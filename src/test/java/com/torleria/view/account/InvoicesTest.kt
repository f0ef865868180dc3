/*
 * Robolectric tests that walk the account tab's invoice screens. They open the invoice list
 * through AccountTesting, choose and download invoices, then open the filter screen, fill it and
 * validate it. The helpers take the topmost visible fragment and force its recycler into a
 * fixed-size layout so that its rows exist as children, then read each row's invoice number.
 * Downloads are read back from the DownloadManager queue by the part of their address after
 * "/v4/". Rows and downloads appear later than the taps that cause them, so each check on them is
 * a condition polled through AppTesting.waitFor, with AppTesting.idle run between taps.
 */
package com.torleria.view.account

import android.app.DownloadManager
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.account.update.AccountMenu
import com.torleria.view.invoices.InvoiceFilterFragment
import com.torleria.view.invoices.InvoiceListFragment
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InvoicesTest {

    /**
     * The last visible fragment is taken as the screen on top; last throws if no fragment is
     * visible.
     */
    private fun HomeActivity.screen() = supportFragmentManager.fragments.last { it.isVisible }

    private fun HomeActivity.recycler(): RecyclerView =
        screen().requireView().findViewById<RecyclerView>(R.id.invoiceListRecycler).apply {
            // Measuring and then laying out at a fixed 1080 by 4000 gives the recycler bounds, so
            // it binds the rows that fit; only those attached rows count in childCount.
            measure(0, 0)
            layout(0, 0, 1080, 4000)
        }

    /**
     * Rows are kept in screen order, so the result can be compared with an expected order.
     */
    private fun HomeActivity.invoiceNumbers(): List<String> = recycler().let { r ->
        (0 until r.childCount).map { r.getChildAt(it).findViewById<TextView>(R.id.invoiceItemId).text.toString() }
    }

    /** The files asked of DownloadManager so far, by the end of their address. */
    private fun HomeActivity.downloads(): List<String> =
        getSystemService(DownloadManager::class.java).query(DownloadManager.Query()).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)).substringAfter("/v4/") else null }.toList()
        }

    @Test
    fun invoicesPagedChosenForDownloadAndFiltered() {
        val home = AccountTesting.openAccountTab()
        AccountTesting.clickMenu(home, AccountMenu.MY_INVOICES)
        assertEquals(InvoiceListFragment::class.java, home.screen().javaClass)
        // The manager's invoices, newest first.
        AppTesting.waitFor("the invoices") { home.invoiceNumbers().size == 3 }
        assertEquals(listOf("5001", "5004", "5003"), home.invoiceNumbers())
        AccountTesting.assertReadable(home)

        // A long tap starts the choice; the two chosen invoices are downloaded together.
        home.recycler().getChildAt(0).performLongClick()
        // Rows 0 and 2 hold 5001 and 5003, the two invoices expected among the downloads below.
        home.recycler().getChildAt(0).performClick()
        home.recycler().getChildAt(2).performClick()
        AppTesting.idle()
        home.screen().requireView().findViewById<android.view.View>(R.id.downloadInvoices).performClick()
        AppTesting.waitFor("the chosen invoices' downloads") { home.downloads().size == 2 }
        // Compared as a set because the two downloads may be queued in either order; each entry is
        // an address tail such as facture/900/5001.
        assertEquals(setOf("facture/900/5001", "facture/902/5003"), home.downloads().toSet())

        // The filter screen narrows the list to one number; a tap downloads that invoice.
        home.screen().requireView().findViewById<android.view.View>(R.id.invoiceListFilterField).isEnabled = true
        // The field is enabled just above, so this tap opens the filter screen that the cast below
        // expects.
        home.screen().requireView().findViewById<android.view.View>(R.id.invoiceListFilterField).performClick()
        AppTesting.idle()
        val filter = home.screen() as InvoiceFilterFragment
        // More than one entry in the store spinner means the stores have loaded; a missing adapter
        // counts as zero.
        AppTesting.waitFor("the stores") { (filter.requireView().findViewById<Spinner>(R.id.invoiceFilterStoreSpinner).adapter?.count ?: 0) > 1 }
        AccountTesting.assertReadable(home)
        filter.requireView().findViewById<EditText>(R.id.invoiceFilterInvoiceEditText).setText("5004")
        // Runs the toolbar menu's validate action, as a tap on it would.
        filter.requireView().findViewById<Toolbar>(R.id.invoiceFilterToolbar).menu.performIdentifierAction(R.id.menuOrderFilterValidate, 0)
        AppTesting.idle()
        AppTesting.waitFor("the filtered invoices") { home.invoiceNumbers() == listOf("5004") }
        home.recycler().getChildAt(0).performClick()
        // Checked with in, because the two earlier downloads stay in the queue.
        AppTesting.waitFor("the invoice's download") { "facture/903/5004" in home.downloads() }
    }

    @Test
    fun invoicesFilteredOnTheirAmountsWithTax() {
        val home = AccountTesting.openAccountTab()
        AccountTesting.clickMenu(home, AccountMenu.MY_INVOICES)
        AppTesting.waitFor("the invoices") { home.invoiceNumbers().size == 3 }
        home.screen().requireView().findViewById<android.view.View>(R.id.invoiceListFilterField).isEnabled = true
        home.screen().requireView().findViewById<android.view.View>(R.id.invoiceListFilterField).performClick()
        AppTesting.idle()
        val filter = home.screen() as InvoiceFilterFragment
        // Position 1 of the amount type spinner chooses amounts with tax, which are the amounts
        // the bounds below are read in.
        filter.requireView().findViewById<Spinner>(R.id.typeOfAmountSpinner).setSelection(1)
        AppTesting.idle()
        // 5001 and 5004 are at 273,48 and 107,88 € TTC, 5003 at 495 €; the number narrows them further.
        filter.requireView().findViewById<EditText>(R.id.invoiceFilterFromPriceEditText).setText("100")
        filter.requireView().findViewById<EditText>(R.id.invoiceFilterToPriceEditText).setText("300")
        filter.requireView().findViewById<EditText>(R.id.invoiceFilterInvoiceEditText).setText("5004")
        filter.requireView().findViewById<Toolbar>(R.id.invoiceFilterToolbar).menu.performIdentifierAction(R.id.menuOrderFilterValidate, 0)
        AppTesting.idle()
        // Only 5004 both lies between 100 and 300 with tax and matches the invoice number.
        AppTesting.waitFor("the filtered invoices") { home.invoiceNumbers() == listOf("5004") }
    }
}
