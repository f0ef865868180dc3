/*
 * Converts the accessToken field of an anonymous visitor session token between JSON and
 * VisitorSessionToken. Reading uses selectName over a one-name list, and writing emits the single
 * name/value pair. Neither method opens or closes the object, so the caller or an obj() wrapper
 * must do that.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.AuthenticateAnonymousVisitorMutation.VisitorSessionToken

object AccessTokenAdapter : Adapter<VisitorSessionToken> {
    private val RESPONSE_NAMES = listOf("accessToken")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitorSessionToken {
        var _accessToken: String? = null
        while (true) { when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        } }
        // Throws NullPointerException when no accessToken was read before the loop ended.
        return VisitorSessionToken(_accessToken!!)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitorSessionToken) {
        writer.name("accessToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.accessToken) }
}
