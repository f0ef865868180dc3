/*
 * Maps the Data of the visitor messages query. Its conversationsVisitorMessages field goes through
 * MessagesAdapter, which in turn hands messages to TypenameFragmentAdapter2. This forms a
 * three-level chain in which each level wraps the next with obj() and nullable().
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.VisitorMessagesQuery.ConversationsVisitorMessages
import com.quavitro.conversation.sdk.VisitorMessagesQuery.Data

object VisitorMessagesAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("conversationsVisitorMessages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var _conversationsVisitorMessages: ConversationsVisitorMessages? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() turns a JSON null into a null field before MessagesAdapter is called.
                // obj() handles the braces, so MessagesAdapter only reads names.
                0 -> _conversationsVisitorMessages = MessagesAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Data(_conversationsVisitorMessages)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("conversationsVisitorMessages")
        MessagesAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.conversationsVisitorMessages)
    }
}
