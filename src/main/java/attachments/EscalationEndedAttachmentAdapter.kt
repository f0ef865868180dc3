/*
 * Reads and writes an escalation-ended attachment with three required fields. The correlation UUID
 * goes through the custom scalar adapter registered for UuidType, the escalation type through
 * KindEnumAdapter and the end reason through StatusEnumAdapter. Fields may arrive in any order,
 * and toJson writes them back in RESPONSE_NAMES order.
 */
package attachments

import graphql.adapter.KindEnumAdapter
import graphql.adapter.StatusEnumAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.EscalationEndReason
import app.graphql.EscalationType
import app.graphql.UuidType
import java.util.UUID

public object EscalationEndedAttachmentAdapter : Adapter<EscalationEndedAttachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EscalationEndedAttachment {
        var correlationId: UUID? = null
        var type: EscalationType? = null
        var reason: EscalationEndReason? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The UUID conversion depends on whichever adapter the CustomScalarAdapters
                // instance maps to UuidType, so reading and writing here both use that same
                // lookup.
                0 -> correlationId = customScalarAdapters.responseAdapterFor<UUID>(UuidType.getType()).fromJson(reader, customScalarAdapters)
                1 -> type = KindEnumAdapter.readEnum(reader, customScalarAdapters)
                2 -> reason = StatusEnumAdapter.readEnum(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required; if any one is missing, its !! throws
        // NullPointerException.
        return EscalationEndedAttachment(
            correlationId = correlationId!!,
            type = type!!,
            reason = reason!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EscalationEndedAttachment) {
        writer.name("correlationId")
        customScalarAdapters.responseAdapterFor<UUID>(UuidType.getType()).toJson(writer, customScalarAdapters, value.correlationId)
        writer.name("type")
        KindEnumAdapter.writeEnum(writer, customScalarAdapters, value.type)
        writer.name("reason")
        StatusEnumAdapter.writeEnum(writer, customScalarAdapters, value.reason)
    }

    private val RESPONSE_NAMES: List<String> = listOf("correlationId", "type", "reason")
}
