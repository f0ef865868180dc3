/*
 * Adds products to the cart from four places: the product sheet, the cart's blade of last bought
 * products, a category's product list and a sheet's mixed batches block. Each test then checks the
 * cart tab's lines as product id to quantity. Most paths end in addThroughTheSheet, which waits
 * for the add-to-cart bottom sheet, raises its quantity with the + button, validates and waits
 * until the sheet is removed. cartLines then switches to the cart tab and reads its adapter. Rows
 * that are not laid out are built by hand, and the mixed batches block is reached through its
 * Compose semantics tree.
 */
package com.torleria.view.product

import android.view.View
import android.widget.TextView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.cart.CartTesting
import com.torleria.view.cart.detail.CartFragment
import com.torleria.view.cart.detail.CartProductAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleria.view.cart.detail.CartProductBladeFragment
import com.torleria.view.product.detail.ProductDetailCartFragment
import com.torleria.view.product.list.ProductListAdapter
import com.torleria.view.product.list.ProductListFragment
import com.torleria.view.search.AddSearchProductToCartFragment
import androidx.fragment.app.FragmentManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.torleria.view.product.detail.ProductDetailMixedBatchesFragment
import com.torleria.view.product.detail.ProductDetailMixedBatchesViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddToCartTest {

    /** The cart tab's lines as product id to quantity, once it lists [lines] lines. */
    private fun cartLines(lines: Int): Map<Int, Int> {
        // Selecting the cart item in the bottom navigation puts CartFragment in the container; the
        // cast below fails otherwise.
        CartTesting.home.binding.bottomNavigation.selectedItemId = R.id.navigationCart
        AppTesting.idle()
        val cart = CartTesting.home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as CartFragment
        val list = CartTesting.lineList(cart.requireView(), R.id.cartProductRecycler, lines)
        // associate keeps the last quantity if a product id appears on two lines.
        return (list.adapter as CartProductAdapter).currentList.associate { it.productId to it.quantity }
    }

    @Test
    fun theProductSheetAddsItsQuantityToTheCart() {
        CartTesting.openCart()
        val home = CartTesting.home
        val sheet = AppTesting.openProduct(home, "101")
        val block = sheet.childFragmentManager.findFragmentByTag(ProductDetailCartFragment.TAG)!!.requireView()
        val add = block.findViewById<View>(R.id.addToCart)
        // Clicks before the button is visible with a listener would do nothing, so the test waits
        // for both.
        AppTesting.waitFor("the add to cart button") { add.visibility == View.VISIBLE && add.hasOnClickListeners() }
        // One more than the piece it starts at.
        block.findViewById<View>(R.id.addOneQuantity).performClick()
        assertEquals("2", block.findViewById<TextView>(R.id.addToCartStorageQuantity).text.toString())
        add.performClick()
        // The loading view hides once the add has finished, then pending work settles.
        AppTesting.waitFor("the cart's update") { block.findViewById<View>(R.id.addToCartLoading).visibility != View.VISIBLE }
        AppTesting.idle()
        assertEquals(mapOf(101 to 2), cartLines(1))
        // The toast that tells so.
        AppTesting.assertToastReadable(home.window.decorView)
    }

    /** The add-to-cart sheet once it shows its product, its quantity set to [quantity] with its + button, then validated. */
    private fun addThroughTheSheet(manager: FragmentManager, quantity: Int, beforeAdding: (AddSearchProductToCartFragment) -> Unit = {}) {
        // The variable is assigned inside the predicate; waitFor returns only after a true result,
        // which needs the assignment first.
        lateinit var sheet: AddSearchProductToCartFragment
        AppTesting.waitFor("the add-to-cart sheet") {
            // Until the sheet exists the predicate returns false and the poll retries.
            sheet = manager.findFragmentByTag(AddSearchProductToCartFragment.TAG) as? AddSearchProductToCartFragment ?: return@waitFor false
            // A listener on the validate button marks the sheet as ready for input.
            sheet.view?.findViewById<View>(R.id.validateAddReference)?.hasOnClickListeners() == true
        }
        beforeAdding(sheet)
        // The sheet starts at one piece, so quantity 3 takes two clicks and quantity 1 none.
        repeat(quantity - 1) { sheet.requireView().findViewById<View>(R.id.addOneQuantity).performClick() }
        assertEquals(quantity.toString(), sheet.requireView().findViewById<TextView>(R.id.addToCartStorageQuantity).text.toString())
        sheet.requireView().findViewById<View>(R.id.validateAddReference).performClick()
        AppTesting.waitFor("the sheet to close once the cart has the product") { !sheet.isAdded }
    }

    @Test
    fun theCartsBladeOffersTheLastBoughtProductsThroughTheSheet() {
        val cart = CartTesting.openCart()
        val blade = cart.childFragmentManager.findFragmentById(R.id.cartProductBladeFragment) as CartProductBladeFragment
        AppTesting.waitFor("the blade's products") { blade.getTitle() != null }
        assertEquals("Derniers produits achetés", blade.requireView().findViewById<TextView>(R.id.productCarouselTitle).text.toString())
        val strip = blade.requireView().findViewById<RecyclerView>(R.id.productCarousel)
        // Casting away the holder type lets the test build and bind the prices' row off-screen
        // instead of looking for it among laid-out children.
        @Suppress("UNCHECKED_CAST")
        val rows = strip.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The prices' row holds each product's cart button, the latest order's drill first.
        val prices = rows.createViewHolder(strip, rows.getItemViewType(2)).also { rows.bindViewHolder(it, 2) }.itemView as android.view.ViewGroup
        assertEquals(3, prices.childCount)
        // The second product's button opens the sheet, and the cart then holds product 303.
        prices.getChildAt(1).findViewById<View>(R.id.productCarouselAddToCart).performClick()
        AppTesting.idle()
        addThroughTheSheet(cart.childFragmentManager, 1)
        val lines = CartTesting.lineList(cart.requireView(), R.id.cartProductRecycler, 1)
        assertEquals(mapOf(303 to 1), (lines.adapter as CartProductAdapter).currentList.associate { it.productId to it.quantity })
    }

    @Test
    fun aListsProductGoesIntoTheCartThroughTheSheetWithTheVariantChosen() {
        CartTesting.openCart()
        val home = CartTesting.home
        val list = ProductListFragment.newInstance("C3", "Perceuses et visseuses")
        home.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, list, ProductListFragment.TAG)
            .addToBackStack(ProductListFragment.TAG).commit()
        AppTesting.idle()
        lateinit var rows: RecyclerView
        AppTesting.waitFor("the listed products") {
            // The view is null until the fragment creates it; false makes the poll retry.
            rows = list.view?.findViewById(R.id.searchResultRecycler) ?: return@waitFor false
            ((rows.adapter as? ProductListAdapter)?.currentList?.size ?: 0) > 0
        }
        // This is the position of product 105 in the adapter's list, used to build just that row.
        val at = (rows.adapter as ProductListAdapter).currentList!!.indexOfFirst { it.id == "105" }
        @Suppress("UNCHECKED_CAST")
        val adapter = rows.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(rows, adapter.getItemViewType(at)).also { adapter.bindViewHolder(it, at) }.itemView
        row.findViewById<View>(R.id.productAddToCart).performClick()
        AppTesting.idle()
        addThroughTheSheet(list.parentFragmentManager, 3) { sheet ->
            // The bare drill's variants: its own, and the one with two batteries, chosen here.
            val variants = sheet.requireView().findViewById<RecyclerView>(R.id.variant_recycler)
            AppTesting.waitFor("the variants") { (variants.adapter?.itemCount ?: 0) == 2 }
            AppTesting.assertReadable(sheet.requireView())
            @Suppress("UNCHECKED_CAST")
            val choices = variants.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // Builds a holder of view type 0 for each of the two variants and keeps the one whose
            // text matches; single fails unless exactly one does.
            val withBatteries = (0 until 2).map { choices.createViewHolder(variants, 0).also { h -> choices.bindViewHolder(h, it) }.itemView }
                .single { it.findViewById<TextView>(R.id.textItem).text.toString() == "2 batteries" }
            withBatteries.performClick()
        }
        // The cart line is the chosen variant's product, 101, not the listed 105, with three
        // pieces.
        assertEquals(mapOf(101 to 3), cartLines(1))
    }

    @Test
    fun theSheetsMixedBatchesListTheBatchAndAddOneOfItsProductsToTheCart() {
        CartTesting.openCart()
        val sheet = AppTesting.openProduct(CartTesting.home, "210")
        val block = sheet.childFragmentManager.findFragmentByTag(ProductDetailMixedBatchesFragment.TAG)!!
        // Obtained with the sheet as owner, so it is the model kept in the sheet's store; the test
        // reads its state rather than the drawn text.
        val batches = ViewModelProvider(sheet, ProductDetailMixedBatchesViewModel.getFactory())[ProductDetailMixedBatchesViewModel::class.java]
        AppTesting.waitFor("the mixed batches") { batches.uiState.value.superBundleProductState.data.isNotEmpty() }
        assertEquals(listOf("Plan de travail chêne 3m", "Parquet stratifié chêne clair"), batches.uiState.value.superBundleProductState.data.map { it.name })
        // Three products of the batch bring its discount: none is in the cart yet.
        assertEquals(3, batches.uiState.value.conditionState.data!!.quantityNeeded)
        AppTesting.assertReadable(sheet.requireView())
        // The worktop's card, drawn first, opens the add-to-cart sheet from its button.
        fun View.root(): ViewRootForTest? = this as? ViewRootForTest
            ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).root() } }
        // Walks the block's view tree depth first to the first view that is a Compose root.
        val root = block.requireView().root()!!
        // Measuring and laying out first makes the semantics tree match the drawn content.
        root.measureAndLayoutForTest()
        // Flattens the tree in preorder; the unmerged tree keeps text nodes apart from the
        // clickable node that holds them.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val nodes = all(root.semanticsOwner.unmergedRootSemanticsNode)
        assertEquals(View.VISIBLE, block.requireView().visibility)
        assertEquals(true, nodes.any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Plan de travail chêne 3m" } == true })
        // first() picks the earliest matching label in preorder and throws if none is shown.
        var button: SemanticsNode? = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == CartTesting.home.getString(R.string.productDetailAddToCart) } == true }
        // Climbs from the text node, itself included, to the nearest node with an OnClick action.
        while (!button!!.config.contains(SemanticsActions.OnClick)) button = button.parent
        // Invokes the click action directly, without a touch event.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        AppTesting.idle()
        addThroughTheSheet(sheet.childFragmentManager, 1)
        // The batch is priced again from the cart, which now holds one of its products.
        AppTesting.waitFor("the batch's update") { batches.uiState.value.conditionState.data?.quantityNeeded == 2 }
        // The worktop's product, 303, is the cart's single line.
        assertEquals(mapOf(303 to 1), cartLines(1))
    }
}
