package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.d_2
import p4.f_2
import p4.h_2

object ProductOffersAdapter : Adapter<ProductOfferBundleAttachment> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ProductOfferBundleAttachment {
        var productOffers: List<ProductOffer>? = null

        while (true) {
            // Only an absent productOffers key makes productOffers!! throw. An empty list is
            // non-null and passes, and a repeated key keeps the last list read.
            when (reader.k3(FIELD_NAMES)) {
                0 -> productOffers = d_2.a(d_2.c(ProductOfferAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> return ProductOfferBundleAttachment(productOffers!!)
            }
        }
    }

    override fun toJson(writer: h_2, customScalarAdapters: CustomScalarAdapters, value: ProductOfferBundleAttachment) {
        writer.I1("productOffers")
        d_2.a(d_2.c(ProductOfferAdapter, true)).toJson(writer, customScalarAdapters, value.productOffers)
    }

    private val FIELD_NAMES = listOf("productOffers")
}
