/*
 * Formats prices and weights as display strings: euro amounts use a French-locale currency
 * formatter capped at two fraction digits, while transport prices and weights use fixed decimal
 * patterns.
 */
package com.torleria.view.os

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

private const val FRACTION_DIGITS = 2

private const val CURRENCY_CODE = "EUR"

fun formatTransportPrice(price: Float): String {
    // Pattern "#" drops all decimals using DecimalFormat's default half-even rounding, so 2.5
    // gives "2" and 3.5 gives "4".
    val format = DecimalFormat("#")

    return format.format(price)
}

fun formatEuroPrice(price: Double): String {
    val format = NumberFormat.getCurrencyInstance(Locale.FRANCE)

    format.maximumFractionDigits = FRACTION_DIGITS
    format.currency = Currency.getInstance(CURRENCY_CODE)

    return format.format(price)
}

fun formatEuroPriceFloat(price: Float): String {
    val format = NumberFormat.getCurrencyInstance(Locale.FRANCE)

    format.maximumFractionDigits = FRACTION_DIGITS
    format.currency = Currency.getInstance(CURRENCY_CODE)

    return format.format(price.toDouble())
}

fun formatEuroPriceRoundedDown(price: Double): String {
    val format = NumberFormat.getCurrencyInstance(Locale.FRANCE)

    format.maximumFractionDigits = FRACTION_DIGITS
    format.currency = Currency.getInstance(CURRENCY_CODE)
    // DOWN truncates toward zero rather than rounding, so 12.349 shows as 12,34 and never as
    // 12,35.
    format.roundingMode = RoundingMode.DOWN

    return format.format(price)
}

fun formatWeight(weight: Float): String {
    return DecimalFormat("0.00").format(weight).replace(".",",")
}
