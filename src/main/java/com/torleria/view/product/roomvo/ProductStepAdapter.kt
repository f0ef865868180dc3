/*
 * Shows a list of room steps, each row pairing an icon background with a description whose first
 * letter is highlighted. The ListAdapter diffs submitted lists with ITEM_CALLBACK from
 * StepItemDiff in this package. onCreateViewHolder inflates a RoomvoStepsBinding, and each
 * StepViewHolder keeps that binding and refills it through bind.
 */
package com.torleria.view.product.roomvo

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RoomvoStepsBinding
import app.product2.RoomStepViewModel
import com.torleria.R
import com.torleria.view.extensions.getColorFromView
import com.torleria.view.extensions.getDrawableFromView

class ProductStepAdapter : ListAdapter<RoomStepViewModel,
        ProductStepAdapter.StepViewHolder>(ITEM_CALLBACK) {

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        return StepViewHolder(RoomvoStepsBinding.inflate(LayoutInflater.from(parent.context),
            parent, false))
    }

    inner class StepViewHolder(private val binding: RoomvoStepsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun buildDescription(stepModel: RoomStepViewModel): Spannable{
            // stepModel.description is used as a string resource id, and getText returns a
            // CharSequence rather than a plain String.
            val text: CharSequence = itemView.context.getText(stepModel.description)
            val spannable = SpannableString(text)

            // apply span to 1st letter to make it look bold and with highlighting color
            spannable.setSpan(
                ForegroundColorSpan(itemView.getColorFromView(R.color.colorPrimary)),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The text must be non-empty, because spans over offsets 0 to 1 need at least one
            // character.
            spannable.setSpan(StyleSpan(Typeface.BOLD),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Only the first "[icon]" is replaced; for "Tap [icon] now" the image covers offsets 4
            // to 10.
            if(text.contains("[icon]")){
                val squareView = itemView.getDrawableFromView(R.drawable.baseline_photo_camera_16)
                // ImageSpan draws the drawable within its bounds, so they are set to its intrinsic
                // size before the span is created.
                squareView.setBounds(0, 0, squareView.intrinsicWidth, squareView.intrinsicHeight)
                spannable.setSpan(ImageSpan(squareView), text.indexOf("[icon]"),
                    text.indexOf("[icon]") + "[icon]".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            return spannable
        }

        fun bind(step: RoomStepViewModel){
            // step.icon is used as a drawable resource id.
            binding.stepIcon.background = itemView.getDrawableFromView(step.icon)
            binding.stepDescription.text = buildDescription(stepModel = step)
        }

    }
}
