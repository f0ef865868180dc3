/*
 * Decodes the top-level Data of the create video conversation mutation by handing each of its two
 * fields to its own adapter, ConversationCreateAdapter2 and VisitorVideoTokenResultAdapter. Each
 * is wrapped so that it reads a JSON object that may be null. toJson mirrors fromJson and writes
 * both keys in a fixed order.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.CreateVideoConversationMutation.ConversationCreate
import com.quavitro.conversation.sdk.CreateVideoConversationMutation.Data
import com.quavitro.conversation.sdk.CreateVideoConversationMutation.VisitorVideoToken

/**
 * JSON adapter for [Data].
 */
internal object ConversationCreateResultAdapter : Adapter<Data> {
    /**
     * Index 0 maps to conversationCreate and 1 to visitorVideoToken in the when below, so the list
     * and the branches must change together when a field is added.
     */
    private val RESPONSE_NAMES = listOf("conversationCreate", "visitorVideoToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var conversationCreate: ConversationCreate? = null
        var visitorVideoToken: VisitorVideoToken? = null

        loop@
        while (true) {
            // Because selectName matches by name, key order in the JSON does not matter:
            // visitorVideoToken arriving before conversationCreate fills both fields the same way.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> conversationCreate = ConversationCreateAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> visitorVideoToken = VisitorVideoTokenResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Neither field is required, so an object with neither key yields Data(null, null).
        return Data(
            conversationCreate = conversationCreate,
            visitorVideoToken = visitorVideoToken,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("conversationCreate")
        ConversationCreateAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.conversationCreate)
        writer.name("visitorVideoToken")
        VisitorVideoTokenResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.visitorVideoToken)
    }
}
