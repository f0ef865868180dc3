/*
 * Reads and writes the result of visitor authentication from credentials. Its one field,
 * visitorSessionToken, is an object handed to AccessTokenAdapter2 through obj(). Unlike the
 * nullable wrappers in the other adapters, this field is required at both levels: the token object
 * and its accessToken string.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.AuthenticateSecuredVisitorMutation.VisitorAuthenticateFromCredentials
import com.quavitro.conversation.sdk.AuthenticateSecuredVisitorMutation.VisitorSessionToken

/**
 * JSON adapter for [VisitorAuthenticateFromCredentials].
 */
internal object VisitorSessionTokenAdapter2 : Adapter<VisitorAuthenticateFromCredentials> {
    private val RESPONSE_NAMES = listOf("visitorSessionToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitorAuthenticateFromCredentials {
        var visitorSessionToken: VisitorSessionToken? = null

        loop@
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // With no nullable() wrapper the value has to be a JSON object; obj() opens it,
                // lets AccessTokenAdapter2 read its fields and then closes it.
                0 -> visitorSessionToken =
                    AccessTokenAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // !! throws a NullPointerException when the visitorSessionToken key never appeared.
        return VisitorAuthenticateFromCredentials(
            visitorSessionToken = visitorSessionToken!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitorAuthenticateFromCredentials) {
        writer.name("visitorSessionToken")
        AccessTokenAdapter2.obj().toJson(writer, customScalarAdapters, value.visitorSessionToken)
    }
}
