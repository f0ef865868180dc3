/*
 * Converts ProductOfferAttachment.Action to and from JSON by handling __typename itself and
 * handing the same object to the attachment-action fragment adapter.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActionAdapter : Adapter<ProductOfferAttachment.Action> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductOfferAttachment.Action {
    var __typename: String? = null
    // Loops until selectName reports no listed name, capturing only __typename.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinds to the start of the object so the fragment adapter reads every field, including
    // those this loop passed over.
    reader.rewind()
    val conversationMessageAttachmentAction =
        ConversationMessageAttachmentAdapter.fromJson(reader, customScalarAdapters)
    // Throws if the object had no __typename.
    return ProductOfferAttachment.Action(
        __typename = __typename!!,
        conversationMessageAttachmentAction = conversationMessageAttachmentAction
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductOfferAttachment.Action
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields go into the same open object after __typename, so the caller must have begun
    // that object.
    ConversationMessageAttachmentAdapter.toJson(writer, customScalarAdapters,
        value.conversationMessageAttachmentAction)
  }
}
