/*
 * Writes the variables of the chat conversation creation mutation as bare name/value pairs inside
 * an object the caller has already opened. targetingRuleId goes first, through the adapter mapped
 * to UuidType, and language follows, through LanguageAdapter.
 */
package graphql.adapters

import app.graphql.UuidType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.CreateChatConversationMutation
import graphql.adapter.LanguageAdapter
import java.util.UUID

object TargetingRuleWriter {
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateChatConversationMutation) {
        writer.name("targetingRuleId")
        customScalarAdapters.responseAdapterFor<UUID>(UuidType.type).toJson(writer, customScalarAdapters, value.targetingRuleId)

        writer.name("language")
        LanguageAdapter.writeLanguage(writer, customScalarAdapters, value.language)
    }
}
