/*
 * Holds a product's title, link, availability, image, price text and optional promotion price.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class ProductAttachment(
    val title: String,
    val productUrl: Any,
    val isAvailable: Boolean,
    val imageUrl: String,
    val priceText: String,
    val promotionPriceText: String?
) : Fragment.Data
