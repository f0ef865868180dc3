/*
 * Unlike the abstract helper classes, this is a usable Adapter object that reads and writes
 * ApplicationMode as its raw JSON string.
 */
package graphql.adapter

import app.graphql.ApplicationMode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UnknownFallbackEnumAdapter : Adapter<ApplicationMode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationMode {
    // A null string throws at the !!, and any non-null string is handed to
    // ApplicationMode.fromRawValue.
    val rawValue = reader.nextString()!!
    return ApplicationMode.fromRawValue(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplicationMode) {
    writer.value(value.rawValue)
  }
}
