/*
 * Converts the mutation's top-level data object between JSON and Data. Its one field goes through
 * ConversationInputAdapter, wrapped by obj(), which adds the nested object's braces, and by
 * nullable(), which maps a JSON null to Kotlin null and back.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.SendVisitorCustomDataMutation

/**
 * Top-level data of the custom-data mutation; visitorConversationCustomDataSet may be null.
 */
internal object SendVisitorCustomDataDataAdapter : Adapter<SendVisitorCustomDataMutation.Data> {
    private val RESPONSE_NAMES = listOf("visitorConversationCustomDataSet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendVisitorCustomDataMutation.Data {
        var set: SendVisitorCustomDataMutation.VisitorConversationCustomDataSet? = null
        // Any result other than 0 ends the loop, so an absent key leaves set null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // {"visitorConversationCustomDataSet": null} gives Data(null) here.
                0 -> set = ConversationInputAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SendVisitorCustomDataMutation.Data(visitorConversationCustomDataSet = set)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendVisitorCustomDataMutation.Data) {
        // The key is always written, with a JSON null when the set is null.
        writer.name("visitorConversationCustomDataSet")
        ConversationInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.visitorConversationCustomDataSet)
    }
}
