/*
 * Shows one pack quantity with its unit price and unit. The comparator views build one of these
 * for each quantity-price pair and fill it through bindPackage.
 */
package app.comparator

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.ComparatorProductPriceQuantityBinding
import com.torleria.R
import com.torleria.view.os.formatEuroPrice
import com.torleria.view.utils.ScaledSuperscriptSpan

class PackagePriceView constructor(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private var binding: ComparatorProductPriceQuantityBinding?

    init {
        binding = ComparatorProductPriceQuantityBinding.inflate(LayoutInflater.from(context), this)
    }

    // Shrinks the decimal part and bolds the text up to the euro sign
    private fun formatPrice(formattedPrice: String): Spannable {
        // Applies the same styling as the comparator views: dots become commas, so "8.90 € HT"
        // gives a comma at 1 and the euro sign at 5.
        val parser = formattedPrice.replace(".", ",")
        val startIndex = parser.indexOf(",")
        val endIndex = parser.indexOf("€")
        val spannable: Spannable = SpannableString(parser)
        if (startIndex != -1) {
            spannable.setSpan(
                ScaledSuperscriptSpan(0.2f),
                startIndex,
                parser.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Bold spans index 0 to 6 in that example, covering the whole amount and the euro sign.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD), 0,
            endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun bindPackage(quantity: Int, price: Double, unit: String?) {
        binding?.comparatorProductPackPriceQuantity?.text = context.getString(R.string.homeProductPackageQuantity, quantity)
        binding?.comparatorProductPackPriceText?.apply {
            // The unit comes from the product's sales unit and may be null. The amount goes
            // through formatEuroPrice before formatPrice styles the result.
            val formattedPrice
                    = context.getString(R.string.homeProductPriceHTWithUnit, formatEuroPrice(price), unit)

            text = formatPrice(formattedPrice)
        }


    }
}
