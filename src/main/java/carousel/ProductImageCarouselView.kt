/*
 * A fixed-width item view that shows one product's picture, brand logo, name, reference and tint
 * mark from values its owner passes in.
 */
package carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.ProductCarouselImageBinding
import com.bumptech.glide.Glide
import com.torleria.R
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show

/**
 * One product of the image row of a product blade: its picture, brand logo, name and reference,
 * and the tint mark of a tintable product.
 */
class ProductImageCarouselView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding = ProductCarouselImageBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = LayoutParams(resources.getDimensionPixelSize(R.dimen.widthProductBlade), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bindProductImage(name: String?, productId: String?, imageUrl: String?, brandLogoUrl: String?, tintable: Boolean?) {
        binding.productCarouselProductName.text = name
        // A null productId still formats the reference string, with an empty value.
        binding.productCarouselProductRef.text = context.getString(R.string.productReference, productId.orEmpty())
        // Glide is given the application context, so loads follow the application's lifecycle
        // rather than an activity's.
        Glide.with(context.applicationContext).load(imageUrl).into(binding.productCarouselImage)
        // A null or empty logo URL hides the logo view; otherwise the view is shown before the
        // load starts.
        if (brandLogoUrl.isNullOrEmpty()) binding.productCarouselBrand.hide()
        else Glide.with(context.applicationContext).load(brandLogoUrl).into(binding.productCarouselBrand.also { it.show() })
        // A null tintable counts as false.
        if (tintable == true) binding.productCarouselTintIcon.show() else binding.productCarouselTintIcon.hide()
    }
}
