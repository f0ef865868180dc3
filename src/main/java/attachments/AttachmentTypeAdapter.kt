package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import json.JsonReader
import json.JsonWriter

object AttachmentTypeAdapter : Adapter<CardAttachment.Video2> {
    private val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardAttachment.Video2 {
        var typename: String? = null
        // Only __typename is picked here; the video fields are read after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again, this time as the video fragment
        reader.rewind()
        val video = VideoAttachmentAdapter.fromJson(reader, customScalarAdapters)

        // Throws NullPointerException when __typename is absent; the video is read whatever the
        // typename is.
        return CardAttachment.Video2(typename!!, video)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardAttachment.Video2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Video fields go into the same object as __typename, not a nested one.
        VideoAttachmentAdapter.toJson(writer, customScalarAdapters, value.video)
    }
}
