/*
 * Turns VideoAttachment into JSON fields url and description and back, and reads the two in any
 * order. url is converted by the adapter that customScalarAdapters holds for UrlType, and
 * description by StringAdapter. fromJson loops until selectName returns neither index and then
 * needs both values, while toJson writes only names and values into the caller's open object.
 */
package attachments

import app.graphql.UrlType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VideoAttachmentAdapter : Adapter<VideoAttachment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoAttachment {
    var url: String? = null
    var description: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = customScalarAdapters.responseAdapterFor<String>(UrlType.getType()).fromJson(reader, customScalarAdapters)
        1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Either !! throws when that field was never read.
    return VideoAttachment(
      url = url!!,
      description = description!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoAttachment) {
    writer.name("url")
    customScalarAdapters.responseAdapterFor<String>(UrlType.getType()).toJson(writer, customScalarAdapters, value.url)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  private val RESPONSE_NAMES: List<String> = listOf("url", "description")
}
