/*
 * Reads and writes ProductOfferAttachment.Image, whose JSON object holds __typename next to the
 * image link's fields. fromJson first takes __typename, then rewinds so ImageLinkAdapter can read
 * url and description from the same object. toJson writes __typename and then ImageLinkAdapter's
 * fields, so all three end up in one flat object.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageAdapter : Adapter<ProductOfferAttachment.Image> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductOfferAttachment.Image {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The image link fields sit in the same object, so read it again from the start.
    reader.rewind()
    var _conversationMessageAttachmentImageLink = ImageLinkAdapter.fromJson(reader, customScalarAdapters)

    // The !! throws when the object had no __typename.
    return ProductOfferAttachment.Image(
      __typename = __typename!!,
      conversationMessageAttachmentImageLink = _conversationMessageAttachmentImageLink
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductOfferAttachment.Image) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Nothing here opens an object, so the link's fields are added to the object the caller has
    // open.
    ImageLinkAdapter.toJson(writer, customScalarAdapters, value.conversationMessageAttachmentImageLink)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
