/*
 * Fills one fixed-width comparator column with a product's name, reference, unit price, optional
 * previous price, sale banner, per-quantity prices, and either a cart button or an in-store
 * notice. init inflates the layout into the view and sets its width. bind then writes every part
 * from a ProductDetailViewModel, styling prices through formatPrice and switching the price badge
 * with showSaleLayout or hideSaleLayout. A cart click passes the bound model to the caller's
 * listener.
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
import app.databinding.ComparatorDetailHeaderBinding
import app.product2.ProductDetailViewModel
import app.product2.getPriceTypeLabelRes
import com.torleria.R
import com.torleria.view.extensions.getColorFromView
import com.torleria.view.extensions.getDrawableFromView
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.os.formatEuroPrice
import com.torleria.view.utils.ScaledSuperscriptSpan

class ComparatorDetailHeaderView @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr){

    private var binding: ComparatorDetailHeaderBinding?

    init {
        // Inflating with this as the parent places the layout's views directly inside this view.
        binding = ComparatorDetailHeaderBinding.inflate(LayoutInflater.from(context), this)
        val width = resources.getDimensionPixelSize(R.dimen.widthComparatorItem)
        layoutParams =
            LayoutParams(
                width, LayoutParams.MATCH_PARENT)
    }

    // Shrinks the decimal part and bolds the text up to the euro sign
    private fun formatPrice(formattedPrice: String): Spannable {
        // For example "12.50 € HT" becomes "12,50 € HT", with the first comma at 2 and the euro
        // sign at 6.
        val parser = formattedPrice.replace(".", ",")
        val startIndex = parser.indexOf(",")
        val endIndex = parser.indexOf("€")
        val spannable: Spannable = SpannableString(parser)
        // The scaled span runs from the comma to the end, 2 to 10 in the example, so text after
        // the price is scaled too; prices without a comma skip it.
        if (startIndex >= 0) {
            spannable.setSpan(
                ScaledSuperscriptSpan(0.2f),
                startIndex,
                parser.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Bold covers index 0 through the euro sign inclusive, 0 to 7 in the example.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD), 0,
            endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Restores the grey badge with black text and hides the sale title, undoing any earlier
     * showSaleLayout when bind runs again.
     */
    private fun hideSaleLayout() {
        binding?.run {
            comparatorProductDestockTitle.hide()
            comparatorProductCommercialPrice.let{
                it.setBackgroundColor(it.getColorFromView(R.color.colorProductPriceGreyLight))
                it.setTextColor(it.getColorFromView(android.R.color.black))
            }
        }
    }

    private fun onAddToCartClick(listener: (ProductDetailViewModel) -> Unit,
                                 productDetail: ProductDetailViewModel, view: View) {
            listener(productDetail)
    }

    private fun showSaleLayout(title: String) {
        binding?.run {
            comparatorProductDestockTitle.text = title
            comparatorProductDestockTitle.show()
            comparatorProductCommercialPrice.let{
                it.setBackgroundColor(it.getColorFromView(R.color.colorDestockYellow))
                it.setTextColor(it.getColorFromView(R.color.colorDestockBlack))
            }
        }
    }

    /**
     * Later steps override earlier ones: a previous price replaces the title chosen by the
     * destocking check.
     */
    fun bind(productDetail: ProductDetailViewModel,  listener: (ProductDetailViewModel) -> Unit) {
        binding?.apply {
        comparatorProductName.text = productDetail.name
        comparatorProductRef.text = context.getString(R.string.homeProductRefTitle, productDetail.id)



        // The commercial unit is used only when the factor is not exactly 1 and the unit is
        // non-empty; otherwise the sales unit is used, or an empty string when that is null.
        val unit = if (productDetail.commercialFactor == 1F || productDetail.commercialUnity.isNullOrEmpty()) {
            productDetail.salesUnity ?: ""
        } else {
            productDetail.commercialUnity
        }
        // Falls back to priceHT when no commercial price is set.
        val priceHT = productDetail.commercialPriceHT ?: productDetail.priceHT
        val formattedPrice =
            context.getString(R.string.homeProductPriceHTWithUnit, formatEuroPrice(priceHT), unit)
        comparatorProductCommercialPrice.text = formatPrice(formattedPrice)
        
        if(productDetail.isDestocking) {
            val destockTitle = context.getString(R.string.homeProductDesctokTitle)
            showSaleLayout(destockTitle)
        } else {
            hideSaleLayout()
        }
        
        // A null previous price only hides the discount line and leaves the destocking choice in
        // place. Otherwise the line shows that price, and the sale styling takes the price-type
        // label.
        productDetail.priceBeforeDiscountHT.let {
            if (it == null) {
                comparatorProductDiscount.hide()
            } else {
                comparatorProductDiscount.show()
                val discountPrice = context.getString(R.string.homeProductPriceHT, formatEuroPrice(it))
                comparatorProductDiscount.text = formatPrice(discountPrice)
                val destockTitle = context.getString(getPriceTypeLabelRes(productDetail.priceType))
                showSaleLayout(destockTitle)
            }
        }
        
        // The container is hidden and emptied first so that rebinding doesn't stack rows. It is
        // shown only once a row is added, so a null or empty list keeps it hidden.
        comparatorProductPackPriceContainer.run{
            hide()
            removeAllViews()
            productDetail.quantityPriceList?.forEach {
                val view = PackagePriceView(context, null)
                view.dividerDrawable = view.getDrawableFromView(R.drawable.divider_2dp)
                view.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                // Each entry is a quantity and price pair, shown with the sales unit.
                view.bindPackage(it.first, it.second, productDetail.salesUnity)
                addView(view)
                show()
            }
        }
        // Only products not limited to the store show the cart button, whose handler is set again
        // to this model on each bind.
        if (!productDetail.isOnlyBuyableInStore) {
            comparatorWithdrawalFromStore.hide()
            comparatorAddToCart.show()
            comparatorAddToCart.setOnClickListener {
                onAddToCartClick(listener, productDetail, it)
            }
        } else {
            comparatorWithdrawalFromStore.show()
            comparatorAddToCart.hide()
        }
        }
    }
}
