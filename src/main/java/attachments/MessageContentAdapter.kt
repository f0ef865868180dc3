package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.d_2
import p4.f_2
import p4.h_2

/**
 * Reads and writes a card attachment. Only actions is required; every other field may stay null.
 */
object MessageContentAdapter : Adapter<CardAttachment> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): CardAttachment {
        var image: CardAttachment.Image? = null
        var optionalTitle: String? = null
        var optionalText: String? = null
        var style: String? = null
        var video: CardAttachment.Video2? = null
        var actions: List<AttachmentEntry>? = null

        while (true) {
            // Each returned index is a position in FIELD_NAMES. Any other index ends the loop, and
            // a missing actions key then throws NullPointerException.
            when (reader.k3(FIELD_NAMES)) {
                0 -> image = d_2.b(d_2.c(NodeAdapter, true)).fromJson(reader, customScalarAdapters)
                1 -> optionalTitle = d_2.i.fromJson(reader, customScalarAdapters)
                2 -> optionalText = d_2.i.fromJson(reader, customScalarAdapters)
                3 -> style = d_2.i.fromJson(reader, customScalarAdapters)
                // The cast throws ClassCastException if a non-null result is not a Video2.
                4 -> video = d_2.b(d_2.c(AttachmentTypeAdapter, true)).fromJson(reader, customScalarAdapters) as CardAttachment.Video2?
                5 -> actions = d_2.a(d_2.c(AttachmentEntryAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> return CardAttachment(image, optionalTitle, optionalText, style, video, actions!!)
            }
        }
    }

    override fun toJson(writer: h_2, customScalarAdapters: CustomScalarAdapters, value: CardAttachment) {
        writer.I1("image")
        d_2.b(d_2.c(NodeAdapter, true)).toJson(writer, customScalarAdapters, value.image)
        writer.I1("optionalTitle")
        d_2.i.toJson(writer, customScalarAdapters, value.optionalTitle)
        writer.I1("optionalText")
        d_2.i.toJson(writer, customScalarAdapters, value.optionalText)
        writer.I1("style")
        d_2.i.toJson(writer, customScalarAdapters, value.style)
        writer.I1("video")
        d_2.b(d_2.c(AttachmentTypeAdapter, true)).toJson(writer, customScalarAdapters, value.video)
        writer.I1("actions")
        d_2.a(d_2.c(AttachmentEntryAdapter, true)).toJson(writer, customScalarAdapters, value.actions)
    }

    /**
     * This order must match the when branches, or values land in the wrong fields.
     */
    private val FIELD_NAMES = listOf("image", "optionalTitle", "optionalText", "style", "video", "actions")
}
