/*
 * Decodes a card attachment action by reading __typename, rewinding to the start of the same
 * object, and passing it to ConversationMessageAttachmentAdapter. Encoding writes __typename
 * first, then that adapter's fields, into one object.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AttachmentEntryAdapter : Adapter<CardAttachment.Action> {
  private val RESPONSE_NAMES = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardAttachment.Action {
    var typename: String? = null
    // Any selectName result other than 0 breaks the loop, so this first pass keeps only
    // __typename.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
        val action = ConversationMessageAttachmentAdapter.fromJson(reader, customScalarAdapters)

    // typename!! throws NullPointerException when the object lacked __typename, after the action
    // has already been read.
    return CardAttachment.Action(
      __typename = typename!!, conversationMessageAttachmentAction = action
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardAttachment.Action) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ConversationMessageAttachmentAdapter.toJson(writer, customScalarAdapters, value.conversationMessageAttachmentAction)
  }
}
