/*
 * Shows a brand image in a recycler row through GlideHelper and reports taps by passing the
 * position given to bind into the itemClick callback.
 */
package com.torleria.view.product.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BrandProductImageBinding
import com.torleria.view.utils.GlideHelper

class BrandViewHolder(
    val binding: BrandProductImageBinding,
    private val itemClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(brandImage: String, position: Int) {
        GlideHelper.getRequestManager(itemView.context)
            .load(brandImage)
            .into(binding.image)

        // Set again on each bind, so a recycled holder reports its latest position.
        itemView.setOnClickListener { onItemClick(position, it) }

    }

    private fun onItemClick(position: Int, view: View) {
        itemClick.invoke(position)
    }

}
