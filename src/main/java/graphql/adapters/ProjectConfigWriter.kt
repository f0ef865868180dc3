/*
 * Writes the projectId variable of the project settings query as a name/value pair, without
 * opening an object, using the adapter that customScalarAdapters maps to LegacyIdType.
 */
package graphql.adapters

import app.graphql.LegacyIdType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.GetProjectSettingsQuery

object ProjectConfigWriter {
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProjectSettingsQuery) {
        writer.name("projectId")
        customScalarAdapters.responseAdapterFor<Any>(LegacyIdType.type).toJson(writer, customScalarAdapters, value.projectId)
    }
}
