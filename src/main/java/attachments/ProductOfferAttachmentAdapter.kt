/*
 * Maps a product offer's seven JSON fields to ProductOfferAttachment and back. fromJson scans the
 * object, storing each value by its index in RESPONSE_NAMES until selectName yields no listed
 * index, then builds the result. The fields image, offerPriceText and optionalDescription may be
 * null, while the others must be present. toJson writes all seven in RESPONSE_NAMES order and
 * delegates image and each action to their own adapters.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductOfferAttachmentAdapter : Adapter<ProductOfferAttachment> {
    /**
     * Each name's position is the index matched in fromJson's when branches. Reordering this list
     * without changing those branches would send values to the wrong variables.
     */
    private val RESPONSE_NAMES = listOf(
        "image",
        "title",
        "priceText",
        "offerPriceText",
        "optionalDescription",
        "isAvailable",
        "actions",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductOfferAttachment {
        var image: ProductOfferAttachment.Image? = null
        var title: String? = null
        var priceText: String? = null
        var offerPriceText: String? = null
        var optionalDescription: String? = null
        var isAvailable: Boolean? = null
        var actions: List<ProductOfferAttachment.Action>? = null

        loop@ while (true) {
            val index = reader.selectName(RESPONSE_NAMES)
            when (index) {
                // obj(true) buffers the image object, and nullable() lets a JSON null pass through
                // as a null image.
                0 -> image = ImageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> priceText = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> offerPriceText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> optionalDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> isAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // ActionAdapter decodes each buffered element of the actions array; an empty array
                // gives an empty list, which is accepted.
                6 -> actions = ActionAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing title, priceText, isAvailable or actions throws at its !!. For example, an
        // offer with no isAvailable key fails even when every other field is set.
        return ProductOfferAttachment(
            image = image,
            title = title!!,
            priceText = priceText!!,
            offerPriceText = offerPriceText,
            optionalDescription = optionalDescription,
            isAvailable = isAvailable!!,
            actions = actions!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductOfferAttachment
    ) {
        writer.name("image")
        ImageAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("priceText")
        StringAdapter.toJson(writer, customScalarAdapters, value.priceText)
        writer.name("offerPriceText")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerPriceText)
        writer.name("optionalDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionalDescription)
        writer.name("isAvailable")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
        writer.name("actions")
        ActionAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.actions)
    }
}
