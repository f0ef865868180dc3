/*
 * Converts one custom-data entry between JSON and CustomDatum. Reading first scans the object for
 * __typename. Then at most one fragment adapter, chosen by that name, reads the same object again,
 * and the other three fragments stay null. Writing puts __typename and then the fields of each
 * fragment that is set into one object; the adapter writes no braces of its own.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.CustomDatum

/**
 * One custom-data entry: __typename picks which of the four inline fragments is read. The reader
 * must be buffered (obj(true)), since each fragment reads the object again from its start.
 */
internal object CustomDatumAdapter : Adapter<CustomDatum> {
    /**
     * This is the only name the first pass matches; every fragment field is left to a fragment
     * adapter.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomDatum {
        var typename: String? = null
        // The loop ends on any selectName result but 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinds to the object's start before reading, so the fragment sees every field; a name
        // that does not match gives null and leaves the reader alone.
        fun <T> onType(name: String, read: () -> T): T? =
            if (typename == name) { reader.rewind(); read() } else null

        // typename!! throws when the object has no __typename; a typename of
        // VisitorConversationCustomDataEntryString fills only
        // onVisitorConversationCustomDataEntryString.
        return CustomDatum(
            __typename = typename!!,
            onVisitorConversationCustomDataEntryInt = onType("VisitorConversationCustomDataEntryInt") {
                KeyIntValueAdapter.read(reader, customScalarAdapters)
            },
            onVisitorConversationCustomDataEntryString = onType("VisitorConversationCustomDataEntryString") {
                KeyStringValueAdapter.read(reader, customScalarAdapters)
            },
            onVisitorConversationCustomDataEntryFloat = onType("VisitorConversationCustomDataEntryFloat") {
                KeyValueFloatAdapter.fromJson(reader, customScalarAdapters)
            },
            onVisitorConversationCustomDataEntryBoolean = onType("VisitorConversationCustomDataEntryBoolean") {
                KeyValueBooleanAdapter.fromJson(reader, customScalarAdapters)
            }
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomDatum) {
        // __typename is written first; then each non-null fragment adds its fields to the same
        // object.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.onVisitorConversationCustomDataEntryInt?.let { KeyIntValueAdapter.write(writer, customScalarAdapters, it) }
        value.onVisitorConversationCustomDataEntryString?.let { KeyStringValueAdapter.write(writer, customScalarAdapters, it) }
        value.onVisitorConversationCustomDataEntryFloat?.let { KeyValueFloatAdapter.toJson(writer, customScalarAdapters, it) }
        value.onVisitorConversationCustomDataEntryBoolean?.let { KeyValueBooleanAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
