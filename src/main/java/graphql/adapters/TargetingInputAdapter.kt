/*
 * Writes the variables of TriggerTargetingRuleMutation as four JSON fields, always in the same
 * order; fromJson always throws because variables are not read back. The two UUID values go
 * through the custom scalar adapter that customScalarAdapters holds for UuidType.type. The
 * language value goes to LanguageAdapter and the channel value goes to ScopeEnumWriter.
 */
package graphql.adapters

import app.graphql.UuidType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.TriggerTargetingRuleMutation
import graphql.adapter.LanguageAdapter
import graphql.adapter.ScopeEnumWriter
import java.util.UUID

object TargetingInputAdapter : Adapter<TriggerTargetingRuleMutation> {
    // Variables are only ever written, never read back.
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TriggerTargetingRuleMutation = throw UnsupportedOperationException()

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TriggerTargetingRuleMutation,
    ) {
        writeInput(writer, customScalarAdapters, value)
    }

    fun writeInput(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TriggerTargetingRuleMutation,
    ) {
        writer.name("targetingRuleId")
        // The adapter is looked up on each call from customScalarAdapters. So how a UUID is
        // rendered depends on what the client registered for UuidType, not on this class.
        customScalarAdapters.responseAdapterFor<UUID>(UuidType.type).toJson(writer, customScalarAdapters,
            value.targetingRuleId)
        writer.name("screenIdentifier")
        customScalarAdapters.responseAdapterFor<UUID>(UuidType.type).toJson(writer, customScalarAdapters,
            value.screenIdentifier)
        writer.name("language")
        LanguageAdapter.writeLanguage(writer, customScalarAdapters, value.language)
        writer.name("channel")
        ScopeEnumWriter.writeValue(writer, customScalarAdapters, value.channel)
    }
}
