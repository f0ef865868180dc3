/*
 * Compound LinearLayout that shows a pack quantity line and a styled price line. The init block
 * inflates the layout and looks up both TextViews, so bind can fill them with text built from
 * string resources. The price text then goes through buildPriceSpannable before it is shown.
 */
package com.torleria.view.product.detail.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torleria.R
import com.torleria.view.os.formatEuroPrice
import com.torleria.view.utils.ScaledSuperscriptSpan

class PackPriceQuantityView(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val quantityText: TextView
    private val priceText: TextView

    private fun buildPriceSpannable(text: String): Spannable {

        // Every dot in the whole string becomes a comma, including any in the unit text. For
        // example, "12.50€" becomes "12,50€", with the comma at index 2 and the euro sign at index
        // 5.
        val textFormated = text.replace(".", ",")

        val commaIndex = textFormated.indexOf(",")
        val euroIndex = textFormated.indexOf("€")

        val spannable = SpannableString(textFormated)

        // Decimal part from the comma to the end
        spannable.setSpan(
            ScaledSuperscriptSpan(0.2f),
            commaIndex,
            textFormated.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Bold up to and including the euro sign
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            euroIndex + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    /**
     * formatEuroPrice output and salesUnity are inserted into the resource template first, so the
     * comma and euro positions are found in the final localized text.
     */
    fun bind(quantity: Int, price: Double, salesUnity: String?) {
        quantityText.text = context.getString(R.string.homeProductPackageQuantity, quantity)
        priceText.text = buildPriceSpannable(
            context.getString(R.string.homeProductPriceHTWithUnit, formatEuroPrice(price), salesUnity)
        )
    }

    init {
        inflate(context, R.layout.view_item_product_price_quantity, this)
        quantityText = findViewById(R.id.productPackPriceQuantity)
        priceText = findViewById(R.id.productPackPriceText)
    }
}
