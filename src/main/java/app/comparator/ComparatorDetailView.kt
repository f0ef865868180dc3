/*
 * Builds a single fixed-width product column for the comparator, following the same sequence as
 * ComparatorDetailHeaderView but over the ComparatorDetailBinding layout. init inflates the layout
 * and sizes the view. bind fills name, reference, price, previous price, sale badge, quantity
 * prices and purchase option from a ProductDetailViewModel. formatPrice styles every price,
 * showSaleLayout and hideSaleLayout toggle the badge colours, and a cart tap hands the model to
 * the listener.
 */
package app.comparator

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ComparatorDetailBinding
import app.product2.ProductDetailViewModel
import app.product2.getPriceTypeLabelRes
import com.torleria.R
import com.torleria.view.extensions.getColorFromView
import com.torleria.view.extensions.getDrawableFromView
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.os.formatEuroPrice
import com.torleria.view.utils.ScaledSuperscriptSpan

class ComparatorDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    : ConstraintLayout(context, attrs, defStyleAttr){

    private var binding: ComparatorDetailBinding?

    init {
        // Passing this as the parent attaches the inflated views to this ConstraintLayout.
        binding = ComparatorDetailBinding.inflate(LayoutInflater.from(context), this)
        val width = resources.getDimensionPixelSize(R.dimen.widthComparatorItem)
        layoutParams =
            LayoutParams(
                width, LayoutParams.MATCH_PARENT)
    }

    // Shrinks the decimal part and bolds the text up to the euro sign
    private fun formatPrice(formattedPrice: String): Spannable {
        // Dots become commas before searching: "4.99 €/u" becomes "4,99 €/u", with the comma at 1
        // and the euro sign at 5.
        val parser = formattedPrice.replace(".", ",")
        val startIndex = parser.indexOf(",")
        val endIndex = parser.indexOf("€")
        val spannable: Spannable = SpannableString(parser)
        // Everything from the comma to the end is scaled, 1 to 8 here, unit included; no comma
        // means no scaling.
        if (startIndex >= 0) {
            spannable.setSpan(
                ScaledSuperscriptSpan(0.2f),
                startIndex,
                parser.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Bold stops just after the euro sign, covering 0 to 6 in the example.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD), 0,
            endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Puts the badge back to grey with black text and hides the title, so a view rebound to a
     * normal product loses any earlier sale styling.
     */
    private fun hideSaleLayout() {
        binding?.run {
            productDestockTitle.hide()
            productCommercialPrice.let{
                it.setBackgroundColor(it.getColorFromView(R.color.colorProductPriceGreyLight))
                it.setTextColor(it.getColorFromView(android.R.color.black))
            }
        }
    }

    /**
     * Forwards the bound model to the caller's callback; the clicked view is not passed on.
     */
    private fun onAddToCartClick(listener: (ProductDetailViewModel) -> Unit,
                                 productDetail: ProductDetailViewModel, view: View) {
            listener(productDetail)
    }

    private fun showSaleLayout(title: String) {
        binding?.run {
            productDestockTitle.text = title
            productDestockTitle.show()
            productCommercialPrice.let{
                it.setBackgroundColor(it.getColorFromView(R.color.colorDestockYellow))
                it.setTextColor(it.getColorFromView(R.color.colorDestockBlack))
            }
        }
    }

    /**
     * The destocking check runs before the previous-price check, so when both apply, the
     * price-type label set second is the one left showing.
     */
    fun bind(productDetail: ProductDetailViewModel,  listener: (ProductDetailViewModel) -> Unit) {
        binding?.apply {
        productName.text = productDetail.name
        productRef.text = context.getString(R.string.homeProductRefTitle, productDetail.id)



        // commercialUnity applies only with a factor other than 1 and a non-empty value; otherwise
        // salesUnity is used, or "" when it is null.
        val unit = if (productDetail.commercialFactor == 1F || productDetail.commercialUnity.isNullOrEmpty()) {
            productDetail.salesUnity ?: ""
        } else {
            productDetail.commercialUnity
        }
        // commercialPriceHT wins whenever it is non-null.
        val priceHT = productDetail.commercialPriceHT ?: productDetail.priceHT
        val formattedPrice =
            context.getString(R.string.homeProductPriceHTWithUnit, formatEuroPrice(priceHT), unit)
        productCommercialPrice.text = formatPrice(formattedPrice)
        
        if(productDetail.isDestocking) {
            val destockTitle = context.getString(R.string.homeProductDesctokTitle)
            showSaleLayout(destockTitle)
        } else {
            hideSaleLayout()
        }
        
        // With a previous price, the discount line and the sale styling appear. Without one, only
        // the line hides, and the destocking styling set above stays.
        productDetail.priceBeforeDiscountHT.let {
            if (it == null) {
                productDiscount.hide()
            } else {
                productDiscount.show()
                val discountPrice = context.getString(R.string.homeProductPriceHT, formatEuroPrice(it))
                productDiscount.text = formatPrice(discountPrice)
                val destockTitle = context.getString(getPriceTypeLabelRes(productDetail.priceType))
                showSaleLayout(destockTitle)
            }
        }
        
        // Emptied on every bind so that old rows don't pile up. show runs inside the loop, so the
        // container stays hidden when there are no entries.
        productPackPriceContainer.run{
            hide()
            removeAllViews()
            productDetail.quantityPriceList?.forEach {
                val view = PackagePriceView(context, null)
                view.dividerDrawable = view.getDrawableFromView(R.drawable.divider_2dp)
                view.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                view.bindPackage(it.first, it.second, productDetail.salesUnity)
                addView(view)
                show()
            }
        }
        // In-store-only products hide the button and show the withdrawal notice; for the others,
        // the cart handler is set again on each bind with the current model.
        if (!productDetail.isOnlyBuyableInStore) {
            withdrawalFromStore.hide()
            addToCartButton.show()
            addToCartButton.setOnClickListener {
                onAddToCartClick(listener, productDetail, it)
            }
        } else {
            withdrawalFromStore.show()
            addToCartButton.hide()
        }

        }
    }
}
