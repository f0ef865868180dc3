/*
 * Converts a custom-data entry with a numeric value, from the SendVisitorCustomDataMutation
 * result, between JSON and CustomDataEntryFloat. It mirrors KeyValueBooleanAdapter, with
 * floatValue in place of booleanValue.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.SendVisitorCustomDataMutation

public object KeyValueFloatAdapter : Adapter<SendVisitorCustomDataMutation.CustomDataEntryFloat> {
  private val RESPONSE_NAMES: List<String> = listOf("key", "floatValue")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SendVisitorCustomDataMutation.CustomDataEntryFloat {
    var key: String? = null
    // GraphQL Float is double precision, so the value is read and written through DoubleAdapter as
    // a Double.
    var floatValue: Double? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> floatValue = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: a missing key or floatValue throws at the !! here rather than
    // producing a partial entry.
    return SendVisitorCustomDataMutation.CustomDataEntryFloat(
      key = key!!,
      floatValue = floatValue!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendVisitorCustomDataMutation.CustomDataEntryFloat,
  ) {
    writer.name("key")
    StringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name("floatValue")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.floatValue)
  }
}
