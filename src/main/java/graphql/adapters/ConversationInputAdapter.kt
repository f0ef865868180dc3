/*
 * Reads and writes the result of the send visitor custom data mutation. The result holds two
 * UUIDs, converted by the adapter that customScalarAdapters holds for UuidType, and a list of
 * custom data items. The loop fills local variables in any key order, and the constructor call
 * then checks that all three arrived. toJson writes the same three keys in a fixed order.
 */
package graphql.adapters

import app.graphql.UuidType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.SendVisitorCustomDataMutation
import com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.VisitorConversationCustomDataSet
import java.util.UUID

/**
 * JSON adapter for [VisitorConversationCustomDataSet].
 * The custom data items are read through a buffered object adapter.
 */
internal object ConversationInputAdapter : Adapter<VisitorConversationCustomDataSet> {
    /**
     * Index 0 is id, 1 is conversationId and 2 is customData, matching the branches of the when
     * below.
     */
    private val RESPONSE_NAMES = listOf("id", "conversationId", "customData")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SendVisitorCustomDataMutation.VisitorConversationCustomDataSet {
        var id: UUID? = null
        var conversationId: UUID? = null
        var customData: kotlin.collections.List<SendVisitorCustomDataMutation.CustomDatum>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = customScalarAdapters.responseAdapterFor<UUID>(UuidType.type).fromJson(reader, customScalarAdapters)
                1 -> conversationId = customScalarAdapters.responseAdapterFor<UUID>(UuidType.type).fromJson(reader, customScalarAdapters)
                // list() walks the JSON array, and obj(true) buffers each element before
                // CustomDatumAdapter reads it; an empty array gives an empty list.
                2 -> customData = CustomDatumAdapter.obj(true).list().fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        // Each !! throws a NullPointerException if its key never appeared, so all three fields are
        // required; an empty customData list still passes.
        return VisitorConversationCustomDataSet(
            id = id!!,
            conversationId = conversationId!!,
            customData = customData!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitorConversationCustomDataSet) {
        writer.name("id")
        customScalarAdapters.responseAdapterFor<UUID>(UuidType.type).toJson(writer, customScalarAdapters, value.id)
        writer.name("conversationId")
        customScalarAdapters.responseAdapterFor<UUID>(UuidType.type).toJson(writer, customScalarAdapters, value.conversationId)
        writer.name("customData")
        CustomDatumAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.customData)
    }
}
