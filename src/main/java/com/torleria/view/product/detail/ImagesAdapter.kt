/*
 * Adapter for a product image carousel whose last entry is a brand image: getItemViewType marks
 * each row, onCreateViewHolder builds a ProductImageViewHolder for type 0 or a BrandViewHolder
 * otherwise, and both holders share the itemClick callback.
 */
package com.torleria.view.product.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BrandProductImageBinding
import app.databinding.ViewItemImageProductBinding

class ImagesAdapter(
    private val images: List<String>,
    private val itemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = images.size

    // The last image of the list is the brand image
    override fun getItemViewType(position: Int): Int {
        // Compares by value, so any entry equal to the last string also gets type 1; with three
        // identical strings every row is a brand row.
        return if (images.last() == images[position]) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BrandViewHolder) {
            // The brand row always binds the last image and the list size as its position,
            // whatever position it sits at.
            holder.bind(images.last(), images.size)
        } else {
            (holder as ProductImageViewHolder).bind(images[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding =
                ViewItemImageProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ProductImageViewHolder(binding, itemClick)
        } else {
            val binding = BrandProductImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BrandViewHolder(binding, itemClick)
        }
    }
}
