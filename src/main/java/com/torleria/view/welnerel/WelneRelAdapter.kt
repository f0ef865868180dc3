/*
 * Binds a list of cards, each with an image, title and description, to RecyclerView rows. The list
 * is fixed at construction, and both getItemCount and onBindViewHolder index into it by position.
 */
package com.torleria.view.welnerel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.torleria.view.utils.GlideHelper
import com.torleria.viewmodel.welnerel.WelneRelCardViewModel
import app.databinding.WelneRelCardBinding

class WelneRelAdapter(
    private val context: Context,
    private val cardList: List<WelneRelCardViewModel>
) : RecyclerView.Adapter<WelneRelAdapter.CardViewHolder>() {

    /**
     * It is an inner class so bind can reach the adapter's context for Glide.
     */
    inner class CardViewHolder(val binding: WelneRelCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(cardViewModel: WelneRelCardViewModel) {
            // The placeholder shows while the image loads, and dontAnimate skips Glide's
            // transition when it appears.
            GlideHelper.getRequestManager(context)
                .load(cardViewModel.imageUrl)
                .dontAnimate()
                .placeholder(R.drawable.image_error_edito)
                .into(binding.imageView)

            binding.titleTextView.text = cardViewModel.title
            // Only the exact text "<br />" becomes a newline; other spellings such as "<br>" stay
            // as written.
            binding.descriptionTextView.text = cardViewModel.description.replace("<br />", "\n")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = WelneRelCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(cardList[position])
    }

    override fun getItemCount(): Int = cardList.size
}
