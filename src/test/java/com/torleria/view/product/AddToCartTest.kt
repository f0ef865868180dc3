package com.torleria.view.product

import android.view.View
import android.widget.TextView
import com.torleria.R
import com.torleria.testing.AppTesting
import com.torleria.view.cart.CartTesting
import com.torleria.view.cart.detail.CartFragment
import com.torleria.view.cart.detail.CartProductAdapter
import com.torleria.view.product.detail.ProductDetailCartFragment
import com.torleria.view.product.detail.ProductDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddToCartTest {

    /** The cart tab's lines as product id to quantity, once it lists [lines] lines. */
    private fun cartLines(lines: Int): Map<Int, Int> {
        CartTesting.home.binding.bottomNavigation.selectedItemId = R.id.navigationCart
        AppTesting.idle()
        val cart = CartTesting.home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as CartFragment
        val list = CartTesting.lineList(cart.requireView(), R.id.cartProductRecycler, lines)
        return (list.adapter as CartProductAdapter).currentList.associate { it.productId to it.quantity }
    }

    @Test
    fun theProductSheetAddsItsQuantityToTheCart() {
        CartTesting.openCart()
        val home = CartTesting.home
        val sheet = ProductDetailFragment.newInstance("101")
        home.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, sheet, "ProductDetailFragment")
            .addToBackStack("ProductDetailFragment").commit()
        AppTesting.idle()
        val block = sheet.childFragmentManager.findFragmentByTag(ProductDetailCartFragment.TAG)!!.requireView()
        val add = block.findViewById<View>(R.id.addToCart)
        AppTesting.waitFor("the add to cart button") { add.visibility == View.VISIBLE && add.hasOnClickListeners() }
        // One more than the piece it starts at.
        block.findViewById<View>(R.id.addOneQuantity).performClick()
        assertEquals("2", block.findViewById<TextView>(R.id.addToCartStorageQuantity).text.toString())
        add.performClick()
        AppTesting.waitFor("the cart's update") { block.findViewById<View>(R.id.addToCartLoading).visibility != View.VISIBLE }
        AppTesting.idle()
        assertEquals(mapOf(101 to 2), cartLines(1))
    }
}
