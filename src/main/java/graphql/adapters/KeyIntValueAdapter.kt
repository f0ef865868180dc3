/*
 * Reads and writes one integer custom-data entry as a key plus intValue pair. Unlike the Adapter
 * objects here, it exposes plain read and write functions. Neither function touches the object's
 * braces, so the caller must already be inside the entry's object.
 */
package graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.CustomDataEntryInt

object KeyIntValueAdapter {
    private val fieldNames = listOf("key", "intValue")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomDataEntryInt {
        var key: String? = null
        var intValue: Int? = null

        while (true) {
            // Index 0 is key and 1 is intValue, matching the order of fieldNames. The two fields
            // may arrive in either order.
            when (reader.selectName(fieldNames)) {
                0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> intValue = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required: if either was never read, this raises NullPointerException.
        return CustomDataEntryInt(key!!, intValue!!)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomDataEntryInt) {
        writer.name("key")
        StringAdapter.toJson(writer, customScalarAdapters, value.key)

        writer.name("intValue")
        IntAdapter.toJson(writer, customScalarAdapters, value.intValue)
    }
}
