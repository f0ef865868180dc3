/*
 * Maps the project object, with its lone settings field, between JSON and Project. It is the
 * middle link from ProjectAdapter down to SatisfactionSurveyAdapter. It follows the same
 * selectName loop and obj()/nullable() wrapping as its neighbours.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.GetProjectSettingsQuery.Project
import com.quavitro.conversation.sdk.GetProjectSettingsQuery.Settings

object SettingsAdapter : Adapter<Project> {
    private val RESPONSE_NAMES = listOf("settings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Project {
        var _settings: Settings? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The loop ends on any selectName result other than 0, after which the collected
                // value is used.
                0 -> _settings = SatisfactionSurveyAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // settings stays nullable, so a project without it still parses.
        return Project(_settings)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Project
    ) {
        writer.name("settings")
        SatisfactionSurveyAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.settings)
    }
}
