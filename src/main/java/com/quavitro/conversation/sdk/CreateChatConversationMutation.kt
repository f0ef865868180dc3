/*
 * Builds the mutation that opens a new conversation for a targeting rule in a chosen language and
 * returns that conversation's UUID. TargetingRuleWriter writes both variables, and the document
 * sends them together with a fixed channel. adapter() reads the reply into Data, where both
 * conversationCreate and conversation may be null.
 */
package com.quavitro.conversation.sdk

import graphql.adapters.ConversationCreateAdapter
import graphql.adapters.TargetingRuleWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.type.Language
import java.io.IOException
import java.util.UUID
import app.graphql.fragments.ChatConversationCreateMutation
import app.graphql.MutationType

/**
 * targetingRuleId and the returned id are UUID custom scalars. The customScalarAdapters used for
 * serializing and parsing must therefore be able to convert UUID.
 */
data class CreateChatConversationMutation(
    val targetingRuleId: UUID,
    val language: Language
) : Mutation<CreateChatConversationMutation.Data> {

    override fun name(): String = "createChatConversation"

    override fun id(): String = "05bb501653c36e872a18650b1858c7068ca0d1abe0c35f64c892e540333f1f4b"

    override fun toString(): String =
        "CreateChatConversationMutation(targetingRuleId=$targetingRuleId, language=$language)"

    /**
     * The channel is written into the document as the literal CHAT rather than passed as a
     * variable, so every request from this class asks for a chat conversation. Only
     * targetingRuleId and language vary between calls.
     */
    override fun document(): String =
        "mutation createChatConversation(${'$'}targetingRuleId: UUID!, ${'$'}language: Language!) { conversationCreate(input: { targetingRuleId: ${'$'}targetingRuleId channel: CHAT language: ${'$'}language } ) { conversation { id } } }"

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        TargetingRuleWriter.write(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ConversationCreateAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
        .selections(ChatConversationCreateMutation.operations).build()

    /**
     * A caller reaches the id through data.conversationCreate?.conversation?.id and must handle a
     * null at either step.
     */
    data class Data(val conversationCreate: ConversationCreate?) : Mutation.Data

    data class ConversationCreate(val conversation: Conversation?)

    data class Conversation(val id: UUID)
}
