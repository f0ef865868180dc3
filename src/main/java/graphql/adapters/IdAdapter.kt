/*
 * Maps a conversation's id between JSON and Conversation. The UUID conversion in both directions
 * goes to whatever adapter customScalarAdapters holds for UuidType, so reading and writing both
 * depend on that mapping.
 */
package graphql.adapters

import app.graphql.UuidType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.CreateVideoConversationMutation.Conversation
import java.util.UUID

object IdAdapter : Adapter<Conversation> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Conversation {
        var _id: UUID? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A repeated id overwrites the earlier value, so the last one read wins.
                0 -> _id = customScalarAdapters.responseAdapterFor<UUID>(UuidType.type).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Fails with NullPointerException if no id was read.
        return Conversation(_id!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Conversation
    ) {
        writer.name("id")
        customScalarAdapters.responseAdapterFor<UUID>(UuidType.type).toJson(writer, customScalarAdapters, value.id)
    }
}
