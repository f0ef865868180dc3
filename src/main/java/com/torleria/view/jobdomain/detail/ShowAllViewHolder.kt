/*
 * View holder for a "show all" row. It reuses the sub-category layout, sets the string in bold
 * over its full length, hides the image card, and runs the given callback when tapped.
 */
package com.torleria.view.jobdomain.detail

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoreSubCategoryBinding
import com.torleria.R
import com.torleria.view.extensions.hide

class ShowAllViewHolder(private val binding: StoreSubCategoryBinding) :
    RecyclerView.ViewHolder(binding.root){

    fun bind(showAll: () -> Unit) {
        val showAllColored = itemView.context.getString(R.string.show_all)

        val spannableString = SpannableString(showAllColored)
        // The span covers index 0 to the string's length; EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at either edge from turning bold.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0, showAllColored.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.subCategoryTitle.text = spannableString
        // This row has no image, so the card from the shared layout is hidden.
        binding.subCategoryCardView.hide()
        binding.root.setOnClickListener {
            showAll()
        }
    }

}
