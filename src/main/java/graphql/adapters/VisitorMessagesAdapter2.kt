/*
 * Converts between JSON and ConversationsVisitorMessages, which holds two possibly null nested
 * objects, "messages" and "proactiveBotMessages". Each goes to its own adapter wrapped as
 * obj(true).nullable(). nullable() turns a JSON null into a Kotlin null. obj(true) buffers the
 * nested object before the inner adapter reads it. ConversationsVisitorMessagesAdapter2 reaches
 * this adapter through its own obj().nullable() wrapper.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.ConversationsVisitorMessages
import com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.Messages
import com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.ProactiveBotMessages

object VisitorMessagesAdapter2 : Adapter<ConversationsVisitorMessages> {
    private val RESPONSE_NAMES: List<String> = listOf("messages", "proactiveBotMessages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConversationsVisitorMessages {
        var messages: Messages? = null
        var proactiveBotMessages: ProactiveBotMessages? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) reads the whole nested object into memory first, so the inner adapter
                // can look at its fields in any order, not only as they stream in.
                0 -> messages = TargetingRuleMessagesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> proactiveBotMessages = TypenameFragmentAdapter.obj(true).nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break@loop
            }
        }
        // Both fields are optional, so absence or JSON null leaves them null without any
        // exception.
        return ConversationsVisitorMessages(
            messages = messages,
            proactiveBotMessages = proactiveBotMessages
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ConversationsVisitorMessages,
    ) {
        writer.name("messages")
        TargetingRuleMessagesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
            value.messages)

        writer.name("proactiveBotMessages")
        TypenameFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
            value.proactiveBotMessages)
    }
}
