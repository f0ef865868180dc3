/*
 * Reads and writes CardAttachment as Apollo JSON, passing the image, video and action entries to
 * NodeAdapter, AttachmentTypeAdapter and AttachmentEntryAdapter, each wrapped with obj(true) and
 * with nullable() or list(); actions is the one required field, and the other five may be null.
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

object MessageContentAdapter : Adapter<CardAttachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardAttachment {
        var image: CardAttachment.Image? = null
        var optionalTitle: String? = null
        var optionalText: String? = null
        var style: String? = null
        var video: CardAttachment.Video? = null
        // Unlike the other fields, actions is read without nullable() and is required: if its key
        // never appears, the !! in the final branch throws.
        var actions: List<CardAttachment.Action>? = null

        // Each selectName index fills one field; the loop ends at the first value outside 0..5,
        // and the object is built at that point.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) buffers the nested object, which NodeAdapter needs because it rewinds
                // the reader and reads that object twice.
                0 -> image = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> optionalTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> optionalText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> style = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The cast throws ClassCastException if a non-null result is not a Video.
                4 -> video = AttachmentTypeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters) as CardAttachment.Video?
                5 -> actions = AttachmentEntryAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> return CardAttachment(image, optionalTitle, optionalText, style, video, actions!!)
            }
        }
    }

    /**
     * Writes all six fields, nulls included, in FIELD_NAMES order, without opening or closing the
     * enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardAttachment) {
        writer.name("image")
        NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
        writer.name("optionalTitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionalTitle)
        writer.name("optionalText")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionalText)
        writer.name("style")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.style)
        writer.name("video")
        AttachmentTypeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
        writer.name("actions")
        AttachmentEntryAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.actions)
    }

    /**
     * Order must match the indices 0 to 5 used in fromJson.
     */
    private val FIELD_NAMES = listOf("image", "optionalTitle", "optionalText", "style", "video", "actions")
}
