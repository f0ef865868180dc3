/*
 * Converts between JSON and the Conversation object returned by CreateChatConversationMutation,
 * which carries one "id" field. The id is decoded and encoded as a UUID through the adapter
 * customScalarAdapters holds for UuidType.type. That registered adapter therefore decides the id's
 * JSON form.
 */
package graphql.adapters

import app.graphql.UuidType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.CreateChatConversationMutation.Conversation
import java.util.UUID

object UuidAdapter : Adapter<Conversation> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Conversation {
        var id: UUID? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = customScalarAdapters.responseAdapterFor<UUID>(UuidType.type).fromJson(reader,
                    customScalarAdapters)
                else -> break@loop
            }
        }
        // A response without "id" makes the !! throw a NullPointerException.
        return Conversation(
            id = id!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Conversation,
    ) {
        writer.name("id")
        customScalarAdapters.responseAdapterFor<UUID>(UuidType.type).toJson(writer, customScalarAdapters,
            value.id)
    }
}
