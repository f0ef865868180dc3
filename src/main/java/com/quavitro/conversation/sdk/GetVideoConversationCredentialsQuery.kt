/*
 * Describes a GraphQL mutation with no variables that asks the server for a visitor video token
 * string. Nothing is written for variables and the fixed document is sent. adapter() turns the
 * reply into Data, whose visitorVideoToken is null if the server returns none. Though its name
 * ends in Query, it implements Mutation and builds its root field on the mutation root type.
 */
package com.quavitro.conversation.sdk

import graphql.adapters.VisitorVideoTokenWrapperAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.fragments.VisitorVideoTokenQuery
import app.graphql.MutationType

class GetVideoConversationCredentialsQuery : Mutation<GetVideoConversationCredentialsQuery.Data> {
    class VisitorVideoToken(val visitorVideoToken: String) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisitorVideoToken) return false
        if (visitorVideoToken != other.visitorVideoToken) return false
        return true
      }

      override fun hashCode(): Int = visitorVideoToken.hashCode()

      override fun toString(): String = "VisitorVideoToken(visitorVideoToken=$visitorVideoToken)"
    }

    class Data(val visitorVideoToken: VisitorVideoToken?) : Mutation.Data {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false
        if (visitorVideoToken != other.visitorVideoToken) return false
        return true
      }

      override fun hashCode(): Int = visitorVideoToken?.hashCode() ?: 0

      override fun toString(): String = "Data(visitorVideoToken=$visitorVideoToken)"
    }

    override fun adapter(): Adapter<Data> = VisitorVideoTokenWrapperAdapter.obj()

    /**
     * No variables are written, because the operation in document() declares none.
     */
    override fun serializeVariables(writer: JsonWriter,
                   customScalarAdapters: CustomScalarAdapters) = Unit

    override fun id(): String = "16bc03664634cca97494a094029a9a03d316e284d0810e284ca5cac74ca9669b"

    override fun name(): String = "getVideoConversationCredentials"

    override fun document(): String = "mutation getVideoConversationCredentials { visitorVideoToken { visitorVideoToken } }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(VisitorVideoTokenQuery.operations).build()

    /**
     * The class has no constructor arguments, so every instance carries the same request. Equality
     * therefore rests on the runtime class alone, and hashCode agrees with it by hashing that
     * class.
     */
    override fun equals(other: Any?): Boolean = other != null && this::class == other::class

    override fun hashCode() = this::class.hashCode()
}
