/*
 * Reads and writes FileBundleAttachment's attachments array, handing each element to
 * AttachmentAdapter.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FileBundleAttachmentAdapter : Adapter<FileBundleAttachment> {
  private val RESPONSE_NAMES = listOf(
    "attachments",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FileBundleAttachment {
    var attachments: List<FileBundleAttachment.Attachment>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers each element object so AttachmentAdapter can rewind it, and list()
        // applies that to every entry of the JSON array.
        0 -> attachments = AttachmentAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the attachments key never appeared, !! throws NullPointerException; an empty array
    // instead gives an empty list.
    return FileBundleAttachment(
      attachments = attachments!!,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FileBundleAttachment) {
    writer.name("attachments")
    AttachmentAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.attachments)
  }
}
