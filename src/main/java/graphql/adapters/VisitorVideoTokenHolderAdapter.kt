/*
 * Reads and writes the inner visitorVideoToken object of GetVideoConversationCredentialsQuery,
 * which carries one required string that is also named visitorVideoToken.
 * VisitorVideoTokenWrapperAdapter calls this adapter for the outer field.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.GetVideoConversationCredentialsQuery
import com.quavitro.conversation.sdk.GetVideoConversationCredentialsQuery.VisitorVideoToken

/**
 * JSON adapter for [VisitorVideoToken] of [GetVideoConversationCredentialsQuery].
 */
internal object VisitorVideoTokenHolderAdapter : Adapter<VisitorVideoToken> {
    private val RESPONSE_NAMES = listOf("visitorVideoToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoConversationCredentialsQuery.VisitorVideoToken {
        // The same key names both this string and its enclosing object, so JSON such as
        // {"visitorVideoToken":{"visitorVideoToken":"t"}} yields the string "t" here.
        var visitorVideoToken: kotlin.String? = null

        loop@
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> visitorVideoToken = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // !! throws when the string key was missing, so an empty object {} fails here even though
        // the outer field may be null.
        return GetVideoConversationCredentialsQuery.VisitorVideoToken(
            visitorVideoToken = visitorVideoToken!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitorVideoToken) {
        writer.name("visitorVideoToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.visitorVideoToken)
    }
}
