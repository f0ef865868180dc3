/*
 * Reads and writes a LinkAttachment as the fields url and title, with url passed untyped through
 * AnyAdapter.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkAttachmentAdapter2 : Adapter<LinkAttachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkAttachment {
        var url: Any? = null
        var title: String? = null

        // The fields may arrive in either order; each is stored by its index in RESPONSE_NAMES,
        // and any other result from selectName ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing url or title throws a NullPointerException here.
        return LinkAttachment(title = title!!, url = url!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkAttachment) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    /**
     * The order must match the branches in fromJson: 0 is url and 1 is title.
     */
    private val RESPONSE_NAMES = listOf<String>("url", "title")
}
