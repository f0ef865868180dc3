/*
 * Writes the five variables of SendVisitorCustomDataMutation into an already opened JSON object,
 * each under its own name and through the adapter for its type. The adapters are the plain string
 * and int adapters, ReasonEnumWriter for source, the UUID scalar adapter registered for UuidType,
 * and AttributeInputAdapter for each customData item.
 */
package graphql.adapters

import app.graphql.UuidType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.SendVisitorCustomDataMutation
import graphql.adapter.AttributeInputAdapter
import graphql.adapter.ReasonEnumWriter
import java.util.UUID

/** Writes the variables of [SendVisitorCustomDataMutation]. */
internal object CreateConversationInputWriter {
    @JvmStatic
    fun writeCreateConversationInput(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SendVisitorCustomDataMutation,
    ) {
        writer.name("sourceVisitorId")
        StringAdapter.toJson(writer, customScalarAdapters, value.sourceVisitorId)
        writer.name("projectId")
        IntAdapter.toJson(writer, customScalarAdapters, value.projectId)
        writer.name("source")
        ReasonEnumWriter.writeValue(writer, customScalarAdapters, value.source)
        writer.name("conversationId")
        customScalarAdapters.responseAdapterFor<UUID>(UuidType.type).toJson(writer, customScalarAdapters, value.conversationId)
        writer.name("customData")
        // list() writes customData as a JSON array with one object per element, so an empty list
        // becomes [].
        AttributeInputAdapter.obj().list().toJson(writer, customScalarAdapters, value.customData)
    }
}
