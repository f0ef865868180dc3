/*
 * Builds the mutation that exchanges a project id, a plain userId string and an optional current
 * visitor id for a visitor session token. Apollo writes the variables through
 * VisitorIdentityInputAdapter.writeInput and sends the document or its id. It parses the reply
 * with adapter() into Data, whose single nullable field leads to visitorSessionToken.accessToken.
 * Unlike the secured variant, it sends only the user id and no credential.
 */
package com.quavitro.conversation.sdk

import graphql.adapters.VisitorAuthenticateAdapter2
import graphql.adapters.VisitorIdentityInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import app.graphql.fragments.CustomerUserIdAuthMutation
import app.graphql.MutationType

/**
 * projectId goes out as the LegacyId! scalar, userId as a required String, and vuid as the
 * nullable currentVuid. Optional.Absent lets the request carry no vuid value at all, unlike
 * Present(null).
 */
data class AuthenticateSimpleVisitorMutation(
    val projectId: Int,
    val userId: String,
    val vuid: Optional<String?>
) : Mutation<AuthenticateSimpleVisitorMutation.Data> {

    override fun name(): String = "authenticateSimpleVisitor"

    override fun id(): String = "f4b17be7cace79a189356d3920cd1603953ba487baaed5ea579b346284ec78fb"

    override fun toString(): String =
        "AuthenticateSimpleVisitorMutation(projectId=$projectId, userId=$userId, " +
            "vuid=$vuid)"

    /**
     * The selection asks only for accessToken under visitorSessionToken, and Data models exactly
     * that shape, so any field added here has no property to land in yet.
     */
    override fun document(): String =
        "mutation authenticateSimpleVisitor(${'$'}projectId: LegacyId!, ${'$'}userId: String!, ${'$'}vuid: String) { visitorAuthenticateFromCustomerUserId(input: { projectId: ${'$'}projectId userId: ${'$'}userId currentVuid: ${'$'}vuid } ) { visitorSessionToken { accessToken } } }"

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        VisitorIdentityInputAdapter.writeInput(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = VisitorAuthenticateAdapter2.obj()

    /**
     * Describes the same selection as a CompiledField rooted at the mutation type, built from
     * CustomerUserIdAuthMutation.operations, for Apollo features such as the normalized cache.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
        .selections(CustomerUserIdAuthMutation.operations).build()

    data class Data(
        val visitorAuthenticateFromCustomerUserId: VisitorAuthenticateFromCustomerUserId?
    ) : Mutation.Data

    data class VisitorAuthenticateFromCustomerUserId(
        val visitorSessionToken: VisitorSessionToken
    )

    data class VisitorSessionToken(val accessToken: String)
}
