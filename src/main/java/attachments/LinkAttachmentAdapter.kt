/*
 * Converts a link action's url and title between JSON and ConversationMessageAttachmentLinkAction.
 * It reads the fields in any order by their selectName index and writes url first, then title.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkAttachmentAdapter : Adapter<ConversationMessageAttachmentLinkAction> {
    private val RESPONSE_NAMES = listOf(
        "url",
        "title",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ConversationMessageAttachmentLinkAction {
        // url stays Any because AnyAdapter returns whatever JSON value the field holds.
        var url: Any? = null
        var title: String? = null

        loop@ while (true) {
            val index = reader.selectName(RESPONSE_NAMES)
            when (index) {
                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both fields are required, so a missing url or title makes its !! throw
        // NullPointerException.
        return ConversationMessageAttachmentLinkAction(
            url = url!!,
            title = title!!
        )
    }

    /**
     * No beginObject or endObject is written here, so the writer must already be inside an object
     * when this is called.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationMessageAttachmentLinkAction) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
