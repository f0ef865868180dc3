/*
 * Decodes a message node in two passes: first __typename alone, then a rewind and a full read by
 * ConversationMessageAdapter, but only if the type is ParticipantConversationMessage. Any other
 * typename yields a node with just __typename and a null fragment. NodeAdapter2 calls this adapter
 * through obj(true), which buffers the object so the rewind can return to its start.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ParticipantMessageAdapter : Adapter<VisitorMessages.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitorMessages.Node {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename throws IllegalStateException before any rewind.
        val __typename = typename ?: throw IllegalStateException("__typename was not found".toString())
        var participantConversationMessage: ParticipantConversationMessage? = null

        if (possibleTypes("ParticipantConversationMessage").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            participantConversationMessage = ConversationMessageAdapter.fromJson(reader, customScalarAdapters)
        }

        return VisitorMessages.Node(__typename, participantConversationMessage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitorMessages.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // A null fragment writes nothing beyond __typename, which matches what fromJson produces
        // for other types.
        if (value.participantConversationMessage != null) {
            ConversationMessageAdapter.toJson(writer, customScalarAdapters, value.participantConversationMessage)
        }
    }

    private val RESPONSE_NAMES = listOf<String>("__typename")
}
