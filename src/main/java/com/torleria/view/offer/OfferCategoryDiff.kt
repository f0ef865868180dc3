/*
 * Supplies one shared DiffUtil.ItemCallback for OfferCategoryItemViewModel lists. Both the
 * identity check and the content check use ==, so when any field of an item differs, ListAdapter
 * handles it as one removed item and one inserted item rather than as an in-place update.
 */
package com.torleria.view.offer

import androidx.recyclerview.widget.DiffUtil
import offer.mapper.OfferCategoryItemViewModel

object OfferCategoryDiff {

    private val diffCallback = object : DiffUtil.ItemCallback<OfferCategoryItemViewModel>() {

        override fun areItemsTheSame(
            oldItem: OfferCategoryItemViewModel,
            newItem: OfferCategoryItemViewModel
        ): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: OfferCategoryItemViewModel,
            newItem: OfferCategoryItemViewModel
        ): Boolean =
            oldItem == newItem

    }

    fun getDiffCallback(): DiffUtil.ItemCallback<OfferCategoryItemViewModel> = diffCallback
}
