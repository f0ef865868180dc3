/*
 * Middle layer of the targeting-rule trigger result. TargetingRuleTriggerAdapter hands this
 * adapter the "targetingRuleTrigger" object, and this adapter hands the inner "targetingRule"
 * object to TargetingRuleIdAdapter through obj() and nullable(). A missing or null targetingRule
 * becomes null rather than an error. A present one still needs its "id".
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.TriggerTargetingRuleMutation

object TargetingRuleAdapter3 : Adapter<TriggerTargetingRuleMutation.TargetingRuleTrigger> {
    private val FIELD_NAMES = listOf("targetingRule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TriggerTargetingRuleMutation.TargetingRuleTrigger {
        // Null when "targetingRule" is absent or JSON null. TargetingRuleTrigger accepts either.
        var targetingRule: TriggerTargetingRuleMutation.TargetingRule2? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // nullable() checks for JSON null first. Otherwise obj() opens the object and
                // TargetingRuleIdAdapter reads its "id".
                0 -> targetingRule = TargetingRuleIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TriggerTargetingRuleMutation.TargetingRuleTrigger(
            targetingRule = targetingRule
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TriggerTargetingRuleMutation.TargetingRuleTrigger
    ) {
        writer.name("targetingRule")
        TargetingRuleIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.targetingRule)
    }
}
