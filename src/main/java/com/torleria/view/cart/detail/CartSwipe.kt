/*
 * Maps a swipe on a cart product row to deleting that product or putting it aside, using callbacks
 * supplied by the caller.
 */
package com.torleria.view.cart.detail

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.cart.mapping.StockStatus
import com.torleria.view.utils.LeftAction
import com.torleria.view.utils.SwipeActionCallback
import com.torleria.viewmodel.cart.CartProductViewModel

class CartSwipe(
    leftAction: LeftAction,
    context: Context,
    private val putAside: (CartProductViewModel, String) -> Unit,
    private val deleteProduct: (CartProductViewModel, String) -> Unit
) : SwipeActionCallback(leftAction, context) {

    override fun onSwipeAction(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Other holder types and holders without a product are ignored.
        if(viewHolder is CartProductAdapter.ViewHolder) {
            val item = viewHolder.product
            val isSwipeable = item?.let { isSwipeable(it) }

            item?.let {
                // Only a value equal to ItemTouchHelper.START can delete, and only when neither
                // stock status is UNAVAILABLE; every other value puts the product aside whatever
                // its stock.
                if (position == ItemTouchHelper.START) {
                    if (isSwipeable == true) {
                        // Both callbacks receive the literal "Swipe" as their string argument.
                        deleteProduct(it, "Swipe")
                    }
                } else {
                    putAside(it, "Swipe")
                }
            }
        }
    }

    // Only products available both in stock and for pickup can be deleted by swiping
    private fun isSwipeable(item: CartProductViewModel): Boolean {
        return item.deliveryStock != StockStatus.UNAVAILABLE &&
                item.pickupStock != StockStatus.UNAVAILABLE
    }
}
