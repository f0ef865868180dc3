/*
 * Describes one GraphQL mutation for the Apollo client. It creates a conversation on the VIDEO
 * channel for a targeting rule and language, and in the same request fetches a visitor video
 * token. The client takes the text, identifier and name from the companion constants and has
 * serializeVariables write targetingRuleId and language. It then parses the reply through the
 * adapter into the nested Data classes, while rootField describes the same selection rooted at the
 * mutation type.
 */
package com.quavitro.conversation.sdk

import graphql.adapters.ConversationCreateResultAdapter
import graphql.adapters.TargetingRuleAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.type.Language
import app.graphql.fragments.VideoConversationCreateMutation
import app.graphql.MutationType
import java.util.UUID
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * As a data class, two requests with the same targetingRuleId and language are equal, and both
 * values are required to match the non-null UUID! and Language! variables in the document.
 */
data class CreateVideoConversationMutation(
  val targetingRuleId: UUID,
  val language: Language,
) : Mutation<CreateVideoConversationMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands this whole instance to TargetingRuleAdapter2 to write the variables object, whose keys
    // have to match $targetingRuleId and $language in OPERATION_DOCUMENT.
    TargetingRuleAdapter2.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ConversationCreateResultAdapter.obj()

  override fun rootField(): CompiledField {
    val version = MutationType.version
    val type = MutationType.type
    // The selections come from VideoConversationCreateMutation.operations, so they must list the
    // same fields as the document for parsed and cached data to agree.
    return CompiledField.Builder(name = "data", type = type) 
    .selections(VideoConversationCreateMutation.operations).build()
    
  }

  /**
   * The data matching this schema.
   *
   * @param conversationCreate Result of the conversation creation
   * @param visitorVideoToken
   */
  data class Data(
    val conversationCreate: ConversationCreate?,
    val visitorVideoToken: VisitorVideoToken?,
  ) : Mutation.Data

  /**
   * Both conversation here and conversationCreate in Data are nullable, so callers must null-check
   * each level before reading the conversation id.
   */
  data class ConversationCreate(
    val conversation: Conversation?,
  )

  data class Conversation(
    /**
     * ID of the conversation
     */
    val id: UUID,
  )

  data class VisitorVideoToken(
    val visitorVideoToken: String,
  )

  companion object {
    /**
     * Returned by id() as this operation's identifier, which is separate from the text returned by
     * document().
     */
    const val OPERATION_ID: String = "98823e84e15f07cb465416134adcba76bf2c3955251b595580fb708260abb6eb"

    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * mutation createVideoConversation($targetingRuleId: UUID!, $language: Language!) {
     *   conversationCreate(
     *     input: {targetingRuleId: $targetingRuleId, channel: VIDEO, language: $language}
     *   ) {
     *     conversation {
     *       id
     *     }
     *   }
     *   visitorVideoToken {
     *     visitorVideoToken
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String =
        """
        mutation createVideoConversation(${'$'}targetingRuleId: UUID!, ${'$'}language: Language!) { conversationCreate(input: { targetingRuleId: ${'$'}targetingRuleId channel: VIDEO language: ${'$'}language } ) { conversation { id } } visitorVideoToken { visitorVideoToken } }
        """.trimIndent()

    /**
     * Matches the operation name written after mutation in OPERATION_DOCUMENT, and VIDEO in that
     * document is fixed rather than passed as a variable.
     */
    const val OPERATION_NAME: String = "createVideoConversation"
  }
}
