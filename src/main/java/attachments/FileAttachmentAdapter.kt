/*
 * Maps a JSON object with fileName, mimeType and url to FileAttachment and back. fromJson fills
 * local slots by each name's index until selectName returns no listed index, then requires all
 * three; toJson writes them in list order.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FileAttachmentAdapter : Adapter<FileAttachment> {
    private val RESPONSE_NAMES = listOf(
        "fileName",
        "mimeType",
        "url",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FileAttachment {
        var fileName: String? = null
        var mimeType: String? = null
        // url is read with AnyAdapter, so it keeps whatever JSON value arrives, such as a string,
        // number, map or list, rather than forcing a string.
        var url: Any? = null

        loop@ while (true) {
            val index = reader.selectName(RESPONSE_NAMES)
            when (index) {
                0 -> fileName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> mimeType = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Each !! throws NullPointerException if its field never appeared; for example, an object
        // holding only fileName and url fails on mimeType.
        return FileAttachment(
            fileName = fileName!!,
            mimeType = mimeType!!,
            url = url!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FileAttachment) {
        writer.name("fileName")
        StringAdapter.toJson(writer, customScalarAdapters, value.fileName)
        writer.name("mimeType")
        StringAdapter.toJson(writer, customScalarAdapters, value.mimeType)
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
