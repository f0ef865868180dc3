/*
 * Handles the top-level Data of TriggerTargetingRuleMutation, with one field,
 * "targetingRuleTrigger". It starts the chain TargetingRuleTriggerAdapter, then
 * TargetingRuleAdapter3, then TargetingRuleIdAdapter. Each nested level is wrapped in obj() for
 * braces and nullable() for JSON null. Only the innermost "id" is required.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.TriggerTargetingRuleMutation

object TargetingRuleTriggerAdapter : Adapter<TriggerTargetingRuleMutation.Data> {
    private val FIELD_NAMES = listOf("targetingRuleTrigger")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TriggerTargetingRuleMutation.Data {
        // Null when the key is absent or its value is JSON null. Data accepts both.
        var targetingRuleTrigger: TriggerTargetingRuleMutation.TargetingRuleTrigger? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // nullable() checks for JSON null first. Otherwise obj() opens the object and
                // TargetingRuleAdapter3 reads "targetingRule" inside it.
                0 -> targetingRuleTrigger = TargetingRuleAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TriggerTargetingRuleMutation.Data(
            targetingRuleTrigger = targetingRuleTrigger
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TriggerTargetingRuleMutation.Data) {
        writer.name("targetingRuleTrigger")
        TargetingRuleAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.targetingRuleTrigger)
    }
}
