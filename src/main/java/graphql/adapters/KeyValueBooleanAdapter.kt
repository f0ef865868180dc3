/*
 * Converts a custom-data entry with a boolean value, from the SendVisitorCustomDataMutation
 * result, between JSON and CustomDataEntryBoolean. Parsing collects the two fields in any order
 * and requires both. Writing emits key, then booleanValue.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.SendVisitorCustomDataMutation

public object KeyValueBooleanAdapter : Adapter<SendVisitorCustomDataMutation.CustomDataEntryBoolean> {
  private val RESPONSE_NAMES: List<String> = listOf("key", "booleanValue")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SendVisitorCustomDataMutation.CustomDataEntryBoolean {
    var key: String? = null
    var booleanValue: Boolean? = null
    // selectName maps key to 0 and booleanValue to 1, and any other result stops the loop. A
    // repeated field overwrites the earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> booleanValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each !! throws if its field was not read. For example, JSON holding only key fails on
    // booleanValue.
    return SendVisitorCustomDataMutation.CustomDataEntryBoolean(
      key = key!!,
      booleanValue = booleanValue!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendVisitorCustomDataMutation.CustomDataEntryBoolean,
  ) {
    writer.name("key")
    StringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name("booleanValue")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.booleanValue)
  }
}
