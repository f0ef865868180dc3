/*
 * Fragment data listing product offers, each pairing __typename with a ProductOfferAttachment.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class ProductOfferBundleAttachment(
    val productOffers: List<ProductOffer>
) : Fragment.Data {
    data class ProductOffer(
        val __typename: String,
        val productOfferAttachment: ProductOfferAttachment
    )
}
