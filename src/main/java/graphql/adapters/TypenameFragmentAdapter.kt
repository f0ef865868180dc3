/*
 * Parses the proactiveBotMessages object of the targeting-rule query in two passes: first its
 * __typename, then, after rewinding the reader, the fragment fields through ConnectionAdapter.
 * Writing puts __typename and the fragment fields into the same JSON object.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import attachments.ConnectionAdapter
import com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery

public object TypenameFragmentAdapter : Adapter<VisitorMessagesFromTargetingRuleQuery.ProactiveBotMessages> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VisitorMessagesFromTargetingRuleQuery.ProactiveBotMessages {
    var typename: String? = null
    // The first pass stops at the first selectName result other than 0.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    // ConnectionAdapter reads from the rewound position, so its fields may sit before or after
    // __typename in the object.
    val visitorMessages = ConnectionAdapter.fromJson(reader, customScalarAdapters)
    return VisitorMessagesFromTargetingRuleQuery.ProactiveBotMessages(
      __typename = typename!!,
      visitorMessages = visitorMessages
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VisitorMessagesFromTargetingRuleQuery.ProactiveBotMessages,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written before the fragment, so its fields go straight into the current object
    // beside __typename.
    ConnectionAdapter.toJson(writer, customScalarAdapters, value.visitorMessages)
  }
}
