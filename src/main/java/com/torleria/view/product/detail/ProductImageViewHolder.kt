/*
 * Binds one product image into a carousel row, loading it through GlideHelper with a placeholder,
 * or the app logo drawable when the string is blank, and forwards taps to itemClick with the bound
 * position.
 */
package com.torleria.view.product.detail

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewItemImageProductBinding
import com.torleria.R
import com.torleria.view.utils.GlideHelper

class ProductImageViewHolder(
    private val binding: ViewItemImageProductBinding,
    private val itemClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(productImage: String, position: Int) {
        // Blank covers both empty and whitespace-only strings, and both take the logo branch.
        if (productImage.isNotBlank()) {
            GlideHelper.getRequestManager(itemView.context)
                .load(productImage)
                .placeholder(R.drawable.product_placeholder)
                .into(binding.image)
        } else {
            // No image: show the app logo instead
            GlideHelper.getRequestManager(binding.root.context)
                .load(
                    ResourcesCompat.getDrawable(
                        binding.root.context.resources,
                        R.drawable.ic_logo_pdb_launch_screen_black,
                        null
                    )
                )
                .into(binding.image)
        }

        // Replaced on every bind, so a recycled row reports its new position.
        itemView.setOnClickListener { onItemClick(position, it) }

    }

    private fun onItemClick(position: Int, view: View) {
        itemClick.invoke(position)
    }
}
