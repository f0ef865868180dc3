/*
 * Reads and writes the visitorVideoToken object of the create video conversation mutation, which
 * holds one required string of the same name. ConversationCreateResultAdapter calls it through
 * obj() and nullable(). It has the same shape as VisitorVideoTokenHolderAdapter but builds the
 * mutation's own VisitorVideoToken type.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.CreateVideoConversationMutation.VisitorVideoToken

/** JSON adapter for [VisitorVideoToken] of the create video conversation mutation. */
internal object VisitorVideoTokenResultAdapter : Adapter<VisitorVideoToken> {
    private val RESPONSE_NAMES = listOf("visitorVideoToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitorVideoToken {
        var visitorVideoToken: String? = null

        loop@
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> visitorVideoToken = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // !! throws a NullPointerException if the object had no visitorVideoToken string.
        return VisitorVideoToken(
            visitorVideoToken = visitorVideoToken!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitorVideoToken) {
        writer.name("visitorVideoToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.visitorVideoToken)
    }
}
