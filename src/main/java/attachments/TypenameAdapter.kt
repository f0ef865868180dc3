/*
 * Reads and writes ManagerType using only the __typename field, which must be present when
 * reading.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter : Adapter<ManagerType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManagerType {
        var typename: String? = null

        // Any selectName result other than 0 builds the result; with no __typename key, typename
        // stays null and the !! throws NullPointerException.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return ManagerType(typename!!)
            }
        }
    }

    /**
     * Writes under the name __typename, which matches FIELD_NAMES, so fromJson can read this
     * output back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ManagerType) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    private val FIELD_NAMES = listOf("__typename")
}
