/*
 * Binds one sub-range row. bind sets the title and a click that passes the item's subRanges and
 * the item itself to the callback. The image card is handled by separate calls: bindImage shows it
 * and loads the image with Glide, and hideCard hides it. Whoever binds the row chooses between the
 * two on each bind, so a reused row does not keep the previous card state.
 */
package com.torleria.view.jobdomain.detail

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoreSubCategoryBinding
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.utils.GlideHelper
import com.torleria.viewmodel.home.RangeViewModel

class SubCategoryViewHolder(
    private val context: Context,
    private val binding: StoreSubCategoryBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RangeViewModel, onClick: (List<RangeViewModel>, RangeViewModel) -> Unit) {
        // Set title
        binding.subCategoryTitle.text = item.label

        // Handle click for the item
        binding.root.setOnClickListener {
            // The listener is replaced on every bind, so a recycled row reports only its current
            // item.
            onClick.invoke(item.subRanges, item)
        }
    }

    fun hideCard() {
        binding.subCategoryCardView.hide()
    }

    fun bindImage(item: RangeViewModel) {
        // Shown first because an earlier hideCard on this reused view may have hidden it.
        binding.subCategoryCardView.show()
        // Load image
        GlideHelper.getRequestManager(context)
            .load(item.imageUrl)
            .placeholder(2131231131)
            .dontAnimate()
            .into(binding.subCategoryImage)
    }
}
