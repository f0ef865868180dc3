/*
 * Turns ConversationMessageAttachmentImageLink into JSON fields url and description and back. The
 * url goes through the adapter that customScalarAdapters holds for UrlType, and description goes
 * through StringAdapter. toJson writes names and values without opening an object, so ImageAdapter
 * can put them inside its own.
 */
package attachments

import app.graphql.UrlType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageLinkAdapter : Adapter<ConversationMessageAttachmentImageLink> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationMessageAttachmentImageLink {
    var url: String? = null
    var description: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Indexes 0 and 1 follow the order of RESPONSE_NAMES, so reordering that list means
        // changing these branches too.
        0 -> url = customScalarAdapters.responseAdapterFor<String>(UrlType.getType()).fromJson(reader, customScalarAdapters)
        1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Each !! throws if that field was never read.
    return ConversationMessageAttachmentImageLink(
      url = url!!,
      description = description!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationMessageAttachmentImageLink) {
    writer.name("url")
    customScalarAdapters.responseAdapterFor<String>(UrlType.getType()).toJson(writer, customScalarAdapters, value.url)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  private val RESPONSE_NAMES: List<String> = listOf("url", "description")
}
