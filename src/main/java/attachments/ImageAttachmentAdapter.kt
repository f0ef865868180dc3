/*
 * Converts ImageAttachment to and from Apollo JSON; fromJson gathers the three fields and builds
 * the object once no known names remain, while toJson writes them back.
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

object ImageAttachmentAdapter : Adapter<ImageAttachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageAttachment {
        var url: Any? = null
        var mimeType: String? = null
        var fileName: String? = null

        // For keys url, fileName, mimeType, selectName yields 2, 0, 1, so input order does not
        // matter; a missing key stays null and the !! in the final branch throws.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> fileName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> mimeType = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> return ImageAttachment(fileName!!, mimeType!!, url!!)
            }
        }
    }

    /**
     * Writes only name/value pairs and never opens or closes an object, so the caller must have
     * opened it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageAttachment) {
        writer.name("fileName")
        StringAdapter.toJson(writer, customScalarAdapters, value.fileName)
        writer.name("mimeType")
        StringAdapter.toJson(writer, customScalarAdapters, value.mimeType)
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * Positions must match the when branches in fromJson.
     */
    private val FIELD_NAMES = listOf("fileName", "mimeType", "url")
}
