/*
 * Adapter that turns an array of AccountMenu entries into list rows. Each row shows an optional
 * category header, a label and an icon. onBindViewHolder hands the entry at a position to its
 * holder. bind fills the row's views and sets a click listener that passes the entry to the
 * callback from the constructor.
 */
package com.torleria.view.account.update

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAccountMenuBinding
import com.torleria.view.extensions.getDrawableCompat
import com.torleria.view.extensions.hide

class AccountMenuAdapter(
    private val context: Context,
    private val availableItem: Array<AccountMenu>,
    private val onClickMenuListener: (menuItem: AccountMenu) -> Unit
) : RecyclerView.Adapter<AccountMenuAdapter.AccountMenuViewHolder>() {

    override fun getItemCount(): Int {
        return availableItem.size
    }

    override fun onBindViewHolder(holder: AccountMenuViewHolder, position: Int) {
        holder.bind(availableItem[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountMenuViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAccountMenuBinding.inflate(inflater, parent, false)

        // Holders get the constructor context, not parent.context, for their drawable lookups.
        return AccountMenuViewHolder(context, binding)
    }

    /**
     * Inner, so bind can reach the adapter's click callback.
     */
    inner class AccountMenuViewHolder(
        private val context: Context,
        private val binding: ItemAccountMenuBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(availableItem: AccountMenu) {
            // Both branches set the header visibility because recycled rows keep their old state.
            // For example, a row reused from MY_ORDERS for MY_INVOICES would otherwise still show
            // the orders header.
            if (availableItem.getCatName().isEmpty()) {
                binding.catTitle.hide()
            } else {
                binding.catTitle.visibility = View.VISIBLE
                binding.catTitle.text = availableItem.getCatName()
            }
            binding.title.text = availableItem.getNameOfMenu()
            binding.icon.setImageDrawable(context.getDrawableCompat(availableItem.getIcon()))
            // Rebinding replaces the listener, so a recycled row reports its current entry, not
            // its previous one.
            binding.root.setOnClickListener {
                onClickMenuListener(availableItem)
            }
        }
    }
}
