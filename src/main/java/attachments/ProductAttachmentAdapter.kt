/*
 * Maps a product attachment between JSON and ProductAttachment. fromJson fills one local per known
 * field in whatever order the names arrive, then requires every field except promotionPriceText.
 * toJson writes all six fields in RESPONSE_NAMES order, using the same adapter for each field as
 * fromJson does.
 */
package attachments

import app.graphql.UrlType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductAttachmentAdapter : Adapter<ProductAttachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductAttachment {
        var title: String? = null
        var productUrl: Any? = null
        var isAvailable: Boolean? = null
        var imageUrl: String? = null
        var priceText: String? = null
        var promotionPriceText: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                // AnyAdapter keeps whatever JSON value arrives, such as a string or a map. It does
                // not go through the Url custom scalar that imageUrl uses.
                1 -> productUrl = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> isAvailable = BooleanAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                // imageUrl goes through the adapter registered for UrlType in
                // customScalarAdapters, yet the result is typed as a String.
                3 -> imageUrl = customScalarAdapters
                    .responseAdapterFor<String>(UrlType.getType()).fromJson(reader, customScalarAdapters)
                4 -> priceText = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                // promotionPriceText accepts JSON null and stays null when the field is absent.
                5 -> promotionPriceText = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }
        // Every field except promotionPriceText is asserted with !!. For example, a product object
        // with no isAvailable field throws NullPointerException here.
        return ProductAttachment(
            title = title!!,
            productUrl = productUrl!!,
            isAvailable = isAvailable!!,
            imageUrl = imageUrl!!,
            priceText = priceText!!,
            promotionPriceText = promotionPriceText
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductAttachment) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("productUrl")
        AnyAdapter.toJson(writer, customScalarAdapters, value.productUrl)
        writer.name("isAvailable")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
        writer.name("imageUrl")
        customScalarAdapters
            .responseAdapterFor<String>(UrlType.getType()).toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("priceText")
        StringAdapter.toJson(writer, customScalarAdapters, value.priceText)
        writer.name("promotionPriceText")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.promotionPriceText)
    }

    /**
     * Each name's position is the index matched in fromJson, so this list and the when branches
     * must change together.
     */
    private val RESPONSE_NAMES = listOf(
        "title",
        "productUrl",
        "isAvailable",
        "imageUrl",
        "priceText",
        "promotionPriceText"
    )
}
