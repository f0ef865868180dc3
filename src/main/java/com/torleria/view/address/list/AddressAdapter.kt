/*
 * Shows AddressViewModel rows in a RecyclerView. ListAdapter diffs each submitted list with
 * DIFF_CALLBACK, and a tapped row's model is passed to the onAddressClicked callback given by the
 * owner.
 */
package com.torleria.view.address.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemAddressBinding
import com.torleria.viewmodel.address.AddressViewModel

class AddressAdapter(
    private val onAddressClicked: (AddressViewModel) -> Unit,
) : ListAdapter<AddressViewModel, AddressViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder =
        AddressViewHolder(
            ItemAddressBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )
    private fun onItemClick(model: AddressViewModel, @Suppress("UNUSED_PARAMETER") view: View) {
        onAddressClicked.invoke(model)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        getItem(position).also { model ->
            holder.bind(model)
            // The listener captures the model bound at this position, so a recycled view that is
            // bound again gets a new listener for its new item.
            holder.itemView.setOnClickListener{ view->
                this.onItemClick(model, view)
            }
        }
    }
}
