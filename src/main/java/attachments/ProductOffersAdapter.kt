/*
 * Maps a ProductOfferBundleAttachment to and from an object holding one productOffers array, with
 * each element read or written by ProductOfferAdapter wrapped as a buffered object list.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductOffersAdapter : Adapter<ProductOfferBundleAttachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductOfferBundleAttachment {
        var productOffers: List<ProductOfferBundleAttachment.ProductOffer>? = null

        // Stops at the first selectName result other than 0; without a productOffers key the list
        // stays null and the !! throws, while an empty array gives an empty list.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> productOffers = ProductOfferAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> return ProductOfferBundleAttachment(productOffers!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductOfferBundleAttachment) {
        writer.name("productOffers")
        // There is no nullable() wrapper, so the list itself is written as an array.
        ProductOfferAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.productOffers)
    }

    private val FIELD_NAMES = listOf("productOffers")
}
