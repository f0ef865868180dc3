/*
 * Reads and writes one string custom-data entry as a key plus stringValue pair, through plain read
 * and write functions rather than the Adapter interface. Beginning and ending the object is left
 * to the caller, which must already be positioned inside the entry.
 */
package graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.CustomDataEntryString

object KeyStringValueAdapter {
    private val fieldNames = listOf("key", "stringValue")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomDataEntryString {
        var key: String? = null
        var stringValue: String? = null

        while (true) {
            // Both fields use StringAdapter, so only the index from fieldNames tells key apart
            // from stringValue. Reordering that list would swap the two fields.
            when (reader.selectName(fieldNames)) {
                0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> stringValue = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing key or stringValue ends in NullPointerException.
        return CustomDataEntryString(key!!, stringValue!!)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomDataEntryString) {
        writer.name("key")
        StringAdapter.toJson(writer, customScalarAdapters, value.key)

        writer.name("stringValue")
        StringAdapter.toJson(writer, customScalarAdapters, value.stringValue)
    }
}
