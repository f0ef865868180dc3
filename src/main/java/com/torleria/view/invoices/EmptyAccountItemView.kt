package com.torleria.view.invoices

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.databinding.EmptyAccountItemViewBinding

/** The empty state of an account list: an image, a title and a description. */
class EmptyAccountItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = EmptyAccountItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setContent(@DrawableRes image: Int, @StringRes title: Int, @StringRes description: Int) {
        binding.emptyViewImage.setImageResource(image)
        binding.emptyViewTitle.setText(title)
        binding.emptyViewDesc.setText(description)
    }
}
