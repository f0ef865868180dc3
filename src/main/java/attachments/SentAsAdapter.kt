/*
 * Reads and writes the sentAs part of a participant conversation message. That part is its
 * __typename plus participant fields that ParticipantAdapter reads from the same JSON object.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SentAsAdapter : Adapter<ParticipantConversationMessage.SentAs> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ParticipantConversationMessage.SentAs {
        var typename: String? = null
        // Only __typename is matched here; the participant fields are read after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }
        // Read the same object again for the participant fields.
        reader.rewind()
        // ParticipantAdapter sees the whole object from its start, including the __typename
        // already read above.
        val participant = ParticipantAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename makes the !! throw NullPointerException.
        return ParticipantConversationMessage.SentAs(
            typename!!,
            participant
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ParticipantConversationMessage.SentAs
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The participant's fields are written straight after __typename with no nested object,
        // mirroring how fromJson reads both from one object.
        ParticipantAdapter.toJson(
            writer,
            customScalarAdapters,
            value.conversationParticipant
        )
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
