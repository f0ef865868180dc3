/*
 * Small stateless composables that product cards combine, each a styled Text, Image or Row.
 * Callers pass modifiers to place them, and every price goes through formatEuroPrice.
 */
package com.torleria.view.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.torleria.R
import com.torleria.view.os.formatEuroPrice

/** The pieces of the product cards that the product sheet's compose blocks lay out. */

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun productImage(title: String?, modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Center, imageModifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = horizontalArrangement) {
        // The title is handed to Glide as the model to load. No content description is given, so
        // accessibility services skip the image.
        GlideImage(model = title, contentDescription = null, modifier = imageModifier)
    }
}

@Composable
fun productName(name: String, modifier: Modifier = Modifier) {
    // The padding is added after the caller's modifier, so the caller's modifiers wrap it.
    Text(text = name, modifier = modifier.padding(top = 8.dp), fontSize = 14.sp, fontWeight = FontWeight.Bold)
}

@Composable
fun productPrice(price: Double) {
    // Bold, 16sp, in the primary colour: the same style as the main mixed-batch price.
    Text(text = formatEuroPrice(price), modifier = Modifier.padding(top = 4.dp), fontSize = 16.sp,
        fontWeight = FontWeight.Bold, color = colorResource(id = R.color.colorPrimary))
}

/** A mixed batch's price: the batch's discounted price, with the price before the discount beside it when they differ, per sales unit. */
@Composable
fun productPriceMixedBatches(promoPriceHT: Double?, priceHT: Double?, salesRuleValue: String?, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.Bottom) {
        // The main price prefers the promo price, then the normal price, then 0.0. It appends " /
        // " and the sales unit when one is given: promo 8.0, price 10.0 and unit "m²" show 8.0
        // formatted, then " / m²".
        Text(text = formatEuroPrice(promoPriceHT ?: priceHT ?: 0.0) + (salesRuleValue?.let { " / $it" } ?: ""), fontSize = 16.sp,
            fontWeight = FontWeight.Bold, color = colorResource(id = R.color.colorPrimary))
        // The struck-out price shows only when both prices exist and differ. Promo 8.0 with price
        // 10.0 strikes 10.0; a null promo, or a promo equal to the price, shows no struck price.
        if (priceHT != null && promoPriceHT != null && priceHT != promoPriceHT) {
            Text(text = formatEuroPrice(priceHT), modifier = Modifier.padding(start = 6.dp), fontSize = 12.sp,
                textDecoration = TextDecoration.LineThrough)
        }
    }
}

@Composable
fun productRef(ref: String) {
    Text(text = "REF: $ref", modifier = Modifier.padding(top = 4.dp), fontSize = 12.sp)
}

@Composable
fun stockItem(icon: Int, text: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // A fixed 14dp icon sits beside the text, centred vertically.
        Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(14.dp))
        Text(text = text, modifier = Modifier.padding(start = 4.dp), fontSize = 12.sp)
    }
}

@Composable
fun buyableOnlyInStore() {
    // The label is a literal, not a string resource.
    Text(text = "Uniquement en magasin", modifier = Modifier.padding(top = 8.dp), fontSize = 12.sp)
}
