/*
 * Maps the top-level Data of the project settings query, whose single field project is nested
 * through SettingsAdapter and, below that, SatisfactionSurveyAdapter. Each level wraps the next
 * with obj() for the braces and nullable() for JSON null. A null project or settings therefore
 * yields null without reaching the inner adapter.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.GetProjectSettingsQuery.Data
import com.quavitro.conversation.sdk.GetProjectSettingsQuery.Project

object ProjectAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("project")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var _project: Project? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _project = SettingsAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no non-null check here, so an absent project leaves Data.project null.
        return Data(_project)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("project")
        SettingsAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.project)
    }
}
