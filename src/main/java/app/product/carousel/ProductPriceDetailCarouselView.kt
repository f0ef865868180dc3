package app.product.carousel

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.comparator.PackagePriceView
import app.databinding.ProductCarouselPriceBinding
import com.torleria.R
import com.torleria.view.extensions.getColorFromView
import com.torleria.view.extensions.getDrawableFromView
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.os.formatEuroPrice
import com.torleria.view.utils.ScaledSuperscriptSpan
import app.product2.StoreProductViewModel
import app.product2.getPriceTypeLabelRes

/**
 * Displays the price details of a product inside a carousel and lets the user add it to the cart.
 */
class ProductPriceDetailCarouselView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    // View Binding
    private var binding: ProductCarouselPriceBinding?

    init {
        // Inflates straight into this layout (attachToParent is true), so there is no separate
        // root to add.
        binding = ProductCarouselPriceBinding.inflate(LayoutInflater.from(context), this, true)

        // defines the width of the view
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.widthProductBlade)
        // Fixed width from widthProductBlade and full parent height, so every item in the carousel
        // has the same width; the 10 px right margin separates neighbouring items.
        layoutParams = ConstraintLayout.LayoutParams(dimensionPixelSize, ViewGroup.LayoutParams.MATCH_PARENT)
            .apply {
                setMargins(0, 0, 10, 0)
            }
    }

    /**
     * Turns a formatted price into French style and styles it. Every dot becomes a comma,
     * including any in the unit text. Everything from the first comma to the end is shrunk as a
     * superscript, and everything up to and including "€" is bold. For example, "12.50 € HT"
     * becomes "12,50 € HT": ",50 € HT" (index 2 onward) is superscript and "12,50 €" (0 to 7) is
     * bold.
     */
    private fun formatPrice(s: String): Spannable {
        val dotReplaced = s.replace(".", ",")
        val superscriptSpan = dotReplaced.indexOf(",")
        val euroComponent = dotReplaced.indexOf("€")

        val spannablePrice = SpannableString(dotReplaced)
        if (superscriptSpan >= 0) spannablePrice.setSpan(ScaledSuperscriptSpan(0.2f), superscriptSpan, dotReplaced.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannablePrice.setSpan(StyleSpan(Typeface.BOLD), 0, euroComponent + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannablePrice
    }

    /**
     * Undoes showDestockTitle, so a product without a tag does not keep the yellow style from an
     * earlier bind of this view.
     */
    private fun resetPriceStyle() {
        binding?.productCarouselProductDestockTitle?.hide()

        binding?.productCarouselProductCommercialPrice?.let {
            it.setBackgroundColor(it.getColorFromView(R.color.colorProductPriceGreyLight))
            it.setTextColor(it.getColorFromView(android.R.color.black))
        }
    }

    private fun onAddToCartClicked(onAddToCart: (StoreProductViewModel) -> Unit, productDetail: StoreProductViewModel) {
        // launch add to cart
        onAddToCart(productDetail)
    }

    /**
     * Shows the given title as the price tag and highlights the commercial price.
     */
    private fun showDestockTitle(destockTitle: String) {
        // Used for both the destocking tag and the promotion tag, so both look the same.
        binding?.productCarouselProductDestockTitle?.text = destockTitle
        binding?.productCarouselProductDestockTitle?.show()
        binding?.productCarouselProductCommercialPrice?.let {
            it.setBackgroundColor(it.getColorFromView(R.color.colorDestockYellow))
            it.setTextColor(it.getColorFromView(R.color.colorDestockBlack))
        }
    }

    /**
     * Binds the given product to the view.
     *
     * @param productDetail the product to display.
     * @param hideContent to hide the price information and the add to cart button.
     * @param onAddToCart called when the add to cart button is clicked; the button is hidden when null.
     */
    fun bindProductDetail(productDetail: StoreProductViewModel, hideContent: Boolean, onAddToCart: ((StoreProductViewModel) -> Unit)?) {
        binding?.apply {
            // Salable unity common
            var salableUnit = productDetail.salesUnity.orEmpty()

            if (hideContent) {
                productCarouselProductDestockTitle.hide()
                productCarouselProductDiscount.hide()
                productCarouselProductCommercialPrice.hide()
                productCarouselAddToCart.hide()
                productCarouselProductPackPriceContainer.hide()
            } else {
                // The commercial unit replaces salesUnity only when the factor differs from 1 and
                // a commercial unit is given.
                if (productDetail.commercialFactor != 1f && !productDetail.commercialUnity.isNullOrEmpty()) {
                    salableUnit = productDetail.commercialUnity
                }

                // Full price
                val fullPrice = context.getString(R.string.homeProductPriceHTWithUnit,
                    formatEuroPrice(productDetail.commercialPriceHT ?: productDetail.priceHT), salableUnit)
                productCarouselProductCommercialPrice.text = formatPrice(fullPrice)

                // Set price tag
                if (productDetail.isDestocking) {
                    val destockTitle = context.getString(R.string.homeProductDesctokTitle)
                    showDestockTitle(destockTitle)
                } else {
                    resetPriceStyle()
                }

                // display promotional price if any
                productDetail.priceBeforeDiscountHT?.let { priceBeforeDiscountHT ->
                    productCarouselProductDiscount.show()
                    val priceBeforeDiscount = context.getString(R.string.homeProductPriceHT,
                        formatEuroPrice(priceBeforeDiscountHT))
                    productCarouselProductDiscount.text = formatPrice(priceBeforeDiscount)
                    // promotional price exists, display the tag
                    val discountTitle = context.getString(getPriceTypeLabelRes(productDetail.priceType))
                    showDestockTitle(discountTitle)
                } ?: run {
                    productCarouselProductDiscount.hide()
                }

                // display quantity price list
                val packagesList = productDetail.quantityPriceList
                // Old package rows are cleared only here. When the list is null or empty, the
                // container is hidden with its previous children still inside.
                if (!packagesList.isNullOrEmpty()) {
                    // remove all views
                    productCarouselProductPackPriceContainer.removeAllViews()
                    packagesList.forEach { quantityPricePair ->
                        productCarouselProductPackPriceContainer.addView(
                            PackagePriceView(context, null).apply {
                                dividerDrawable = getDrawableFromView(R.drawable.divider_2dp)
                                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                                // Rows always use salesUnity, even when the main price shows the
                                // commercial unit.
                                bindPackage(quantityPricePair.first, quantityPricePair.second, productDetail.salesUnity)
                            }
                        )
                        productCarouselProductPackPriceContainer.show()
                    }
                } else {
                    productCarouselProductPackPriceContainer.hide()
                }
            }

            // Runs whether or not hideContent is set.
            if (!productDetail.isOnlyBuyableInStore) {
                productCarouselWithdrawalFromStore.hide()
                if (!hideContent) productCarouselAddToCart.show()
                onAddToCart?.let { callback ->
                    productCarouselAddToCart.setOnClickListener { onAddToCartClicked(callback, productDetail) }
                }
                    ?: productCarouselAddToCart.hide()
            } else {
                productCarouselWithdrawalFromStore.show()
                productCarouselAddToCart.hide()
            }
        }
    }
}
