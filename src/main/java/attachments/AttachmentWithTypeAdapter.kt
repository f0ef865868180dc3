/*
 * Decodes and encodes the attachment wrapper of a message. fromJson reads __typename, rewinds, and
 * lets AttachmentDataAdapter parse the same object, which then dispatches to a fragment by type.
 * toJson writes __typename and then hands the attachment to AttachmentDataAdapter for the same
 * open object.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object AttachmentWithTypeAdapter : Adapter<ParticipantConversationMessage.Attachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParticipantConversationMessage.Attachment {
        var __typename: String? = null
        // Only index 0, __typename, keeps the loop going. The rewind after it restarts the object
        // for the inner adapter, which reads __typename again.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The attachment fragment reads the same object again from its start.
        reader.rewind()
        val attachment = AttachmentDataAdapter.fromJson(reader, customScalarAdapters)
        // If the object has no __typename, AttachmentDataAdapter has already thrown
        // IllegalStateException at its check before this !! is reached.
        return ParticipantConversationMessage.Attachment(
            __typename = __typename!!,
            participantConversationMessageAttachment = attachment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParticipantConversationMessage.Attachment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        AttachmentDataAdapter.toJson(writer, customScalarAdapters, value.participantConversationMessageAttachment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
