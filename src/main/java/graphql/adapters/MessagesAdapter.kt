/*
 * Maps the conversationsVisitorMessages object, whose only field is messages, between JSON and
 * ConversationsVisitorMessages. TypenameFragmentAdapter2 handles the nested messages object. It is
 * wrapped by obj(true), which opens and closes the braces, and by nullable(), which passes a JSON
 * null through as a null field.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.VisitorMessagesQuery.ConversationsVisitorMessages
import com.quavitro.conversation.sdk.VisitorMessagesQuery.Messages

object MessagesAdapter : Adapter<ConversationsVisitorMessages> {
    private val RESPONSE_NAMES = listOf("messages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationsVisitorMessages {
        var _messages: Messages? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object before handing it to
                // TypenameFragmentAdapter2, which the nested fields elsewhere here, wrapped with
                // obj(), do not do. Writing uses the same wrapping, so the output mirrors the
                // input.
                0 -> _messages = TypenameFragmentAdapter2.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // messages may be absent or null, and either way the result holds null.
        return ConversationsVisitorMessages(_messages)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ConversationsVisitorMessages
    ) {
        writer.name("messages")
        TypenameFragmentAdapter2.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.messages)
    }
}
