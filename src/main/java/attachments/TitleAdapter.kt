/*
 * Converts SelectActionAttachment to and from a JSON object whose one read or written field is a
 * required title string.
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

object TitleAdapter : Adapter<SelectActionAttachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectActionAttachment {
        var title: String? = null

        // The loop ends at the first index other than 0; an absent title makes title!! throw, and
        // a repeated title key overwrites the earlier value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return SelectActionAttachment(title!!)
            }
        }
    }

    /**
     * Emits only the title pair inside an object the caller has opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelectActionAttachment) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    private val FIELD_NAMES = listOf("title")
}
