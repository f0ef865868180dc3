/*
 * Reads and writes an OfferAttachment as four fields. Title and description are plain strings,
 * imageUrl goes through the custom scalar adapter for UrlType, and url goes untyped through
 * AnyAdapter. fromJson collects the fields in any order by their index in RESPONSE_NAMES and
 * requires all four, while toJson writes them in list order.
 */
package attachments

import app.graphql.UrlType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OfferAttachmentAdapter : Adapter<OfferAttachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferAttachment {
        var title: String? = null
        var imageUrl: String? = null
        var url: Any? = null

        var description: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // The adapter is looked up by the UrlType scalar type on each call, so whatever
                // adapter the client registered for that scalar decides how the string is decoded.
                1 -> imageUrl = customScalarAdapters.responseAdapterFor<String>(UrlType.UrlTypeProvider.getType()).fromJson(reader, customScalarAdapters)
                2 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Any of the four fields missing throws a NullPointerException at its !!.
        return OfferAttachment(
                title = title!!,
                imageUrl = imageUrl!!,
                url = url!!,
                description = description!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferAttachment) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("imageUrl")
        customScalarAdapters.responseAdapterFor<String>(UrlType.UrlTypeProvider.getType()).toJson(writer, customScalarAdapters, value.imageUrl)

        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)

        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    /**
     * The index order here must match branches 0 to 3 in fromJson.
     */
    private val RESPONSE_NAMES = listOf<String>("title", "imageUrl", "url", "description")
}
