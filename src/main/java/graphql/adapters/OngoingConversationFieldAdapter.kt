/*
 * Reads and writes the object holding ongoingConversation for OngoingConversationQuery, handing
 * that one field to ConversationMessageAdapter wrapped in obj() and nullable(). fromJson finds the
 * field wherever it sits among the keys, and toJson writes it back under the same name.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.OngoingConversationQuery.ConversationsVisitorMessages
import com.quavitro.conversation.sdk.OngoingConversationQuery.OngoingConversation2

/**
 * JSON adapter for [ConversationsVisitorMessages].
 */
internal object OngoingConversationFieldAdapter : Adapter<ConversationsVisitorMessages> {
    private val RESPONSE_NAMES = listOf("ongoingConversation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationsVisitorMessages {
        // Starts null, so a missing key and a JSON null both leave ConversationsVisitorMessages
        // without an ongoing conversation.
        var ongoingConversation: OngoingConversation2?  = null

        loop@
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ongoingConversation = ConversationMessageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ConversationsVisitorMessages(
            ongoingConversation = ongoingConversation,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationsVisitorMessages) {
        writer.name("ongoingConversation")
        // nullable() writes JSON null when ongoingConversation is null instead of calling
        // ConversationMessageAdapter.
        ConversationMessageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ongoingConversation)
    }
}
