/*
 * Reads and writes the Professional fragment, which carries only __typename. ParticipantAdapter
 * calls it after rewinding when the participant's typename is Professional.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProfessionalAdapter : Adapter<Professional> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Professional {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename throws NullPointerException here, unlike the IllegalStateException
        // in the polymorphic adapters.
        return Professional(__typename = typename!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Professional) {
        // Writes __typename into the object the caller has opened; no begin or end object is
        // written here.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    private val RESPONSE_NAMES = listOf<String>("__typename")
}
