/*
 * Converts the top-level data of the create-chat-conversation mutation between JSON and
 * CreateChatConversationMutation.Data. It handles only the conversationCreate key and hands the
 * nested object to ConversationAdapter, which in turn uses UuidAdapter for the conversation. A
 * response is therefore parsed outside-in along that chain.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.CreateChatConversationMutation

public object ConversationCreateAdapter : Adapter<CreateChatConversationMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("conversationCreate")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateChatConversationMutation.Data {
    var conversationCreate: CreateChatConversationMutation.ConversationCreate? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() lets a JSON null payload through as null instead of passing it to
        // ConversationAdapter.
        0 -> conversationCreate =
            (ConversationAdapter.obj().nullable().fromJson(reader,
                customScalarAdapters) as CreateChatConversationMutation.ConversationCreate?)
        else -> break
      }
    }
    return CreateChatConversationMutation.Data(
      conversationCreate = conversationCreate
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateChatConversationMutation.Data,
  ) {
    // The name is written before the value, and a null payload is written as JSON null.
    writer.name("conversationCreate")
    ConversationAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.conversationCreate)
  }
}
