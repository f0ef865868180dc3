package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import p4.JsonReader
import p4.JsonWriter

object AttachmentEntryAdapter : Adapter<CardAttachment.Action> {
  private val RESPONSE_NAMES = listOf(
    "__typename",
  )

  /**
   * Same two-pass read as AttachmentAdapter, but the result stores the name in typename, not
   * __typename.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardAttachment.Action {
    var typename: String? = null
    while (true) {
      when (reader.k3(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment adapter reads the same object again
    reader.M()
        // The rewind relies on the object being buffered, as obj(true) provides.
        val action = ConversationMessageAttachmentAdapter.fromJson(reader, customScalarAdapters)

    return CardAttachment.Action(
      typename = typename!!, action = action
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardAttachment.Action) {
    writer.I1("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // Action fields are written flat into the object after __typename.
    ConversationMessageAttachmentAdapter.toJson(writer, customScalarAdapters, value.action)
  }
}
