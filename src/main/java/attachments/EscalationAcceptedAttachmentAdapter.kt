/*
 * Converts an escalation-accepted attachment to and from JSON, with fromJson and toJson only
 * delegating to readFrom and writeTo, which other adapters can call directly. Reading loops over
 * field names, taking correlationId through whatever adapter is registered for the UUID custom
 * scalar and type through the enum adapter. The loop ends at the first name selectName does not
 * map to an index in RESPONSE_NAMES.
 */
package attachments

import graphql.adapter.KindEnumAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.graphql.EscalationType
import app.graphql.UuidType
import java.util.UUID
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EscalationAcceptedAttachmentAdapter : Adapter<EscalationAcceptedAttachment> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "correlationId",
    "type",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EscalationAcceptedAttachment {
    return readFrom(reader, customScalarAdapters)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EscalationAcceptedAttachment) {
    writeTo(writer, customScalarAdapters, value)
  }

  fun readFrom(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EscalationAcceptedAttachment {
    var correlationId: UUID? = null
    var type: EscalationType? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The registered adapter's result is cast to UUID, so an adapter producing another type
        // fails here with ClassCastException.
        0 -> correlationId = customScalarAdapters.responseAdapterFor<Any>(UuidType.UuidTypeProvider.getType()).fromJson(reader, customScalarAdapters) as UUID
        1 -> type = KindEnumAdapter.readEnum(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: if either name never appeared, the !! throws NullPointerException.
    return EscalationAcceptedAttachment(
      correlationId = correlationId!!,
      type = type!!
    )
  }

  fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EscalationAcceptedAttachment) {
    writer.name("correlationId")
    customScalarAdapters.responseAdapterFor<Any>(UuidType.UuidTypeProvider.getType()).toJson(writer, customScalarAdapters, value.correlationId)
    writer.name("type")
    KindEnumAdapter.writeEnum(writer, customScalarAdapters, value.type)
  }
  const val ADAPTER_VERSION: Int = 0
}
