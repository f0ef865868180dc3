/*
 * Parses and writes the top-level Data of VisitorMessagesFromTargetingRuleQuery, which holds one
 * possibly null field, "conversationsVisitorMessages". The nested object is handed to
 * VisitorMessagesAdapter2, wrapped in two layers. obj() handles the object's braces. nullable()
 * maps a JSON null to a Kotlin null and back.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.ConversationsVisitorMessages
import com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery.Data

object ConversationsVisitorMessagesAdapter2 : Adapter<Data> {
    private val RESPONSE_NAMES: List<String> = listOf("conversationsVisitorMessages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var conversationsVisitorMessages:
            ConversationsVisitorMessages? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    conversationsVisitorMessages = VisitorMessagesAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // There is no !! here: a missing or null field simply yields Data with
        // conversationsVisitorMessages set to null.
        return Data(
            conversationsVisitorMessages = conversationsVisitorMessages
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("conversationsVisitorMessages")
        // Writing uses the same wrapped adapter, so a null value is written as JSON null rather
        // than skipped.
        VisitorMessagesAdapter2.obj().nullable().toJson(writer,
            customScalarAdapters, value.conversationsVisitorMessages)
    }
}
