/*
 * Robolectric tests of the product comparator opened from the home screen: pickTheDrills adds two
 * products from a category list, openComparator opens the comparator through the home's bar, and
 * table reads the comparison back as text. The selection lives in a ComparatorViewModel scoped to
 * the home activity, so each test reads it through ViewModelProvider(home) and gets the same
 * instance the screens use. Rows are made by calling the adapter directly, not through the
 * RecyclerView's layout, so the assertions see exactly what bindViewHolder writes.
 */
package com.torleria.view.comparator

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.product.list.ProductListAdapter
import com.torleria.view.product.list.ProductListFragment
import com.torleria.view.store.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ComparatorTest {

    @Before
    fun setUp() {
        // Firebase's session thread fails without its service under Robolectric; its error is
        // only printed here instead of ending the test process.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    /** The comparator's table, one row of cells after another, each cell's texts joined. */
    private fun table(screen: ComparatorFragment): List<List<String>> {
        val recycler = screen.requireView().findViewById<RecyclerView>(R.id.comparatorRecycler)
        @Suppress("UNCHECKED_CAST")
        val adapter = recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each position gets a fresh holder of its own view type, so no row reuses another row's
        // views; five rows make five holders.
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            // Each row's itemView must be a ViewGroup, or the cast throws; its children are the
            // cells in column order.
            val row = holder.itemView as ViewGroup
            (0 until row.childCount).map { texts(row.getChildAt(it)).joinToString(" ") }
        }
    }

    /**
     * Collects the nonempty texts under view, depth first, in child order.
     */
    private fun texts(view: View): List<String> = when {
        // A view that is not VISIBLE, whether INVISIBLE or GONE, hides its whole subtree from the
        // result.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the drills' list over the home screen and picks both for the comparator from their rows. */
    private fun pickTheDrills(home: HomeActivity) {
        val list = ProductListFragment.newInstance("C3", "Perceuses et visseuses")
        home.supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, list, ProductListFragment.TAG)
            .addToBackStack(ProductListFragment.TAG)
            .commit()
        AppTesting.idle()
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.searchResultRecycler)
        // Waits until the adapter's list holds exactly two products, because the loop below binds
        // positions 0 and 1.
        AppTesting.waitFor("the drills") { (recycler.adapter as? ProductListAdapter)?.currentList?.size == 2 }
        @Suppress("UNCHECKED_CAST")
        val rows = recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each row is bound on its own holder before its add-to-comparator button is clicked.
        for (position in 0..1) {
            val row = rows.createViewHolder(recycler, rows.getItemViewType(position)).also { rows.bindViewHolder(it, position) }
            row.itemView.findViewById<View>(R.id.productAddToComparator).performClick()
        }
    }

    private fun openComparator(home: HomeActivity): ComparatorFragment {
        home.binding.comparatorLayout.performClick()
        AppTesting.idle()
        // The cast fails if the container holds anything other than the comparator.
        return home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ComparatorFragment
    }

    @Test
    fun productsPickedInAListAreComparedSideBySideAndAReferenceIsAddedToThem() {
        val home = AppTesting.openHome()
        pickTheDrills(home)
        assertEquals(View.VISIBLE, home.binding.comparatorLayout.visibility)
        // The plural is resolved with quantity 2 and with 2 as its format argument, giving the
        // text the bar must show.
        assertEquals(home.resources.getQuantityString(R.plurals.homeComparatorCount, 2, 2), home.binding.comparatorLabel.text.toString())

        // The bar opens the comparison: images, prices, stock, the attributes' title, then the
        // attributes that both have.
        val screen = openComparator(home)
        assertEquals(View.GONE, home.binding.comparatorLayout.visibility)
        // 5 is the four fixed rows plus one attribute that both drills share.
        AppTesting.waitFor("the comparison") { screen.view?.findViewById<RecyclerView>(R.id.comparatorRecycler)?.adapter?.itemCount == 5 }
        val rows = table(screen)
        // substringBefore drops everything from " Réf." onward, so the names are compared without
        // the reference.
        assertEquals(listOf("Perceuse visseuse 18V", "Perceuse visseuse 18V nue"), rows[1].map { it.substringBefore(" Réf.") })
        assertEquals(listOf("Tension 18 V", "Tension 18 V"), rows[4])

        // A reference added through the sheet makes a third column; the drills and the saw share
        // no attribute.
        screen.requireView().findViewById<View>(R.id.comparatorAddProductByRef).performClick()
        AppTesting.idle()
        // The sheet is a child fragment of the comparator, looked up by its TAG.
        val sheet = screen.childFragmentManager.findFragmentByTag(AddSearchProductToCartFragment.TAG) as AddSearchProductToCartFragment
        sheet.requireView().findViewById<EditText>(R.id.addToComparatorRefEditText).setText("104")
        sheet.requireView().findViewById<View>(R.id.addToComparatorButton).performClick()
        val comparator = ViewModelProvider(home)[ComparatorViewModel::class.java]
        // Three selected ids confirm that the reference was accepted before the table is read
        // again.
        AppTesting.waitFor("the third product") { comparator.selectedProductIds.value?.size == 3 }
        AppTesting.idle()
        val withSaw = table(screen)
        // Four rows instead of five: the shared-attribute row is gone once the saw is added.
        assertEquals(4, withSaw.size)
        // Index 2 of the second row is the third product's cell.
        assertEquals("Scie circulaire 1400W", withSaw[1][2].substringBefore(" Réf."))
    }

    @Test
    fun aProductRemovedFromTheComparisonComesBackOnUndo() {
        val home = AppTesting.openHome()
        pickTheDrills(home)
        val screen = openComparator(home)
        AppTesting.waitFor("the comparison") { screen.view?.findViewById<RecyclerView>(R.id.comparatorRecycler)?.adapter?.itemCount == 5 }
        val comparator = ViewModelProvider(home)[ComparatorViewModel::class.java]

        // The first image's remove button takes its product out of the table and of the selection.
        val recycler = screen.requireView().findViewById<RecyclerView>(R.id.comparatorRecycler)
        @Suppress("UNCHECKED_CAST")
        val adapter = recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder for row 0; its first child is the first product's cell.
        val images = adapter.createViewHolder(recycler, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        (images.itemView as ViewGroup).getChildAt(0).findViewById<View>(R.id.comparatorRemoveButton).performClick()
        AppTesting.idle()
        // Only 105 remains, so the removed product was the first one, 101.
        assertEquals(listOf("105"), comparator.selectedProductIds.value)
        assertEquals(1, table(screen)[1].size)

        // Undo puts it back, with no new request for the products.
        allViews(screen.requireView()).first { it.id == R.id.snackbar_action }.performClick()
        AppTesting.idle()
        // Compared as a set, since undo may put the product back at another position.
        assertEquals(setOf("101", "105"), comparator.selectedProductIds.value!!.toSet())
        assertEquals(2, table(screen)[1].size)
    }

    @Test
    fun anUnknownReferenceIsRefusedAndNothingIsAdded() {
        val home = AppTesting.openHome()
        pickTheDrills(home)
        val screen = openComparator(home)
        screen.requireView().findViewById<View>(R.id.comparatorAddProductByRef).performClick()
        AppTesting.idle()
        val sheet = screen.childFragmentManager.findFragmentByTag(AddSearchProductToCartFragment.TAG) as AddSearchProductToCartFragment
        sheet.requireView().findViewById<EditText>(R.id.addToComparatorRefEditText).setText("999")
        sheet.requireView().findViewById<View>(R.id.addToComparatorButton).performClick()
        AppTesting.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == home.getString(R.string.productNotFound) }
        // The selection still holds two products after the refusal.
        assertEquals(2, ViewModelProvider(home)[ComparatorViewModel::class.java].selectedProductIds.value!!.size)
    }

    /**
     * Yields the view itself, then each descendant, depth first.
     */
    private fun allViews(view: View): Sequence<View> =
        if (view is ViewGroup) sequenceOf(view) + (0 until view.childCount).asSequence().flatMap { allViews(view.getChildAt(it)) }
        else sequenceOf(view)
}
