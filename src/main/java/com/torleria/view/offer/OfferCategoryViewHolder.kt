/*
 * Binds one offer category row. It sets the name text, loads the image into catPic through
 * GlideHelper's request manager for the given context, and sets a click listener that derives an
 * offer id from the item's link before calling the adapter's callback.
 */
package com.torleria.view.offer

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OfferCatItemBinding
import com.torleria.view.utils.GlideHelper
import offer.mapper.OfferCategoryItemViewModel

class OfferCategoryViewHolder(
    private val context: Context,
    private val binding: OfferCatItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        offerCategoryItem: OfferCategoryItemViewModel,
        onClickListener: (offerID: String, offerName: String) -> Unit
    ) {
        with(binding) {
            catName.text = offerCategoryItem.name
            GlideHelper
                .getRequestManager(context)
                .load(offerCategoryItem.image)
                .into(catPic)

            // Each rebind of a recycled holder replaces the listener, so a click always uses the
            // item currently bound.
            root.setOnClickListener {
                with(offerCategoryItem) {
                    // The offer id is the first three digits of the link
                    link?.filter { it.isDigit() }
                        ?.take(3)
                        ?.run {
                            onClickListener(
                                this,
                                offerCategoryItem.name.orEmpty()
                            )
                        }

                }
            }
        }
    }
}
