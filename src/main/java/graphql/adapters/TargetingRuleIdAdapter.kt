/*
 * Innermost layer of the targeting-rule trigger result: converts one object whose only field,
 * "id", is a UUID custom scalar. The scalar goes through the adapter registered for UuidType in
 * both directions. TargetingRuleAdapter3 wraps this adapter with obj(), which supplies the braces
 * that toJson itself never writes.
 */
package graphql.adapters

import app.graphql.UuidType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.TriggerTargetingRuleMutation
import java.util.UUID

object TargetingRuleIdAdapter : Adapter<TriggerTargetingRuleMutation.TargetingRule2> {
    private val FIELD_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TriggerTargetingRuleMutation.TargetingRule2 {
        // Required: if "id" never appears, this stays null and the `!!` below throws
        // NullPointerException.
        var id: UUID? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The UUID is parsed by whatever adapter customScalarAdapters holds for UuidType.
                0 -> id = customScalarAdapters.responseAdapterFor<UUID>(UuidType.type).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TriggerTargetingRuleMutation.TargetingRule2(
            id = id!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TriggerTargetingRuleMutation.TargetingRule2
    ) {
        writer.name("id")
        customScalarAdapters.responseAdapterFor<UUID>(UuidType.type).toJson(writer, customScalarAdapters, value.id)
    }
}
