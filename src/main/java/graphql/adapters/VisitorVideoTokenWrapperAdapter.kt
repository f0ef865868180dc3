/*
 * Reads and writes the top-level Data of GetVideoConversationCredentialsQuery, handing its only
 * field to VisitorVideoTokenHolderAdapter wrapped in obj() and nullable(). The outer token object
 * may be missing or null, but once it is present the holder adapter requires its inner string.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.GetVideoConversationCredentialsQuery
import com.quavitro.conversation.sdk.GetVideoConversationCredentialsQuery.Data
import com.quavitro.conversation.sdk.GetVideoConversationCredentialsQuery.VisitorVideoToken

/**
 * JSON adapter for the data of [GetVideoConversationCredentialsQuery].
 */
internal object VisitorVideoTokenWrapperAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("visitorVideoToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoConversationCredentialsQuery.Data {
        // Left null when the key is absent or its value is JSON null, which gives
        // Data(visitorVideoToken = null).
        var visitorVideoToken: VisitorVideoToken? = null

        loop@
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> visitorVideoToken =
                    VisitorVideoTokenHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Data(
            visitorVideoToken = visitorVideoToken,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("visitorVideoToken")
        // A null visitorVideoToken is written as JSON null, so the key is always present in the
        // output.
        VisitorVideoTokenHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.visitorVideoToken)
    }
}
