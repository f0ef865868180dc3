/*
 * Reading and writing both work inside one JSON object whose braces the caller handles. The reader
 * must support rewind, since ConnectionAdapter starts over after the __typename pass.
 */
package graphql.adapters

import attachments.ConnectionAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery

/**
 * The messages connection of visitorMessagesFromTargetingRule: the typename plus the visitor
 * messages fragment, read again from the start of the same object.
 */
object TargetingRuleMessagesAdapter : Adapter<VisitorMessagesFromTargetingRuleQuery.Messages> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VisitorMessagesFromTargetingRuleQuery.Messages {
    var typename: String? = null
    // Any selectName result but 0 ends the pass.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this, ConnectionAdapter would start after the fields already consumed.
    reader.rewind()
    val visitorMessages = ConnectionAdapter.fromJson(reader, customScalarAdapters)
    // typename!! throws when the object carried no __typename.
    return VisitorMessagesFromTargetingRuleQuery.Messages(
      __typename = typename!!,
      visitorMessages = visitorMessages
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VisitorMessagesFromTargetingRuleQuery.Messages,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The connection's fields go into the same object, right after __typename.
    ConnectionAdapter.toJson(writer, customScalarAdapters, value.visitorMessages)
  }
}
