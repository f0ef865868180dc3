/*
 * Converts UnsupportedAttachment to and from JSON through a single nullable Boolean field,
 * _unusedField.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AvailabilityAdapter : Adapter<UnsupportedAttachment> {
  val RESPONSE_NAMES: List<String> = listOf("_unusedField")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnsupportedAttachment {
    var _unusedField: Boolean? = null
    // No field other than _unusedField is kept, and if it never appears the result holds null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _unusedField = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UnsupportedAttachment(
        _unusedField = _unusedField
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnsupportedAttachment
  ) {
    // Writes into an object the caller has already opened, and a null value is written as JSON
    // null.
    writer.name("_unusedField")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value._unusedField)
  }
}
