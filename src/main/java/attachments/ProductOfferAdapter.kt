/*
 * Decodes one product offer in two passes over the same JSON object: first it picks out
 * __typename, then, after a rewind, ProductOfferAttachmentAdapter reads the offer's own fields.
 * Encoding writes __typename followed by those fields into one object.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductOfferAdapter : Adapter<ProductOfferBundleAttachment.ProductOffer> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProductOfferBundleAttachment.ProductOffer {
        var typename: String? = null
        // Any result other than 0 ends this loop, so only __typename is taken in the first pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        // The rewind needs a reader that can replay the object, such as the buffered one obj(true)
        // supplies. Otherwise this second pass would begin after the fields were consumed.
        val productOfferAttachment =
            ProductOfferAttachmentAdapter.fromJson(reader, customScalarAdapters)

        return ProductOfferBundleAttachment.ProductOffer(
            __typename = typename!!, productOfferAttachment = productOfferAttachment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductOfferBundleAttachment.ProductOffer
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ProductOfferAttachmentAdapter.toJson(writer, customScalarAdapters, value.productOfferAttachment)
    }
}
