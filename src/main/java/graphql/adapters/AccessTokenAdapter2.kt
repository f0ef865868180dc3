/*
 * Turns a JSON object with an accessToken string into a VisitorSessionToken and writes it back
 * under the same key; VisitorSessionTokenAdapter2 reaches it through obj() for the nested token
 * object.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.AuthenticateSecuredVisitorMutation.VisitorSessionToken

/**
 * JSON adapter for [VisitorSessionToken].
 */
internal object AccessTokenAdapter2 : Adapter<VisitorSessionToken> {
    /**
     * The position of each name in this list is the number selectName returns, so index 0 picks
     * the accessToken branch below.
     */
    private val RESPONSE_NAMES = listOf("accessToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitorSessionToken {
        var accessToken: String? = null

        loop@
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The !! throws a NullPointerException when the object had no accessToken key, so the
        // token is required.
        return VisitorSessionToken(
            accessToken = accessToken!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitorSessionToken) {
        writer.name("accessToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
    }
}
