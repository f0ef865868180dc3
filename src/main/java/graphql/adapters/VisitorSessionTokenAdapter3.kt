/*
 * Converts between JSON and VisitorAuthenticateFromCustomerUserId, the authentication mutation's
 * result. Its one field, "visitorSessionToken", holds the nested access token object.
 * AccessTokenAdapter3, wrapped in obj() for the braces, handles that object. Unlike the other
 * nested fields in these adapters, it is not wrapped in nullable().
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation
import com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation.VisitorAuthenticateFromCustomerUserId

object VisitorSessionTokenAdapter3 : Adapter<VisitorAuthenticateFromCustomerUserId> {
    private val RESPONSE_NAMES: List<String> = listOf("visitorSessionToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VisitorAuthenticateFromCustomerUserId {
        var visitorSessionToken:
            AuthenticateSimpleVisitorMutation.VisitorSessionToken? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Without nullable(), a JSON null here reaches obj() and fails instead of
                // producing null.
                0 -> visitorSessionToken = AccessTokenAdapter3.obj().fromJson(reader,
                    customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing field leaves visitorSessionToken null, and the !! then throws.
        return VisitorAuthenticateFromCustomerUserId(
            visitorSessionToken = visitorSessionToken!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VisitorAuthenticateFromCustomerUserId,
    ) {
        writer.name("visitorSessionToken")
        AccessTokenAdapter3.obj()
            .toJson(writer, customScalarAdapters, value.visitorSessionToken)
    }
}
