/*
 * Writes the variables of CreateVideoConversationMutation into an object the caller has opened.
 * targetingRuleId is written through the UUID adapter registered for UuidType, and language
 * through LanguageAdapter.writeLanguage. fromJson throws IllegalStateException, so this adapter
 * can only serialize.
 */
package graphql.adapters

import app.graphql.UuidType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.CreateVideoConversationMutation
import graphql.adapter.LanguageAdapter
import java.util.UUID

object TargetingRuleAdapter2 : Adapter<CreateVideoConversationMutation> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateVideoConversationMutation {
        error("Not needed")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateVideoConversationMutation) {
        writer.name("targetingRuleId")
        // The UUID's JSON form comes from whatever adapter customScalarAdapters holds for
        // UuidType.
        customScalarAdapters.responseAdapterFor<UUID>(UuidType.type).toJson(writer, customScalarAdapters, value.targetingRuleId)
        writer.name("language")
        LanguageAdapter.writeLanguage(writer, customScalarAdapters, value.language)
    }
}
