/*
 * A fixed-width item view that binds stock text and an optional models line from plain values its
 * owner passes in.
 */
package carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.ViewProductCarouselDetailBinding
import com.torleria.R
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show

/**
 * One product of the stock row of a product blade: whether it is in stock, and how many other
 * models it comes in.
 */
class ProductDetailCarouselView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated into this FrameLayout and attached at once, so the binding's views are its
     * children.
     */
    private val binding = ViewProductCarouselDetailBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Width comes from the blade dimension so every item lines up with its blade; height wraps
        // the content.
        layoutParams = LayoutParams(resources.getDimensionPixelSize(R.dimen.widthProductBlade), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * When another product of the row has models, the model line keeps its room (invisible) so
     * that the rows stay aligned; compact blades show no model line.
     */
    fun bindProductDetails(hasStock: Boolean, isVariant: Boolean, variantCount: Int, compact: Boolean, rowHasVariants: Boolean) {
        binding.stockAvailable.text =
            context.getString(if (hasStock) R.string.productStockAvailable else R.string.productStockNotAvailable)
        // The first matching branch wins: compact beats all, then a variant with at least one
        // model shows the count. Example: compact false, isVariant true, variantCount 0 and
        // rowHasVariants true reach the INVISIBLE branch, which keeps the line's space blank.
        when {
            compact -> binding.variant.hide()
            isVariant && variantCount > 0 -> {
                binding.variant.text = context.getString(R.string.productVariantOtherModel, variantCount.toString())
                binding.variant.show()
            }
            rowHasVariants -> binding.variant.visibility = View.INVISIBLE
            else -> binding.variant.hide()
        }
    }
}
