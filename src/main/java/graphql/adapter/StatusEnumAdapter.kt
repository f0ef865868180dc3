/*
 * Converts EscalationEndReason to and from its raw JSON string through companion helpers, with the
 * same read and write pair as KindEnumAdapter.
 */
package graphql.adapter

import app.graphql.EscalationEndReason
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class StatusEnumAdapter : Adapter<EscalationEndReason> {
  companion object {
    fun readEnum(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EscalationEndReason {
      // A JSON null fails here through the !! before fromRawValue is called.
      val rawValue = reader.nextString()!!
      return EscalationEndReason.fromRawValue(rawValue)
    }

    fun writeEnum(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EscalationEndReason) {
      writer.value(value.rawValue)
    }
  }
}
