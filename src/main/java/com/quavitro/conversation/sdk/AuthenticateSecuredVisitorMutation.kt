/*
 * Builds the mutation that trades a project id, a credential string held in jwe and an optional
 * current visitor id for a visitor session token. serializeVariables hands all three values to
 * ProjectConfigWriter2. The server answers under visitorAuthenticateFromCredentials, and adapter()
 * maps that answer into Data down to accessToken. Its Data classes mirror those of the anonymous
 * and simple variants but are separate types, so token-reading code must handle each mutation's
 * Data on its own.
 */
package com.quavitro.conversation.sdk

import graphql.adapters.ProjectConfigWriter2
import graphql.adapters.VisitorAuthenticateAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import app.graphql.fragments.CredentialsAuthMutation
import app.graphql.MutationType

/**
 * jwe is non-null to match $jwe: String! in the document, while vuid may be absent or null and
 * reaches the server as currentVuid.
 */
data class AuthenticateSecuredVisitorMutation(
    val projectId: Int,
    val jwe: String,
    val vuid: Optional<String?>
) : Mutation<AuthenticateSecuredVisitorMutation.Data> {

    override fun name(): String = "authenticateSecuredVisitor"

    override fun id(): String = "e9d24fdd13aed9f40ee858a6df1c2f8237e77150a12332b5f2a8227edf838315"

    override fun toString(): String =
        "AuthenticateSecuredVisitorMutation(projectId=$projectId, jwe=$jwe, " +
            "vuid=$vuid)"

    /**
     * Variable names differ from input field names here: $jwe fills credentials and $vuid fills
     * currentVuid. The variables JSON must therefore use the declared names projectId, jwe and
     * vuid.
     */
    override fun document(): String =
        "mutation authenticateSecuredVisitor(${'$'}projectId: LegacyId!, ${'$'}jwe: String!, ${'$'}vuid: String) { visitorAuthenticateFromCredentials(input: { projectId: ${'$'}projectId credentials: ${'$'}jwe currentVuid: ${'$'}vuid } ) { visitorSessionToken { accessToken } } }"

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        ProjectConfigWriter2.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = VisitorAuthenticateAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
        .selections(CredentialsAuthMutation.operations).build()

    /**
     * Only visitorAuthenticateFromCredentials may be null; once it is present, visitorSessionToken
     * and accessToken are non-null types.
     */
    data class Data(
        val visitorAuthenticateFromCredentials: VisitorAuthenticateFromCredentials?
    ) : Mutation.Data

    data class VisitorAuthenticateFromCredentials(
        val visitorSessionToken: VisitorSessionToken
    )

    data class VisitorSessionToken(val accessToken: String)
}
