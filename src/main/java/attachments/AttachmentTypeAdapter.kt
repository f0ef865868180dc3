/*
 * Converts a video card attachment between JSON and CardAttachment.Video in two passes over one
 * object. The first pass picks out __typename. The reader is then rewound so
 * VideoAttachmentAdapter can read the same object as the video fragment. Writing mirrors this by
 * putting __typename and the fragment's fields into a single object.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AttachmentTypeAdapter : Adapter<CardAttachment.Video> {
    private val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardAttachment.Video {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again, this time as the video fragment
        reader.rewind()
        val video = VideoAttachmentAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename fails here with a NullPointerException, after the fragment has
        // already been read.
        return CardAttachment.Video(typename!!, video)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardAttachment.Video) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        VideoAttachmentAdapter.toJson(writer, customScalarAdapters, value.videoAttachment)
    }
}
