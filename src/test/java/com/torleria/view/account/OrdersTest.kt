/*
 * Robolectric tests of the account tab's orders: the list and its filters, and the order detail
 * with its weight, invoice download, re-order, pickup code and delivery tracking. Some tests post
 * a filter straight to the list as a fragment result; others drive the real filter screen and
 * validate it from its toolbar menu. Some tests first add orders to the JSON data in
 * AccountTesting.server before the list is opened, so the added orders are part of what the list
 * loads. Rows are read after laying out the list's recycler, except in the paging test, which
 * reads the adapter's snapshot so that rows off screen count too. Each asynchronous outcome is
 * awaited with AppTesting.waitFor.
 */
package com.torleria.view.account

import android.app.DatePickerDialog
import android.app.DownloadManager
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.account.update.AccountMenu
import com.torleria.view.order.detail.OrderDetailFragment
import com.torleria.view.order.list.OrderListAdapter
import com.torleria.view.order.list.OrderListFragment
import com.torleria.view.order.search.OrderFilterFragment
import com.torleria.view.store.HomeActivity
import com.torleria.viewmodel.order.OrderFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    /**
     * The last visible fragment is the screen on top; last throws when no fragment is visible.
     */
    private fun HomeActivity.screen() = supportFragmentManager.fragments.last { it.isVisible }

    /**
     * Laid out at a fixed 1080 by 4000, the recycler binds the rows that fit, and those attached
     * views are returned in screen order.
     */
    private fun HomeActivity.orderRows(): List<View> {
        val recycler = screen().requireView().findViewById<RecyclerView>(R.id.orderListRecycler)
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun HomeActivity.orderIds() = orderRows().map { it.findViewById<TextView>(R.id.orderItemIdLabel).text.toString() }

    @Test
    fun ordersListFilterAndDetailWithInvoiceAndReorder() {
        val home = AccountTesting.openAccountTab()
        AccountTesting.clickMenu(home, AccountMenu.MY_ORDERS)
        val list = home.screen() as OrderListFragment
        // Newest first, the cancelled order left out.
        AppTesting.waitFor("the orders") { home.orderIds().size == 3 }
        assertEquals(listOf("C-1003", "C-1002", "C-1001"), home.orderIds())
        AccountTesting.assertReadable(home)

        // The filter screen hands its filter back this way.
        list.parentFragmentManager.setFragmentResult(OrderFilterFragment.REQUEST_KEY_ORDER_FILTER_RESULT,
            bundleOf(OrderFilterFragment.RESULT_BUNDLE_KEY to OrderFilter(invoiceNumber = "1001")))
        // Among the three orders, the invoice number 1001 matches C-1001 alone.
        AppTesting.waitFor("the filtered orders") { home.orderIds() == listOf("C-1001") }

        // single also checks that exactly one row is left.
        home.orderRows().single().performClick()
        AppTesting.idle()
        val detail = home.screen() as OrderDetailFragment
        val view = detail.requireView()
        AppTesting.waitFor("the order") { view.findViewById<TextView>(R.id.orderDetailIdLabel).text == "Commande n°C-1001" }
        AccountTesting.assertReadable(home)
        // The catalogue's weights: a drill of 1.8 kg and two pots of paint of 14.0 kg.
        assertEquals(home.getString(R.string.orderDetailTotalWeight, "29.8 kg"), view.findViewById<TextView>(R.id.orderDetailTotalWeight).text.toString())
        // The invoiced delivery's timeline, and its invoice for the manager that the customer is.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.orderDetailStatusSteps).visibility)
        val download = view.findViewById<View>(R.id.downloadInvoice)
        assertEquals(View.VISIBLE, download.visibility)
        download.performClick()
        val downloads = home.getSystemService(DownloadManager::class.java)
        // Robolectric's shadow counts the requests queued on DownloadManager, and exactly one is
        // expected.
        AppTesting.waitFor("the invoice download") { shadowOf(downloads).requestCount == 1 }
        downloads.query(DownloadManager.Query()).use {
            it.moveToFirst()
            // The request's address ends with the invoice path, with 900 before the invoice number
            // 5001.
            assertTrue(it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)).endsWith("/webservice/rest/v4/facture/900/5001"))
        }

        // Re-ordering puts the order's lines in the customer's cart.
        view.findViewById<View>(R.id.orderDetailReOrderButton).performClick()
        // The cart is read again on each call, so every poll sees the server's current cart lines
        // for the card, as product ids.
        val lines = { AccountTesting.server.data.getAsJsonObject("cart").getAsJsonObject("carts")
            .getAsJsonObject(AppTesting.CARD_NUMBER).getAsJsonArray("lines").map { it.asJsonObject.get("product_uid").asInt } }
        // containsAll lets the cart hold other lines as well.
        AppTesting.waitFor("the re-order") { lines().containsAll(listOf(101, 202)) }
    }

    @Test
    fun filterWithTheCancelledOrdersShowsEveryPage() {
        val home = AccountTesting.openAccountTab()
        // 21 more orders, older ones: with the cancelled one, 25 orders over two pages.
        val orders = AccountTesting.server.data.getAsJsonObject("account").getAsJsonObject("orders").getAsJsonArray(AppTesting.CARD_NUMBER)
        // Each copy of the first order gets a uid from C-0901 to C-0921 ("C-%04d" of 900 + n) and
        // the date 1760000000 + n, so C-0921 is the newest copy and C-0901 the oldest.
        val first = orders[0].asJsonObject
        for (n in 1..21) orders.add(first.deepCopy().apply { addProperty("uid", "C-%04d".format(900 + n)); addProperty("date", 1760000000 + n) })
        AccountTesting.clickMenu(home, AccountMenu.MY_ORDERS)
        // The paging adapter's snapshot holds every loaded item, whether laid out or not; a null
        // placeholder gives a null id.
        val ids = { (home.screen().requireView().findViewById<RecyclerView>(R.id.orderListRecycler).adapter as OrderListAdapter).snapshot().map { it?.id } }
        // 24 is the three orders shown before plus the 21 copies, with the cancelled order still
        // left out; reaching this count means the second page has loaded.
        AppTesting.waitFor("the orders, page by page") { ids().size == 24 }

        home.screen().requireView().findViewById<View>(R.id.linkFilters).performClick()
        AppTesting.idle()
        val filter = home.screen() as OrderFilterFragment
        AppTesting.waitFor("the stores") { (filter.requireView().findViewById<android.widget.Spinner>(R.id.orderFilterStoreSpinner).adapter?.count ?: 0) > 1 }
        AccountTesting.assertReadable(home)
        val cancelled = filter.requireView().findViewById<android.widget.CompoundButton>(R.id.orderFilterCanceled)
        val menu = filter.requireView().findViewById<Toolbar>(R.id.orderFilterToolbar).menu
        // These fields are filled first so that the reset below has something to clear.
        cancelled.isChecked = true
        filter.requireView().findViewById<TextView>(R.id.orderFilterInvoiceEditText).text = "C-2"
        // The reset clears the fields and sets the amounts back to excluding VAT.
        menu.performIdentifierAction(R.id.reset_filter, 0)
        assertEquals("", filter.requireView().findViewById<TextView>(R.id.orderFilterInvoiceEditText).text.toString())
        assertEquals(false, cancelled.isChecked)
        assertEquals("HT", filter.requireView().findViewById<android.widget.Spinner>(R.id.typeOfAmountSpinner).selectedItem)

        // The box is checked again after the reset, so the validated filter also asks for
        // cancelled orders.
        cancelled.isChecked = true
        menu.performIdentifierAction(R.id.menuOrderFilterValidate, 0)
        AppTesting.idle()
        // The wait ends only once the list is back with 25 ids: the 24 from before and the
        // cancelled order.
        AppTesting.waitFor("every order") { home.screen() is OrderListFragment && ids().size == 25 }
        // In newest-first order the cancelled C-0990 comes fourth, after C-1001 and before the
        // copies, and C-0901, which has the smallest date, comes last.
        assertEquals(listOf("C-1003", "C-1002", "C-1001", "C-0990"), ids().take(4))
        assertEquals("C-0901", ids().last())
    }

    @Test
    fun ordersOfTheDayChosenAsFirstAndLastDayAreKept() {
        val home = AccountTesting.openAccountTab()
        AccountTesting.clickMenu(home, AccountMenu.MY_ORDERS)
        AppTesting.waitFor("the orders") { home.orderIds().size == 3 }
        home.screen().requireView().findViewById<View>(R.id.linkFilters).performClick()
        AppTesting.idle()
        val filter = home.screen() as OrderFilterFragment
        AppTesting.waitFor("the stores") { (filter.requireView().findViewById<android.widget.Spinner>(R.id.orderFilterStoreSpinner).adapter?.count ?: 0) > 1 }
        // The day of C-1002, whatever the hour now.
        val day = Calendar.getInstance().apply { timeInMillis = 1773000000_000L }
        // The same day is set as both the first and the last day, so the filter has to keep orders
        // from within that single day.
        for (field in listOf(R.id.orderFilterFromDateEditText, R.id.orderFilterToDateEditText)) {
            // Focus, not a click, opens the date picker that the next lines fill in and confirm.
            filter.requireView().findViewById<View>(field).requestFocus()
            AppTesting.idle()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            // Calendar.MONTH counts from 0, as DatePickerDialog.updateDate does.
            picker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            AppTesting.idle()
        }
        filter.requireView().findViewById<Toolbar>(R.id.orderFilterToolbar).menu.performIdentifierAction(R.id.menuOrderFilterValidate, 0)
        // C-1002 alone falls on that day, so it is the only row left.
        AppTesting.waitFor("the order of that day") { home.screen() is OrderListFragment && home.orderIds() == listOf("C-1002") }
    }

    @Test
    fun orderDetailShowsThePickupCodeAndTheDeliveryTrackingLinks() {
        val home = AccountTesting.openAccountTab()
        AccountTesting.clickMenu(home, AccountMenu.MY_ORDERS)
        AppTesting.waitFor("the orders") { home.orderIds().size == 3 }

        // The ready pickup order, paid online: its code, the end of its barcode's address, and the barcode.
        home.orderRows()[1].performClick()
        AppTesting.idle()
        val pickup = home.screen().requireView()
        // The barcode image is drawn later than the page, so the wait is on its drawable.
        AppTesting.waitFor("the pickup code's barcode") { pickup.findViewById<android.widget.ImageView>(R.id.orderDetailPickUpCodeEAN).drawable != null }
        assertEquals(View.VISIBLE, pickup.findViewById<View>(R.id.orderDetailEanLayout).visibility)
        assertEquals("482913", pickup.findViewById<TextView>(R.id.orderDetailCodePickuValue).text.toString())
        // Billed to the customer's own address, not to the store's.
        assertEquals("4 rue des Lilas 75011 Paris", pickup.findViewById<TextView>(R.id.orderDetailBillingCustomerAddressLabel).text.toString())
        AccountTesting.assertReadable(home)
        home.onBackPressedDispatcher.onBackPressed()
        AppTesting.idle()

        // The order on its way in two trucks: a tracking link for each.
        home.orderRows()[0].performClick()
        AppTesting.idle()
        val tracking = home.screen().requireView().findViewById<RecyclerView>(R.id.urbantzTrackingRV)
        // One tracking row appears per truck.
        AppTesting.waitFor("the tracking links") { tracking.childCount == 2 }
        assertEquals(listOf("Suivre la livraison 1", "Suivre la livraison 2"),
            (0 until tracking.childCount).map { tracking.getChildAt(it).findViewById<TextView>(R.id.trackTruck).text.toString() })
        AccountTesting.assertReadable(home)
    }

    @Test
    fun orderToPayAtTheStoreIsListedAndOpens() {
        val home = AccountTesting.openAccountTab()
        // A pickup order to pay at the store, whose raw status is the label the server gives it.
        val orders = AccountTesting.server.data.getAsJsonObject("account").getAsJsonObject("orders").getAsJsonArray(AppTesting.CARD_NUMBER)
        // The copy of the second order gets the uid C-1004 and the date 1780000000, newer than the
        // other orders, as the check on the first row below relies on.
        orders.add(orders[1].asJsonObject.deepCopy().apply {
            addProperty("uid", "C-1004"); addProperty("date", 1780000000); addProperty("payment_method", "A REGLER EN DEPOT")
            addProperty("status_raw_label", "Validée, à régler en dépôt"); addProperty("status_label", "Validée, à régler en dépôt")
        })
        AccountTesting.clickMenu(home, AccountMenu.MY_ORDERS)
        // Four rows: the three shown before plus C-1004.
        AppTesting.waitFor("the orders") { home.orderIds().size == 4 }
        assertEquals("C-1004", home.orderIds().first())

        home.orderRows()[0].performClick()
        AppTesting.idle()
        val view = home.screen().requireView()
        // The expected title is built from the screen's own string resource with C-1004.
        AppTesting.waitFor("the order") { view.findViewById<TextView>(R.id.orderDetailIdLabel).text == home.getString(R.string.orderDetailIdLabel, "C-1004") }
    }
}
