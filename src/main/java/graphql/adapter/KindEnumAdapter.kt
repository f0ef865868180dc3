/*
 * Converts EscalationType to and from its raw JSON string through companion helpers, in the same
 * way ChoiceEnumAdapter handles its type.
 */
package graphql.adapter

import app.graphql.EscalationType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class KindEnumAdapter : Adapter<EscalationType> {
  companion object {
    fun readEnum(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EscalationType {
      // A JSON null makes the !! throw before fromRawValue is reached.
      val rawValue = reader.nextString()!!
      return EscalationType.fromRawValue(rawValue)
    }

    fun writeEnum(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EscalationType) {
      writer.value(value.rawValue)
    }
  }
}
