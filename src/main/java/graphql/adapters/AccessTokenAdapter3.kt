/*
 * Converts between JSON and a VisitorSessionToken that holds one access token string. fromJson
 * reads fields until selectName reports no further match. toJson writes only the field name and
 * its value, so an obj() wrapper opens and closes the object, as VisitorSessionTokenAdapter3 does.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation.VisitorSessionToken

object AccessTokenAdapter3 : Adapter<VisitorSessionToken> {
    private val RESPONSE_NAMES: List<String> = listOf("accessToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitorSessionToken {
        var accessToken: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A response without "accessToken" leaves the variable null, and the !! then throws rather
        // than building a token.
        return VisitorSessionToken(
            accessToken = accessToken!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VisitorSessionToken,
    ) {
        writer.name("accessToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
    }
}
