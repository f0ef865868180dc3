/*
 * Shows a comparator column's product image with a remove button, at the same fixed width as the
 * detail columns. setImage loads the picture through Glide, and bindClickListener reports the
 * column's product id when the remove button is tapped.
 */
package app.comparator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ComparatorImageBinding
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import com.torleria.R
import com.torleria.view.extensions.getColorFromView
import com.torleria.view.utils.ColorFilterTransformation
import com.torleria.view.utils.GlideHelper

class ProductCardView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr){

    private var binding: ComparatorImageBinding?

    init {
        binding = ComparatorImageBinding.inflate(LayoutInflater.from(context), this)
        val width = resources.getDimensionPixelSize(R.dimen.widthComparatorItem)
        layoutParams =
            LayoutParams(
                width, LayoutParams.MATCH_PARENT)
    }

    private fun onCardClick(listener: (String) -> Unit, productId: String, view: View) {
        listener(productId)
    }

    fun bindClickListener(productId: String,  listener: (String) -> Unit) {
        // Each call replaces the previous handler, so the most recently bound product id is the
        // one reported.
        binding?.removeButton?.setOnClickListener {
            onCardClick(listener, productId, it)
        }
    }

    fun setImage(imageUri: String?) {
        // The image is fitted inside the view without cropping, then tinted with the filter
        // colour; the placeholder shows while it loads.
        val request = GlideHelper.getRequestManager(context)
            .load(imageUri)
            .placeholder(R.drawable.chateau_de_saran_badge_produit_de_chaine)
            .apply(
                RequestOptions().transform(
                    CenterInside(),
                    ColorFilterTransformation(getColorFromView(R.color.colorProductImageFilter))
                )
            )
        // binding is assigned in init, so the non-null assertion holds here.
        request.into(binding!!.image)
    }
}
