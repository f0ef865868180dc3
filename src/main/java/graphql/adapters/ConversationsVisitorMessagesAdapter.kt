/*
 * Handles the top-level Data of OngoingConversationQuery, which has one field,
 * "conversationsVisitorMessages". The nested object is read and written by
 * OngoingConversationFieldAdapter. The obj() wrapper supplies that object's braces, and nullable()
 * lets the whole field be JSON null. Unlike the leaf adapters, this one builds its result even
 * when the key never appears.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.OngoingConversationQuery

object ConversationsVisitorMessagesAdapter : Adapter<OngoingConversationQuery.Data> {
    private val FIELD_NAMES = listOf("conversationsVisitorMessages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OngoingConversationQuery.Data {
        // Ends up null both when the key is absent and when its value is JSON null. Data accepts
        // either case.
        var conversationsVisitorMessages: OngoingConversationQuery.ConversationsVisitorMessages? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // nullable() checks for JSON null first. Only for a real object does obj() open it
                // and hand its contents to OngoingConversationFieldAdapter.
                0 -> conversationsVisitorMessages = OngoingConversationFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return OngoingConversationQuery.Data(
            conversationsVisitorMessages = conversationsVisitorMessages
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OngoingConversationQuery.Data) {
        writer.name("conversationsVisitorMessages")
        OngoingConversationFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.conversationsVisitorMessages)
    }
}
