/*
 * Builds the GraphQL mutation that exchanges a project id, and optionally an earlier visitor id,
 * for an anonymous visitor session token. Apollo writes projectId and vuid as JSON through
 * serializeVariables and sends the document or its id. It then decodes the reply through adapter()
 * into the nested Data classes, where the token sits at
 * data.visitorAuthenticateAnonymously.visitorSessionToken.accessToken.
 */
package com.quavitro.conversation.sdk

import graphql.adapters.VisitorAuthenticateAnonymouslyAdapter
import graphql.adapters.VisitorWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import app.graphql.fragments.AnonymousAuthMutation
import app.graphql.MutationType

/**
 * vuid is an Apollo Optional: Absent carries no value at all, while Present(null) is an explicit
 * null. Both are allowed because the document declares $vuid as a nullable String.
 */
data class AuthenticateAnonymousVisitorMutation(val projectId: Int, val vuid: Optional<String?>) : Mutation<AuthenticateAnonymousVisitorMutation.Data> {

    override fun name(): String = "authenticateAnonymousVisitor"

    override fun id(): String = "0a1be071c6390d2cfc149b7e228dc09d89ce42789950f765ad8e99166c0a3874"

    override fun toString(): String = "AuthenticateAnonymousVisitorMutation(projectId=$projectId, vuid=$vuid)"

    /**
     * ${'$'} yields a literal dollar sign, since a bare $ would start a Kotlin string template;
     * the sent text therefore reads $projectId and $vuid.
     */
    override fun document(): String =
        "mutation authenticateAnonymousVisitor(${'$'}projectId: LegacyId!, ${'$'}vuid: String) { visitorAuthenticateAnonymously(input: { projectId: ${'$'}projectId vuid: ${'$'}vuid } ) { visitorSessionToken { accessToken } } }"

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        VisitorWriter.write(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = VisitorAuthenticateAnonymouslyAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
        .selections(AnonymousAuthMutation.operations).build()

    /**
     * Only the root field is nullable; once it is present, visitorSessionToken and accessToken are
     * non-null, so callers need a single null check before reaching the token.
     */
    data class Data(val visitorAuthenticateAnonymously: VisitorAuthenticateAnonymously?) :
        Mutation.Data

    data class VisitorAuthenticateAnonymously(val visitorSessionToken: VisitorSessionToken)

    data class VisitorSessionToken(val accessToken: String)
}
