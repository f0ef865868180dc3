/*
 * Builds CardAttachment.Image from one JSON object read in two passes: first only __typename,
 * then, after a rewind, the image link fields through ImageLinkAdapter; toJson merges both back
 * into a single object.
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

object NodeAdapter : Adapter<CardAttachment.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardAttachment.Image {
        var typename: String? = null
        // The loop exits on the first index other than 0; a missing __typename leaves typename
        // null, so typename!! throws.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the image link fragment reads the same object again
        reader.rewind()
        // Reads from the start of the object again, and so depends on the buffered reader that
        // obj(true) in MessageContentAdapter supplies.
        val image = ImageLinkAdapter.fromJson(reader, customScalarAdapters)
        return CardAttachment.Image(typename!!, conversationMessageAttachmentImageLink = image)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardAttachment.Image) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Adds the link's fields after __typename in the same object, with no nested name.
        ImageLinkAdapter.toJson(writer, customScalarAdapters, value.conversationMessageAttachmentImageLink)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
