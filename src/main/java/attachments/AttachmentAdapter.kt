/*
 * Decodes one file-bundle attachment in two passes over the same JSON object: it reads __typename,
 * rewinds, then lets FileAttachmentAdapter read the file fields from that object. toJson mirrors
 * this by writing __typename followed by the file fields into one object.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AttachmentAdapter : Adapter<FileBundleAttachment.Attachment> {
  private val RESPONSE_NAMES = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FileBundleAttachment.Attachment {
    var typename: String? = null
    // Only index 0 is stored, and any other selectName result ends the scan, so this pass takes
    // just __typename.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
        val fileAttachment = FileAttachmentAdapter.fromJson(reader, customScalarAdapters)

    // If the object had no __typename, the !! throws NullPointerException even though the file
    // fields were already parsed.
    return FileBundleAttachment.Attachment(
      __typename = typename!!,
        fileAttachment = fileAttachment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FileBundleAttachment.Attachment) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    FileAttachmentAdapter.toJson(writer, customScalarAdapters, value.fileAttachment)
  }
}
