/*
 * Converts CreateChatConversationMutation.ConversationCreate, the payload that
 * ConversationCreateAdapter nests, between JSON and Kotlin. Its only field, conversation, is an
 * optional object handled by UuidAdapter.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.CreateChatConversationMutation

public object ConversationAdapter : Adapter<CreateChatConversationMutation.ConversationCreate> {
  private val RESPONSE_NAMES: List<String> = listOf("conversation")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateChatConversationMutation.ConversationCreate {
    var conversation: CreateChatConversationMutation.Conversation? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() reads the value as a nested JSON object, and nullable() turns JSON null into null.
        // The result is cast to the Conversation type.
        0 -> conversation = 
            (UuidAdapter.obj().nullable().fromJson(reader,
                customScalarAdapters) as
            CreateChatConversationMutation.Conversation?)
        else -> break
      }
    }
    // There is no !! here, so an absent or null conversation leaves the property null instead of
    // throwing.
    return CreateChatConversationMutation.ConversationCreate(
      conversation = conversation
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateChatConversationMutation.ConversationCreate,
  ) {
    writer.name("conversation")
    UuidAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.conversation)
  }
}
