/*
 * Converts an escalation invitation attachment to and from JSON. fromJson reads correlationId
 * through the UUID custom scalar adapter and type through KindEnumAdapter, accepting either order.
 * toJson writes both back in a fixed order.
 */
package attachments

import app.graphql.EscalationType
import app.graphql.UuidType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import graphql.adapter.KindEnumAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.UUID

object EscalationInvitationSentAttachmentAdapter :
    Adapter<EscalationInvitationSentAttachment> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): EscalationInvitationSentAttachment {
        var correlationId: UUID? = null
        var type: EscalationType? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The adapter registered for UuidType in customScalarAdapters decides how the JSON
                // value becomes a UUID.
                0 -> correlationId = customScalarAdapters
                    .responseAdapterFor<UUID>(UuidType.getType()).fromJson(reader, customScalarAdapters)
                1 -> type = KindEnumAdapter.readEnum(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required: if either is absent, !! throws NullPointerException.
        return EscalationInvitationSentAttachment(
            correlationId = correlationId!!,
            type = type!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EscalationInvitationSentAttachment
    ) {
        writer.name("correlationId")
        customScalarAdapters.responseAdapterFor<UUID>(UuidType.getType())
            .toJson(writer, customScalarAdapters, value.correlationId)
        writer.name("type")
        KindEnumAdapter.writeEnum(writer, customScalarAdapters, value.type)
    }

    /**
     * Index 0 is correlationId and index 1 is type, matching the when branches.
     */
    private val RESPONSE_NAMES = listOf("correlationId", "type")
}
