/*
 * Fills one row of a pickup store list and wires its pick button to a callback. bind sets the
 * store name and address, then styles the row by stateAvailability. State 1 hides the button and
 * shows a red unavailable label; states 2 and 3 tint and label the button and color the state text
 * orange or green. Clicking the button reports the store's id, name and availability through the
 * callback.
 */
package com.torleria.view.cart.pickup

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PickupStoreChoiceBinding
import com.torleria.R
import androidx.core.content.ContextCompat
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.viewmodel.cart.pickup.StorePickupViewModel

class StorePickupViewHolder(private val context: Context,
                            private val binding: PickupStoreChoiceBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Unpacks the store into the callback's three arguments, in the order id, name, availability.
     */
    private fun notifyStoreSelected(storeSelectedCallback: (Int, String, Int) -> Unit,
                                    store: StorePickupViewModel, view: View) {
        with(store) {
            storeSelectedCallback(id, name, stateAvailability)
        }
    }

    /**
     * Passes the same three arguments as notifyStoreSelected; bind attaches it only in state 2, so
     * the availability passed along is 2 at bind time.
     */
    private fun notifyStorePartiallySelected(storeSelectedCallback: (Int, String, Int) -> Unit,
                                             store: StorePickupViewModel, view: View) {
        with(store) {
            storeSelectedCallback(id, name, stateAvailability)
        }
    }

    fun bind(store: StorePickupViewModel, storeSelectedCallback: (Int, String, Int) -> Unit) {
        binding.storeName.text = store.name
        binding.storeAddress.text = store.address

        when (store.stateAvailability) {
            // State 1 hides the button and sets no click listener on it in this branch.
            1 -> {
                binding.storePickAction.hide()
                binding.storeCartState.setText(R.string.cartPickupStoreUnavailable)
                binding.storeCartState.setTextColor(ContextCompat.getColor(context, R.color.colorNotAvailableCartRed))
            }
            2 -> {
                // PorterDuff MULTIPLY tints the button background black for a partial choice, and
                // with the primary color in state 3.
                binding.storePickAction.background.setColorFilter(ContextCompat.getColor(context, android.R.color.black), PorterDuff.Mode.MULTIPLY)
                binding.storePickAction.setOnClickListener { notifyStorePartiallySelected(storeSelectedCallback, store, it) }
                binding.storePickAction.setText(R.string.cartPickupStorePartiallyAvailableChoiceItemPick)
                binding.storeCartState.setText(R.string.cartPickupStorePartiallyAvailable)
                binding.storeCartState.setTextColor(ContextCompat.getColor(context, R.color.colorPartiallyAvailableCartOrange))
                binding.storePickAction.show()
            }
            3 -> {
                binding.storePickAction.background.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY)
                // This listener is attached only for state 3, so the availability passed along is
                // 3 at bind time.
                binding.storePickAction.setOnClickListener { notifyStoreSelected(storeSelectedCallback, store, it) }
                binding.storePickAction.setText(R.string.cartPickupStoreFullyAvailableChoiceItemPick)
                binding.storeCartState.setText(R.string.cartPickupStoreAvailable)
                binding.storeCartState.setTextColor(ContextCompat.getColor(context, R.color.colorAvailableCartGreen))
                binding.storePickAction.show()
            }
            // Other availability values leave the views unchanged
            else -> Pair(R.string.cartPickupStoreAvailable, R.color.colorNotAvailableCartRed)
        }
    }
}
