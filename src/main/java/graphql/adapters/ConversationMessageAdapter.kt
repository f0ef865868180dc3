/*
 * Reads and writes the three fields of one ongoing conversation: "__typename", "id" and "channel".
 * fromJson loops over keys, sending each matched index to the adapter for that field. It builds
 * the result only after the loop ends and requires all three keys. toJson writes the same keys in
 * a fixed order into an object the caller has already opened.
 */
package graphql.adapters

import app.graphql.UuidType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.OngoingConversationQuery
import java.util.UUID

/**
 * Maps one conversation object with three required fields.
 */
object ConversationMessageAdapter : Adapter<OngoingConversationQuery.OngoingConversation2> {
    /**
     * The when branches 0, 1 and 2 rely on this order. For example, a "channel" key gives index 2
     * and goes to the channel branch, so reordering the list without the branches would swap
     * fields.
     */
    private val FIELD_NAMES = listOf("__typename", "id", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OngoingConversationQuery.OngoingConversation2 {
        var typename: String? = null
        var conversationId: UUID? = null
        var channel: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // "id" is a custom scalar. Its UUID adapter is looked up in customScalarAdapters
                // under UuidType, so both reading and writing depend on that registration.
                1 -> conversationId = customScalarAdapters.responseAdapterFor<UUID>(UuidType.type).fromJson(reader, customScalarAdapters)
                2 -> channel = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each `!!` throws NullPointerException if its key did not appear before the loop ended. A
        // payload with only "id" and "channel" fails on __typename.
        return OngoingConversationQuery.OngoingConversation2(
            __typename = typename!!,
            id = conversationId!!,
            channel = channel!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OngoingConversationQuery.OngoingConversation2
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        customScalarAdapters.responseAdapterFor<UUID>(UuidType.type).toJson(writer, customScalarAdapters, value.id)
        writer.name("channel")
        StringAdapter.toJson(writer, customScalarAdapters, value.channel)
    }
}
