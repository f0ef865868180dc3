/*
 * Converts a quick-reply menu to and from JSON, with fromJson and toJson only delegating to
 * readFrom and writeTo. Reading matches names against RESPONSE_NAMES, where index 0 is message and
 * index 1 is choices. It stops at the first name outside that list. Writing emits message and then
 * choices.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuickReplyMenuAttachmentAdapter : Adapter<QuickReplyMenuAttachment> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "message",
    "choices",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuickReplyMenuAttachment {
    return readFrom(reader, customScalarAdapters)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuickReplyMenuAttachment) {
    writeTo(writer, customScalarAdapters, value)
  }

  fun readFrom(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuickReplyMenuAttachment {
    var message: String? = null
    var choices: List<String>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        // The list adapter reads a JSON array whose elements are non-null strings, so a null
        // element fails during parsing.
        1 -> choices = StringAdapter.list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required, and a missing name throws NullPointerException. An empty choices
    // array is accepted and yields an empty list.
    return QuickReplyMenuAttachment(
      message = message!!,
      choices = choices!!
    )
  }

  fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuickReplyMenuAttachment) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("choices")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.choices)
  }
  const val ADAPTER_VERSION: Int = 0
}
