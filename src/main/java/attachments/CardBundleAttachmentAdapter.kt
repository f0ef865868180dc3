/*
 * Converts a card bundle's card entry to and from JSON. Reading first scans for __typename, then
 * rewinds and lets MessageContentAdapter parse the same object again for the card content. Writing
 * emits __typename and then the content fields into the same object.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CardBundleAttachmentAdapter : Adapter<CardBundleAttachment.Card> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardBundleAttachment.Card {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding returns to the object's first name, so the content adapter sees every field,
    // including those the typename scan passed over.
    reader.rewind()
    val cardAttachment = MessageContentAdapter.fromJson(reader, customScalarAdapters)

    return CardBundleAttachment.Card(
      __typename = typename!!,
      cardAttachment = cardAttachment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardBundleAttachment.Card) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    MessageContentAdapter.toJson(writer, customScalarAdapters, value.cardAttachment)
  }
}
