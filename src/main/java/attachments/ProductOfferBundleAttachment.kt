package attachments

import com.apollographql.apollo3.api.u0_2

/**
 * Each offer keeps its __typename next to the parsed product offer fields.
 */
data class ProductOfferBundleAttachment(
    val productOffers: List<ProductOffer>
) : u0_2.a_2 {
    data class ProductOffer(
        val __typename: String,
        val productOfferAttachment: ProductOfferAttachment
    )
}
