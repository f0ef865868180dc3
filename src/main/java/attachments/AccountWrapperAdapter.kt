/*
 * Decodes and encodes a message author. fromJson reads only __typename, then rewinds so
 * ParticipantAdapter can parse the same object as the participant fragment, and wraps both results
 * in one Author. toJson writes __typename and then lets ParticipantAdapter add its fields to the
 * same open object.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object AccountWrapperAdapter : Adapter<ParticipantConversationMessage.Author> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParticipantConversationMessage.Author {
        var __typename: String? = null
        // The loop continues only while selectName returns index 0, which is __typename; any other
        // result ends the scan.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The participant fragment reads the same object again from its start.
        reader.rewind()
        val conversationParticipant = ParticipantAdapter.fromJson(reader, customScalarAdapters)
        // If __typename is missing, the !! below throws a NullPointerException.
        return ParticipantConversationMessage.Author(
            __typename = __typename!!,
            conversationParticipant = conversationParticipant,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParticipantConversationMessage.Author) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ParticipantAdapter.toJson(writer, customScalarAdapters, value.conversationParticipant)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
