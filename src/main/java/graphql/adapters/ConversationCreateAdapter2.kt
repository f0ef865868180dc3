/*
 * Reads and writes the conversationCreate object of the create video conversation mutation. Its
 * only field, conversation, is handed to IdAdapter wrapped in obj() and nullable().
 * ConversationCreateResultAdapter calls this adapter for that field.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.CreateVideoConversationMutation.Conversation
import com.quavitro.conversation.sdk.CreateVideoConversationMutation.ConversationCreate

/**
 * JSON adapter for [ConversationCreate].
 */
internal object ConversationCreateAdapter2 : Adapter<ConversationCreate> {
    private val RESPONSE_NAMES = listOf("conversation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationCreate {
        // Stays null both when the key is missing and when its JSON value is null, so either case
        // yields a ConversationCreate with no conversation.
        var conversation: Conversation? = null

        loop@
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> conversation =
                    IdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ConversationCreate(
            conversation = conversation,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationCreate) {
        writer.name("conversation")
        // nullable() writes a null conversation as JSON null instead of calling IdAdapter.
        IdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.conversation)
    }
}
