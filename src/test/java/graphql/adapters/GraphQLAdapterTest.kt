/*
 * Exercises the generated Apollo operations in two ways. roundTrip writes data as a JSON response
 * into an okio Buffer and parses it back with the same operation. Each test also reads the
 * operation's variables as a plain map. The mutation test covers a present and an absent optional
 * vuid.
 */
package graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.composeJsonResponse
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.api.variables
import com.quavitro.conversation.sdk.AuthenticateAnonymousVisitorMutation
import com.quavitro.conversation.sdk.GetProjectSettingsQuery
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The operations' own adapters read back what they write, response and variables alike. */
class GraphQLAdapterTest {

    private fun <D : Operation.Data> roundTrip(operation: Operation<D>, data: D): D {
        val buffer = Buffer()
        operation.composeJsonResponse(BufferedSinkJsonWriter(buffer), data)
        // dataAssertNoErrors throws if the parsed response carries errors or no data, so a broken
        // round trip fails here rather than comparing against null.
        return operation.parseJsonResponse(buffer.readUtf8()).dataAssertNoErrors
    }

    @Test
    fun queryResponseAndVariablesReadBack() {
        val query = GetProjectSettingsQuery(projectId = 42)
        val data = GetProjectSettingsQuery.Data(
            GetProjectSettingsQuery.Project(GetProjectSettingsQuery.Settings(isSatisfactionSurveyEnabled = true))
        )
        // Generated Data classes compare by value, so equality means every field survived both the
        // write and the read.
        assertEquals(data, roundTrip(query, data))
        // The variables are serialized with no custom scalar adapters, and valueMap exposes them
        // keyed by their GraphQL names.
        assertEquals(mapOf("projectId" to 42), query.variables(CustomScalarAdapters.Empty).valueMap)
    }

    @Test
    fun mutationResponseAndVariablesReadBack() {
        val mutation = AuthenticateAnonymousVisitorMutation(projectId = 7, vuid = Optional.Present("visitor-1"))
        val data = AuthenticateAnonymousVisitorMutation.Data(
            AuthenticateAnonymousVisitorMutation.VisitorAuthenticateAnonymously(
                AuthenticateAnonymousVisitorMutation.VisitorSessionToken(accessToken = "token-1")
            )
        )
        assertEquals(data, roundTrip(mutation, data))
        // Optional.Present is written as its wrapped value, so vuid appears beside projectId.
        assertEquals(mapOf("projectId" to 7, "vuid" to "visitor-1"), mutation.variables(CustomScalarAdapters.Empty).valueMap)
        // An absent vuid is left out of the variables rather than sent as null.
        assertEquals(mapOf("projectId" to 7), mutation.copy(vuid = Optional.Absent).variables(CustomScalarAdapters.Empty).valueMap)
    }
}
