/*
 * Feeds a RecyclerView with offer category items. The ListAdapter keeps the submitted list and
 * diffs it with OfferCategoryDiff. onCreateViewHolder inflates one OfferCatItemBinding per row,
 * and onBindViewHolder hands that row's item and the shared click callback to
 * OfferCategoryViewHolder.bind.
 */
package com.torleria.view.offer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.OfferCatItemBinding
import offer.mapper.OfferCategoryItemViewModel

class OfferCategoryAdapter(
    private val context: Context,
    private val onClickListener: (String, String) -> Unit

) : ListAdapter<OfferCategoryItemViewModel, OfferCategoryViewHolder>(OfferCategoryDiff.getDiffCallback()) {

    override fun onBindViewHolder(holder: OfferCategoryViewHolder, position: Int) {
        val offerCatItem = getItem(position)
        holder.bind(offerCatItem, onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferCategoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = OfferCatItemBinding.inflate(inflater, parent, false)
        // The constructor's context, not parent.context, goes to the holder, which uses it for
        // image loading.
        return OfferCategoryViewHolder(context, binding)
    }
}
