/*
 * Describes a GraphQL query with no variables that fetches the visitor's ongoing conversation, if
 * there is one, as a type name, UUID id and channel. The reply passes through adapter() into Data,
 * which has two nullable levels. conversationsVisitorMessages may be null, and inside it
 * ongoingConversation is null when there is none. Callers must check both levels before reading id
 * or channel.
 */
package com.quavitro.conversation.sdk

import graphql.adapters.ConversationsVisitorMessagesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.fragments.ConversationsMessagesQuery
import app.graphql.QueryType
import java.util.UUID

class OngoingConversationQuery : Query<OngoingConversationQuery.Data> {
    /**
     * All three fields are non-null and all take part in equals and hashCode. Because id is typed
     * as UUID, the response adapter has to produce a java.util.UUID for it rather than a plain
     * string.
     */
    class OngoingConversation2(val __typename: String, val id: UUID, val channel: String) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OngoingConversation2) return false
        if (__typename != other.__typename) return false
        if (id != other.id) return false
        if (channel != other.channel) return false
        return true
      }

      /**
       * Combines the three field hashes in declaration order, multiplying by 31 at each step, so
       * equal objects always hash equally.
       */
      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + channel.hashCode()
        return result
      }

      override fun toString(): String = "OngoingConversation(__typename=$__typename, id=$id, channel=$channel)"
    }

    class ConversationsVisitorMessages(val ongoingConversation: OngoingConversation2?) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationsVisitorMessages) return false
        if (ongoingConversation != other.ongoingConversation) return false
        return true
      }

      override fun hashCode(): Int = ongoingConversation?.hashCode() ?: 0

      override fun toString(): String = "ConversationsVisitorMessages(ongoingConversation=$ongoingConversation)"
    }

    class Data(val conversationsVisitorMessages: ConversationsVisitorMessages?) : Query.Data {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false
        if (conversationsVisitorMessages != other.conversationsVisitorMessages) return false
        return true
      }

      override fun hashCode(): Int = conversationsVisitorMessages?.hashCode() ?: 0

      override fun toString(): String = "Data(conversationsVisitorMessages=$conversationsVisitorMessages)"
    }

    override fun adapter(): Adapter<Data> = ConversationsVisitorMessagesAdapter.obj()

    override fun serializeVariables(writer: JsonWriter,
                   customScalarAdapters: CustomScalarAdapters) = Unit

    override fun id(): String = "5920bcce9230284c73ae219f5b77b9fea809fed1d7bf8b7b7d579bddb2326fcd"

    override fun name(): String = "ongoingConversation"

    /**
     * The response nests ongoingConversation inside conversationsVisitorMessages. That is why Data
     * holds a wrapper rather than the conversation itself.
     */
    override fun document(): String = "query ongoingConversation { conversationsVisitorMessages { ongoingConversation { __typename id channel } } }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(ConversationsMessagesQuery.operations).build()

    /**
     * Every instance is the same request, so any two of this class are equal and share a hash.
     */
    override fun equals(other: Any?): Boolean = other != null && this::class == other::class

    override fun hashCode() = this::class.hashCode()
}
