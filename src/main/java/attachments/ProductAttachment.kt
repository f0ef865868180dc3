package attachments

import com.apollographql.apollo3.api.u0_2.a_2

/**
 * productUrl is kept as raw JSON, while imageUrl goes through the UrlType adapter.
 */
internal data class ProductAttachment(
    val title: String,
    val productUrl: Any,
    val isAvailable: Boolean,
    val imageUrl: String,
    val priceText: String,
    val promotionPriceText: String?
) : a_2
